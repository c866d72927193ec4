/*
 * Lists the audio files under the folder path passed in the intent and lets the user select some
 * and hide them into a target FolderModel. Loading is asynchronous: setupRecyclerView starts an
 * AudioFileLoader, and its result comes back through onAllFilesLoaded. The first load starts from
 * onCreateOptionsMenu, because the load callback toggles menu items that exist only once the menu
 * is inflated. Changing the layout, the sort order or select-all rebuilds or updates the list. A
 * CreatedFolderEvent switches the hide target, and a HideFinishedEvent opens the target folder's
 * screen and closes this one.
 */
package com.daltenia.gallerylocker.hide.photo.video.audios.add;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.github.ybq.android.spinkit.SpinKitView;

import app.callbacks.AllFilesCallback;
import app.media.AudioFileLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import adapters.AllFilesAdapter;

import java.util.ArrayList;
import java.util.Collections;

import app.database.DatabaseHelper;
import app.database.FolderDao;

import events.CreatedFolderEvent;
import events.HideFinishedEvent;

import launcher.ActivityLauncher;

import androidx.core.content.ContextCompat;

import org.greenrobot.eventbus.ThreadMode;

public class AddAudioFolderActivity extends BaseActivity implements AllFilesCallback {
    public SpinKitView loader;
    public String tag = AddAudioFolderActivity.class.getCanonicalName();
    public String folderPath;
    public String folderName;
    public RecyclerView recyclerView;
    public AllFilesAdapter adapter;
    /**
     * When true, each loaded list is shown in reverse of the loader's order. The sort menu item
     * flips it and reloads.
     */
    public boolean sortReversed = false;

    public TextView folderNameView;
    /**
     * Target folder for hidden files. It is read from the intent and replaced by
     * createFolderEvent. onAllFilesLoaded reads its name in both branches, so it must not be null.
     */
    public FolderModel folderModel;
    public LinearLayout adsLayout;

    public final void initViews() {

        // The inherited bannerLayout field is bound to the hide button here and starts disabled.
        bannerLayout = findViewById(R.id.btn_hide);
        bannerLayout.setEnabled(false);
        recyclerView = findViewById(R.id.recyclerview);
        folderNameView = findViewById(R.id.folder_name);
        folderContainer = findViewById(R.id.fragment_folder_constr);

        trashLayout = findViewById(R.id.selected_folder_constr);
        // The listener receives the folderModel held when initViews runs, which is the one read
        // from the intent.
        trashLayout.setOnClickListener(new CustomOnClickListener(this, folderModel));
        toolbar = findViewById(R.id.toolbar);

        loader = findViewById(R.id.loader);

    }

    public  void hideSelectedFiles() {
        // Returns early until the menu has been created, because the adapter is only built in
        // setupRecyclerView.
        if (adapter == null)
            return;
        FirebaseConstants.getInstance().log_Firebase_Event("11", "hide_audio");

        // MoveFiles receives only the files the adapter marks as selected, together with the
        // current target folder.
        MoveFiles.getInstance()
                .hideFile(MoveFiles.getInstance()
                                .getSelectedFilesToHide(adapter.files),
                        folderModel, this,
                        getString(R.string.please_select_at_least_one_file));
    }

