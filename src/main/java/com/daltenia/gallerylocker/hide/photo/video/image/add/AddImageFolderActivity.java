/*
 * Lets the user pick files from the folder given by the "folder_path" extra and hide them into the
 * target folder given by "folder_model". setupRecyclerView is started from onCreateOptionsMenu: it
 * builds a new adapter and starts a FileLoaderTask, whose result comes back through
 * onAllFilesLoaded. That callback fills the adapter or shows the empty state, and it toggles menu
 * items that exist only after the menu is inflated. The hide action hands the selected files to
 * MoveFiles. A later HideFinishedEvent shows an interstitial, reloads the folder from the database
 * and opens the folder screen. A CreatedFolderEvent swaps in a new target folder, and event
 * handling is active only between onStart and onStop.
 */
package com.daltenia.gallerylocker.hide.photo.video.image.add;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.base.ImageVideoAudioFolderActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.AllFileModel;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.AnimationUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.CustomOnClickListener;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;
import com.daltenia.gallerylocker.hide.photo.video.utils.MoveFiles;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;
import com.github.ybq.android.spinkit.SpinKitView;

import app.callbacks.AllFilesCallback;
import app.database.DatabaseHelper;
import app.database.FolderDao;
import app.media.FileLoaderTask;

import launcher.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import adapters.AllFilesAdapter;

import events.CreatedFolderEvent;
import events.HideFinishedEvent;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.ThreadMode;

public class AddImageFolderActivity extends BaseActivity implements AllFilesCallback {

  /**
   * Used as the log tag when opening the folder screen fails after hiding.
   */
  public String    className = AddImageFolderActivity.class.getCanonicalName();
  public String folderPath;
  public String            folderName;

  public RecyclerView recyclerview;
  public AllFilesAdapter imageAdapter;
  public TextView folder_name;
  public FolderModel folderModel;
  /**
   * When true, the loaded list is reversed before display. The sort menu item flips it and then
   * triggers a full reload.
   */
  public boolean    sort_reverse = false;
  public ToolbarTitle toolbarTitle;
  public SpinKitView  loader;
  public LinearLayout adsContainer;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
    setContentView(R.layout.activity_add_image_video_audio);
    Log.e("Images", "onCreate: Images folder");
    baseContext = this;
    folderPath = getIntent().getStringExtra("folder_path");
    folderName = getIntent().getStringExtra("folder_name");
    // folderModel must be supplied: onAllFilesLoaded reads folderModel.folder_name on both its
    // paths without a null check.
    folderModel = (FolderModel) getIntent().getSerializableExtra("folder_model");

    initViews();

    adsContainer = findViewById(R.id.lrAds);
    if (!ActivityLauncher.shouldShowAds(getApplicationContext())) {
      adsContainer.setVisibility(View.GONE);
    } else {
      ActivityLauncher.showAds(this);
    }

