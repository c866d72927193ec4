/*
 * Lets the user pick videos from one device folder and hide them into a target folder. onCreate
 * reads folder_path, folder_model and folder_name from the intent. The file list loads only after
 * the options menu exists: onCreateOptionsMenu calls setupRecyclerView, which starts a
 * FolderLoadTask whose callback, onAllFilesLoaded, fills the adapter and toggles menu items.
 * Hiding passes the selected files and folderModel to MoveFiles; a later HideFinishedEvent shows
 * an interstitial and opens the target folder. A CreatedFolderEvent replaces folderModel.
 */
package com.daltenia.gallerylocker.hide.photo.video.video.add;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DefaultItemAnimator;

import adapters.AllFilesAdapter;
import app.callbacks.AllFilesCallback;
import app.database.DatabaseHelper;
import app.database.FolderDao;
import events.CreatedFolderEvent;
import events.HideFinishedEvent;
import launcher.ActivityLauncher;
import app.media.FolderLoadTask;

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
import com.github.ybq.android.spinkit.SpinKitView;

import java.util.ArrayList;
import java.util.Collections;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddVideoFolderActivity extends BaseActivity implements AllFilesCallback {
    public AllFilesAdapter adapter;
    public RecyclerView recyclerView;
    public String folderPath;
    public String folderName;
    public FolderModel folderModel;
    public SpinKitView loaderView;
    public TextView folderNameView;
    /**
     * When true, each loaded list is reversed before display; the sort menu item flips it and
     * reloads the list.
     */
    public boolean sortReversed = false;
    public LinearLayout adsLayout;
    public String TAG = AddVideoFolderActivity.class.getCanonicalName();

    public final void initViews() {
        bannerLayout = findViewById(R.id.btn_hide);
        // The hide button starts disabled; only inherited code shown elsewhere can enable it.
        bannerLayout.setEnabled(false);
        recyclerView = findViewById(R.id.recyclerview);
        folderNameView = findViewById(R.id.folder_name);
        folderContainer = findViewById(R.id.fragment_folder_constr);
        trashLayout = findViewById(R.id.selected_folder_constr);
        trashLayout.setBackgroundResource(R.drawable.bg_grey_stroke);
        // The listener gets the folderModel reference held now, which is the one from the intent;
        // reassigning the field later does not change what this listener holds.
        trashLayout.setOnClickListener(new CustomOnClickListener(AddVideoFolderActivity.this, folderModel));
        toolbar = findViewById(R.id.toolbar);
        loaderView = findViewById(R.id.loader);
        // Resumes the postponed enter transition now that the views are bound.
        startPostponedEnterTransition();
    }

    public void hideSelectedFiles() {
        // adapter stays null until the menu is created, so a hide tap before then does nothing.
        if (adapter != null) {
            FirebaseConstants.getInstance().log_Firebase_Event("9", "hide_video");
            // Only the files marked selected in the adapter are hidden into folderModel; the
            // message string is passed for the case where none are selected.
            MoveFiles.getInstance().hideFile(MoveFiles.getInstance().getSelectedFilesToHide(adapter.files), folderModel, this, getString(R.string.please_select_at_least_one_file));

        }
    }

    public void setupRecyclerView() {
        adapter = new AllFilesAdapter(this);
        // Removals finish immediately with no animation: dispatchRemoveFinished tells RecyclerView
        // the removal is done, and returning false means nothing is left to run.
        recyclerView.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder viewHolder) {
                dispatchRemoveFinished(viewHolder);
                return false;
            }
        });

        // A stored layout of 1 gives a three-column grid; any other value gives a vertical list.
        if (Constant.get_Video_Layout() == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        recyclerView.setAdapter(adapter);
        // Every call builds a new adapter and a new load task, so sort and layout changes reload
        // the folder from scratch; the result comes back through onAllFilesLoaded.
        FolderLoadTask folderLoadTask = new FolderLoadTask();
        folderLoadTask.callback = this;
        folderLoadTask.execute(new String[]{folderPath});
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allFilesHidedEvent(HideFinishedEvent hideFinishedEvent) {
        AdsManager.getInstance(this).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    // The folder row is re-read by type and name so the next screen gets the
                    // stored record. On any failure the error is logged and this activity stays
                    // open.
                    FolderModel folderModel_ = new FolderModel(FolderDao.getInstance().getFolderByTypeAndName(folderModel.folder_type, folderModel.folder_name, DatabaseHelper.getInstance().getWritableDatabase()));
                    Intent intent = new Intent(AddVideoFolderActivity.this, ImageVideoAudioFolderActivity.class);
                    intent.putExtra("folder_model", folderModel_);
                    startActivity(intent);
                    BaseUtils.getInstance().swipeFromTopBetweenActivities(AddVideoFolderActivity.this);
                    // Finishing after the launch keeps Back from returning to this picker.
                    finish();
                } catch (Exception e) {
                    Log.d(TAG, e.toString());
                }

            }
        }, "9", "hide_video");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createFolderEvent(CreatedFolderEvent createdFolderEvent) {
        // Files hidden after this go into the newly created folder, and its name replaces the one
        // shown.
        folderModel = createdFolderEvent.getFolderModel();
        folderNameView.setText(folderModel.folder_name);
        AnimationUtils.getInstance().slideDown(folderContainer);
    }

    // Touching outside the visible folder panel closes it
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (folderContainer != null) {
            if (folderContainer.getVisibility() == View.VISIBLE) {
                Rect r = new Rect();
                folderContainer.getGlobalVisibleRect(r);
                int eventRawX = (int) event.getRawX();
                int eventRawY = (int) event.getRawY();
                if (!r.contains(eventRawX, eventRawY)) {
                    AnimationUtils.getInstance().slideDown(folderContainer);
                    // Consuming the touch here means a tap outside the open panel only closes it
                    // and reaches nothing beneath.
                    return true;
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    public void hideClick(View v) {
        hideSelectedFiles();
    }

    @Override
    public void onAllFilesLoaded(ArrayList<AllFileModel> allFileModels) {
        // A null list and an empty list both take the error branch.
        if (allFileModels != null && allFileModels.size() > 0) {
            // The menu offers only the layout that is not in use: in grid mode the item held in
            // menuItemDelete, which switches to the list, is shown, and the grid item is hidden.
            if (Constant.get_Video_Layout() == 1) {
                menuItemLayout.setVisible(false);
                menuItemDelete.setVisible(true);
            } else {
                menuItemLayout.setVisible(true);
                menuItemDelete.setVisible(false);
            }
            if (sortReversed) {
                // The list is reversed from the loader's order on each load, so toggling the sort
                // twice returns to that order.
                Collections.reverse(allFileModels);
            }
            // Both branches read folderModel.folder_name, so this screen relies on folder_model
            // being present in the intent or set by a CreatedFolderEvent.
            folderNameView.setText(folderModel.folder_name);
            setTrashEnabled(true);
            setSelectMenuVisible(true);
            adapter.setFiles(allFileModels);
            loaderView.setVisibility(View.GONE);
            hideErrorState(recyclerView);
        } else {
            showErrorState(recyclerView,this);
            setSelectMenuVisible(false);
            setTrashEnabled(false);
            folderNameView.setText(folderModel.folder_name);
            loaderView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The slide animation is applied after the default back handling has finished the
        // activity.
        BaseUtils.getInstance().swipeFromTopBetweenActivities(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_add_image_video_audio);

        // folder_path is the source folder to list; folder_model is the target that hidden files
        // go into.
        folderPath = getIntent().getStringExtra("folder_path");
        folderModel = (FolderModel) getIntent().getSerializableExtra("folder_model");
        folderName = getIntent().getStringExtra("folder_name");
        initViews();

        adsLayout = findViewById(R.id.lrAds);
        // When ads are off, the ad strip is collapsed with GONE.
        if (!ActivityLauncher.shouldShowAds(getApplicationContext())) {
            adsLayout.setVisibility(View.GONE);
        } else {
            ActivityLauncher.showAds(this);
        }
        setupToolbar(toolbar, folderName, getString(R.string.add_video), true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.image_menu, menu);
        menuItemSelect = menu.findItem(R.id.item_select);
        menuItemLayout = menu.findItem(R.id.item_grid);
        menuItemDelete = menu.findItem(R.id.item_list);
        menuItemRename = menu.findItem(R.id.item_sort_by_date);
        // Loading starts here because onAllFilesLoaded uses the menu items fetched above; starting
        // earlier would find them null.
        setupRecyclerView();
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.item_select:
                // adapter is non-null here because the menu that raised this click created it.
                toggleSelectAll(adapter.files);
                break;
            case R.id.item_sort_by_date:
                // Flips the order, rebuilds the list, and then clears the selection, since the new
                // adapter holds none of the old selection.
                sortReversed = !sortReversed;
                setupRecyclerView();
                resetSelection();
                break;
            case R.id.item_grid:
                // The layout choice is stored through Constant before the rebuild, so
                // setupRecyclerView and onAllFilesLoaded both read the new value.
                Constant.set_Video_Layout(1);
                setupRecyclerView();
                resetSelection();
                break;
            case R.id.item_list:
                Constant.set_Video_Layout(2);
                setupRecyclerView();
                resetSelection();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsManager.getInstance(this).onPause();
        // The banner is destroyed on every pause; onResume looks up the container again and adds a
        // new one.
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

        // The check prevents a second registration, which EventBus would reject with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (folderContainer != null) {
            // The folder panel starts hidden on each start; INVISIBLE keeps its layout space.
            folderContainer.setVisibility(View.INVISIBLE);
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
        // adapter stays null until the menu is first created, so destroying earlier skips the
        // release.
        if (adapter != null) {
            adapter.release();
        }

    }


}