    public void setupRecyclerView() {
        // Each call builds a new adapter and a new loader, so switching layout or sort discards
        // the shown list and reloads from folderPath. Layout value 1 means a three-column grid;
        // any other value gives a single-column list.
        adapter = new AllFilesAdapter(this);
        if (Constant.get_Audio_Layout() == 1) {
            recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));

        }
        recyclerView.setAdapter(adapter);
        AudioFileLoader loader = new AudioFileLoader();
        loader.listener = this;
        loader.execute(folderPath);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void allFilesHidedEvent(HideFinishedEvent event) {
        // Navigation happens only if AdsManager runs the runnable passed to showInterstitial.
        AdsManager.getInstance(this).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    FolderDao folderDao = FolderDao.getInstance();
                    SQLiteDatabase db = DatabaseHelper.getInstance().getWritableDatabase();
                    // Re-reads the target folder row by type and name, so the next screen gets a
                    // model built from the stored row rather than the in-memory one. Any failure
                    // is logged and this activity stays open.
                    FolderModel folderModelOld = new FolderModel(folderDao.getFolderByTypeAndName(folderModel.folder_type, folderModel.folder_name, db));

                    Intent intent = new Intent(AddAudioFolderActivity.this, ImageVideoAudioFolderActivity.class);
                    intent.putExtra("folder_model", folderModelOld);
                    startActivity(intent);
                    BaseUtils.getInstance().swipeFromTopBetweenActivities(AddAudioFolderActivity.this);
                    finish();
                } catch (Exception e) {
                    Log.d(tag, e.toString());
                }


            }
        }, "11", "hide_audio");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createFolderEvent(CreatedFolderEvent event) {
        // Makes the newly created folder the hide target, shows its name and closes the folder
        // picker.
        folderModel = event.getFolderModel();
        folderNameView.setText(folderModel.folder_name);
        AnimationUtils.getInstance().slideDown(folderContainer);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the visible picker closes it and is consumed, so it does not reach the
        // list underneath.
        if (folderContainer != null && folderContainer.getVisibility() == View.VISIBLE) {
            View view = folderContainer;
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(),
                    (int) ev.getRawY())) {
                AnimationUtils.getInstance().slideDown(folderContainer);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Public with a single View parameter, which is the signature an XML android:onClick attribute
     * requires.
     */
    public  void hideClick(View view) {
        hideSelectedFiles();

    }

    @Override
    public void onAllFilesLoaded(ArrayList<AllFileModel> filesList) {
        // In grid mode the menu shows the list item and hides the grid item, and the reverse in
        // list mode, so only the layout not in use is offered. A null or empty list instead shows
        // the error state and turns off trash and select-all.
        if (filesList != null && filesList.size() > 0) {
            if (Constant.get_Audio_Layout() == 1) {
                menuItemLayout.setVisible(false);
                menuItemDelete.setVisible(true);
            } else {
                menuItemLayout.setVisible(true);
                menuItemDelete.setVisible(false);

            }
            // Reverses relative to the loader's order on every load. For example, [a, b, c] is
            // shown as [c, b, a] while sortReversed is true.
            if (sortReversed) {
                Collections.reverse(filesList);
            }
            folderNameView.setText(folderModel.folder_name);
            setTrashEnabled(true);

            setSelectMenuVisible(true);
            adapter.setFiles(filesList);
            loader.setVisibility(View.GONE);
            hideErrorState(recyclerView);
        } else {
            showErrorState(recyclerView, this);
            setSelectAllIcon(false);
            setTrashEnabled(false);
            folderNameView.setText(folderModel.folder_name);
            loader.setVisibility(View.GONE);


        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The transition is applied after super so it animates this activity's exit.
        BaseUtils.getInstance().swipeFromTopBetweenActivities(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));

        setContentView(R.layout.activity_add_image_video_audio);

        baseContext = this;
        // folder_path is what the loader scans. folder_model must be present, because
        // onAllFilesLoaded reads its folder name.
        folderPath = getIntent().getStringExtra("folder_path");
        folderModel = (FolderModel) getIntent().getSerializableExtra("folder_model");
        folderName = getIntent().getStringExtra("folder_name");

        initViews();
        adsLayout = findViewById(R.id.lrAds);

        if (!ActivityLauncher.shouldShowAds(getApplicationContext())) {
            adsLayout.setVisibility(View.GONE);
        } else {
            ActivityLauncher.showAds(this);
        }
        setupToolbar(toolbar, folderName, getString(R.string.add_audio), true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu fields are assigned before setupRecyclerView, so onAllFilesLoaded can change
        // their visibility; this makes menu creation the point where loading starts.
        // menuItemDelete holds the list item and menuItemRename holds the sort item.
        getMenuInflater().inflate(R.menu.image_menu, menu);
        menuItemSelect = menu.findItem(R.id.item_select);
        menuItemLayout = menu.findItem(R.id.item_grid);
        menuItemDelete = menu.findItem(R.id.item_list);
        menuItemRename = menu.findItem(R.id.item_sort_by_date);
        setupRecyclerView();

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_grid:
                // Stores the layout choice through Constant, which setupRecyclerView reads, then
                // reloads and clears any selection.
                Constant.set_Audio_Layout(1);

                setupRecyclerView();
                resetSelection();

                break;
            case R.id.item_list:

                Constant.set_Audio_Layout(2);
                setupRecyclerView();
                resetSelection();

                break;
            case R.id.item_select:
                // Toggles selection over the adapter's current files.
                toggleSelectAll(adapter.files);
                break;
            case R.id.item_sort_by_date:
                // Flipping the flag and reloading reverses the order on screen.
                sortReversed = !sortReversed;

                setupRecyclerView();
                resetSelection();

                break;
            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Every branch falls through to the superclass, and its result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is destroyed on every pause and rebuilt in onResume from a freshly found
        // banner_container.
        AdsManager.getInstance(this).onPause();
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

        // Registration is guarded because EventBus rejects a second register of the same
        // subscriber. The picker is hidden on each start.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (folderContainer != null)
            folderContainer.setVisibility(View.INVISIBLE);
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
        if (adapter != null) {
            // The adapter exists only once the menu has been created, hence the null check.
            adapter.release();
        }
    }


}