    // This must come after initViews, which assigns toolbarTitle.
    setupToolbar(toolbarTitle , folderName , getString(R.string.add_image),true);
  }

  public final void initViews() {
    bannerLayout = findViewById(R.id.btn_hide);
    // The hide button starts disabled.
    bannerLayout.setEnabled(false);
    recyclerview = findViewById(R.id.recyclerview);
    folder_name = findViewById(R.id.folder_name);
    folderContainer = findViewById(R.id.fragment_folder_constr);
    trashLayout = findViewById(R.id.selected_folder_constr);
    // The listener receives the folderModel reference held at this moment. Reassigning the field
    // later, as createFolderEvent does, does not change what this listener holds.
    trashLayout.setOnClickListener(new CustomOnClickListener(this, folderModel));
    toolbarTitle = findViewById(R.id.toolbar);
    loader = findViewById(R.id.loader);
  }

  public void hideClick(View v) {
    hideSelectedFiles();
  }

  public void hideSelectedFiles() {
    // This does nothing until setupRecyclerView has created an adapter. MoveFiles picks the
    // selected entries from the adapter's files, and hideFile receives the prompt string along
    // with the target folder.
    if (imageAdapter != null) {
      FirebaseConstants.getInstance().log_Firebase_Event("7", "hide_images");
      ArrayList<AllFileModel> selectedFilesToHide = MoveFiles.getInstance().getSelectedFilesToHide(imageAdapter.files);
      MoveFiles.getInstance().hideFile(selectedFilesToHide, folderModel, this, getString(R.string.please_select_at_least_one_image));
    }
  }

  public void setupRecyclerView() {
    // gridManager is replaced a few lines below. The final choice comes from the stored layout: 1
    // gives a 3-column grid, and any other value gives a vertical list.
    recyclerview.setLayoutManager(gridManager);
    recyclerview.setItemAnimator(new DefaultItemAnimator() {
      @Override
      public boolean animateRemove(RecyclerView.ViewHolder holder) {
        dispatchRemoveFinished(holder);
        return false;
      }
    });
    // Each call creates a fresh adapter and starts a new load, so the previous selection is
    // dropped. This is why the menu actions call resetSelection afterwards.
    imageAdapter = new AllFilesAdapter(this);
    if (Constant.get_Image_Layout() == 1) {
      recyclerview.setLayoutManager(new GridLayoutManager(this, 3));
    } else {
      recyclerview.setLayoutManager(new LinearLayoutManager(this));
    }
    recyclerview.setAdapter(imageAdapter);

    FileLoaderTask fileLoaderTask = new FileLoaderTask();
    // The callback is set before execute so that the loaded list is delivered to onAllFilesLoaded.
    fileLoaderTask.callback = this;
    fileLoaderTask.execute(folderPath);
  }

  @Override
  public void onAllFilesLoaded(ArrayList<AllFileModel> list) {
    // menuItemLayout is the item_grid entry and menuItemDelete is the item_list entry. In grid
    // mode (1), the grid item is hidden and the list item shown, so only the option that switches
    // away from the current layout is offered. A null or empty list takes the error-state path
    // instead, which disables trash and hides the select menu.
    if (list != null && list.size() > 0) {
      if (Constant.get_Image_Layout() == 1) {
        menuItemLayout.setVisible(false);
        menuItemDelete.setVisible(true);
      } else {
        menuItemLayout.setVisible(true);
        menuItemDelete.setVisible(false);
      }
      if (sort_reverse) {
        // The list is reversed in place before the adapter receives it.
        Collections.reverse(list);
      }
      folder_name.setText(folderModel.folder_name);
      setTrashEnabled(true);
      setSelectMenuVisible(true);
      imageAdapter.setFiles(list);
      loader.setVisibility(View.GONE);
      hideErrorState(recyclerview);
      return;
    }

    showErrorState(recyclerview, this);
    setSelectMenuVisible(false);
    setTrashEnabled(false);
    folder_name.setText(folderModel.folder_name);
    loader.setVisibility(View.GONE);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
    super.onActivityResult(requestCode, resultCode, resultData);
    // Results are accepted whatever the request code or result code, as long as they carry a data
    // URI.
    if (resultData == null || resultData.getData() == null) {
      return;
    }
    Uri shardPrefUri = resultData.getData();
    // Only the read and write grant bits from the returned flags are kept when the permission is
    // made persistable. The URI is then stored for later use.
    getContentResolver().takePersistableUriPermission(shardPrefUri, resultData.getFlags() & (Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION));
    Constant.setSharedPreferenceUri(shardPrefUri);
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.image_menu, menu);
    menuItemSelect = menu.findItem(R.id.item_select);
    menuItemLayout = menu.findItem(R.id.item_grid);
    menuItemDelete = menu.findItem(R.id.item_list);
    menuItemRename = menu.findItem(R.id.item_sort_by_date);
    // Loading starts here rather than in onCreate because onAllFilesLoaded uses the menu items,
    // which are null until the menu is inflated.
    setupRecyclerView();
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case android.R.id.home:
        onBackPressed();
        break;
      case R.id.item_list:
        // item_list stores layout 2 and item_grid stores layout 1. Both rebuild the view, reload
        // the files and clear the selection.
        Constant.set_Image_Layout(2);
        setupRecyclerView();
        resetSelection();
        break;
      case R.id.item_grid:
        Constant.set_Image_Layout(1);
        setupRecyclerView();
        resetSelection();
        break;
      case R.id.item_select:
        // This toggles selection over the current adapter's files, so it assumes the loader has
        // already set up an adapter.
        toggleSelectAll(imageAdapter.files);
        break;
      case R.id.item_sort_by_date:
        this.sort_reverse = !this.sort_reverse;
        setupRecyclerView();
        resetSelection();
        break;
      default:
        break;
    }
    // super is called for every item, including those handled above.
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onBackPressed() {
    super.onBackPressed();
    // The transition is applied after super so that it affects leaving this screen.
    BaseUtils.getInstance().swipeFromTopBetweenActivities(this);
  }

  @Override
  public void onPause() {
    super.onPause();
    AdsManager.getInstance(this).onPause();
    // The banner is destroyed on pause and added again to mainLayout in onResume.
    AdsManager.getInstance(this).onDestroy();
  }

  @Override
  public void onResume() {
    super.onResume();
    mainLayout = findViewById(R.id.banner_container);
    AdsManager.getInstance(this).addBaner(mainLayout, this);
    AdsManager.getInstance(this).onResume();
  }

  @Override
  public void onStart() {
    super.onStart();
    // The folder panel is reset to INVISIBLE on each start, which turns off the outside-touch
    // check until it is shown again.
    if (folderContainer != null) {
      folderContainer.setVisibility(View.INVISIBLE);
    }
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    if (EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().unregister(this);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The adapter is released at destroy, as onStart does not rebuild it.
    AllFilesAdapter allFilesAdapter = this.imageAdapter;
    if (allFilesAdapter != null) {
      allFilesAdapter.release();
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void createFolderEvent(CreatedFolderEvent e) {
    // The new folder becomes the target for later hides, and its name is shown at once.
    this.folderModel = e.getFolderModel();
    this.folder_name.setText(this.folderModel.folder_name);
    AnimationUtils.getInstance().slideDown(this.folderContainer);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void allFilesHidedEvent(HideFinishedEvent e) {
    AdsManager.getInstance(this).showInterstitial(new Runnable() {
      @Override
      public void run() {
        try {
          // The folder is read again from the database by type and name, so the folder screen gets
          // its state after the hide. If this fails, the error is logged, and this screen stays
          // open without finishing.
          FolderModel folderNew = new FolderModel(FolderDao.getInstance().getFolderByTypeAndName(AddImageFolderActivity.this.folderModel.folder_type, AddImageFolderActivity.this.folderModel.folder_name, DatabaseHelper.getInstance().getWritableDatabase()));
          Intent intent = new Intent(AddImageFolderActivity.this, ImageVideoAudioFolderActivity.class);
          intent.putExtra("folder_model", folderNew);
          AddImageFolderActivity.this.startActivity(intent);
          BaseUtils.getInstance().swipeFromTopBetweenActivities(AddImageFolderActivity.this);
          AddImageFolderActivity.this.finish();
        } catch (Exception ex) {
          Log.d(AddImageFolderActivity.this.className, ex.toString());
        }
      }
    }, "7", "hide_images");
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // A touch outside the open folder panel slides it down and is consumed. Screen coordinates
    // from getGlobalVisibleRect match the raw touch coordinates.
    if (this.folderContainer != null && this.folderContainer.getVisibility() == View.VISIBLE) {
      Rect outRect = new Rect();
      this.folderContainer.getGlobalVisibleRect(outRect);
      if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
        AnimationUtils.getInstance().slideDown(this.folderContainer);
        return true;
      }
    }
    return super.dispatchTouchEvent(ev);
  }
}
