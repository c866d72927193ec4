/*
 * Shows the files of one vault folder, described by the FolderModel passed in the launching intent
 * under "folder_model". onCreate reads that model, binds the toolbar and folder views, then puts a
 * fragment chosen by the folder's type into the files container. EventBus registration lasts from
 * onStart to onStop, so folder-created and files-moved events arrive only while the screen is
 * visible, and both handlers run on the main thread. A move event logs an analytics event and
 * shows an interstitial. The callback handed to it refreshes the banner and closes the folder
 * picker and the file sheet.
 */
package com.daltenia.gallerylocker.hide.photo.video.base;

import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.AnimationUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.BaseUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;

import app.hidden.fragment.FilesFromFolderFragment;

import events.CreatedFolderEvent;
import events.MovedFilesEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ImageVideoAudioFolderActivity extends BaseActivity {

    public String logTag2 = "TAG";
    /**
     * Read from the intent in onCreate and dereferenced in onStart and in the fragment switch, so
     * the launching intent must carry it.
     */
    public FolderModel folderModel;
    public ToolbarTitle toolbarTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_image_video_audio_file);
        baseContext = ImageVideoAudioFolderActivity.this;
        folderModel = (FolderModel) getIntent().getSerializableExtra("folder_model");
        initToolbar();
        showFolderFilesFragment(R.id.frame_container_files_list, folderModel);
    }

    public void initToolbar() {
        toolbarTitle = findViewById(R.id.toolbar);
        findFilesViews(getWindow().getDecorView().findViewById(android.R.id.content), folderModel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // This runs on every start, so the toolbar title is reapplied each time the screen
        // returns to the foreground.
        setupToolbar(toolbarTitle, folderModel.folder_name, getString(R.string.image), false);
        // The guard is needed because EventBus throws when a subscriber that is already registered
        // registers again, and onStart can run many times.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The banner container is looked up again and the banner added on every resume, since
        // onPause tears the ad down.
        mainLayout = findViewById(R.id.banner_container);
        AdsManager.getInstance(this).addBaner(mainLayout, this);
        AdsManager.getInstance(ImageVideoAudioFolderActivity.this).onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsManager.getInstance(ImageVideoAudioFolderActivity.this).onPause();
        AdsManager.getInstance(ImageVideoAudioFolderActivity.this).onDestroy();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.e("TAG", "onStop: ");
    }

    /**
     * Hides the selection menu once a folder has been created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createFolderEvent(CreatedFolderEvent createdFolderEvent) {
        setSelectMenuVisible(false);
    }

    /**
     * folder_type selects the fragment: 1 images, 2 videos, 3 audio, 4 documents. Any other value
     * shows nothing.
     */
    public void showFolderFilesFragment(int container_id, final FolderModel folderModel) {
        Fragment fragment = null;
        if (folderModel.folder_type == 1) {
            fragment = new app.media.ui.FolderFilesFragment(folderModel);
        } else if (folderModel.folder_type == 2) {
            fragment = new app.folders.FolderFilesFragment(folderModel);
        } else if (folderModel.folder_type == 3) {
            fragment = new FilesFromFolderFragment(folderModel);
        } else if (folderModel.folder_type == 4) {
            fragment = new app.ui.folder.FolderFilesFragment(folderModel);
        }
        // replace swaps out any fragment already in the container. Making it the primary
        // navigation fragment lets its own child back stack be popped first on back.
        if (fragment != null)
            getSupportFragmentManager().beginTransaction().replace(container_id, fragment, "DETAILFRAGMENT_TAG").setPrimaryNavigationFragment(fragment).commit();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // While the folder container is shown, a touch outside its on-screen bounds closes it
        // instead of reaching the views below. For example, with the container spanning y 1200 to
        // 1900, a tap at y 300 slides it down and returns true, so the tap is consumed.
        if (folderContainer.getVisibility() == View.VISIBLE) {
            Rect rect = new Rect();
            folderContainer.getGlobalVisibleRect(rect);
            // Raw coordinates are relative to the screen, matching the global rect.
            if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                AnimationUtils.getInstance().slideDown(folderContainer);
                return true;
            }
        }
        return super.dispatchTouchEvent(event);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        BaseUtils.getInstance().swipeBackBetweenActivities(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back is routed to onBackPressed and reported as handled, so the default key
                // handling does not run it a second time.
                onBackPressed();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent movedFilesEvent) {
        FirebaseConstants.getInstance().log_Firebase_Event("21", "moved_files");
        // The codes "21" and "moved_files" passed with the Runnable are the same pair logged just
        // above.
        AdsManager.getInstance(this).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    // The callback rebuilds the banner, slides down the folder container and
                    // closes the files sheet. The folder type is passed alongside it.
                    showLayoutAndRun(() -> {
                        AdsManager.getInstance(ImageVideoAudioFolderActivity.this).onDestroy();
                        AdsManager.getInstance(ImageVideoAudioFolderActivity.this).addBaner(mainLayout, ImageVideoAudioFolderActivity.this);
                        AnimationUtils.getInstance().slideDown(folderContainer);
                        toggleFilesSheet(false, false);
                    }, false, ImageVideoAudioFolderActivity.this.folderModel.folder_type);
                } catch (Exception e) {
                }
            }
        }, "21", "moved_files");
    }
}
