/*
 * Shows a two-tab pager, with images on tab 0 and albums on tab 1, and keeps the tab strip and the
 * pager in step through a pair of listeners. While the pager scrolls, it closes the files and
 * folders sheets and binds the views for the current page. For tab 0 it first looks up an IMAGES
 * folder in the database. It is registered with EventBus only between onStart and onStop, so the
 * folder-created and files-moved events are handled only while it is started. The banner ad is
 * destroyed on pause and added again on resume, and the moved-files flow reloads it after an
 * interstitial.
 */
package com.daltenia.gallerylocker.hide.photo.video.image;

import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.AnimationUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;
import com.google.android.material.tabs.TabLayout;

import app.database.DatabaseHelper;
import app.database.FolderDao;
import app.gallery.MainPagerAdapter;

import launcher.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import events.CreatedFolderEvent;
import events.MovedFilesEvent;

import org.greenrobot.eventbus.ThreadMode;

public class ImagesFragmentActivity extends BaseActivity {

    public String                className    = ImagesFragmentActivity.class.getCanonicalName();
    public ToolbarTitle          toolbarTitle;

    public ViewPager             viewPager;
    public LinearLayout          adsContainer;
    public MainPagerAdapter      pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        applyScreenShotFlag();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.grey_black));
        setContentView(R.layout.activity_images_videos_audio_files_fragments);

        // initToolbarAndTabs must run first because setupViewPager reads the tabLayout it assigns.
        initToolbarAndTabs();
        setupViewPager();

        adsContainer = findViewById(R.id.lrAds);
        // When ads are turned off, the container is collapsed with GONE so it takes no space.
        if (!ActivityLauncher.shouldShowAds(getApplicationContext())) {
            adsContainer.setVisibility(View.GONE);
        } else {
            ActivityLauncher.showAds(ImagesFragmentActivity.this);
        }
    }

    public void initToolbarAndTabs() {

        toolbarTitle = findViewById(R.id.toolbar);

        // tabLayout is an inherited field; everything in setupViewPager dereferences it, so it
        // must be assigned here.
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));


    }

    public void setupViewPager() {

        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // The two listeners link both ways: swiping moves the tab indicator, and tapping a tab
        // moves the pager. With only one of them, the tabs and pages could show different
        // positions.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                toggleFilesSheet(false, true);
                toggleFoldersSheet(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            // This runs for every scroll callback, not only once per settle. position is the
            // leftmost visible page, so during a swipe from tab 0 to tab 1 it stays 0 until the
            // pager settles on 1, and the images views are rebound on each frame.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setBackIcon(R.drawable.ic_back_new);
                toggleFilesSheet(false, true);
                toggleFoldersSheet(false);

                switch (position) {
                    case 0: {
                        // Images tab
                        Cursor cursor      = FolderDao.getInstance().searchFolders("IMAGES", 1, DatabaseHelper.getInstance().getReadableDatabase());
                        // model stays null when the cursor is null or has no rows, and
                        // findFilesViews then receives null. The cursor is closed only after the
                        // model has been built from it.
                        FolderModel model = null;
                        if (cursor != null && cursor.getCount() > 0) {
                            model = new FolderModel(cursor);
                        }
                        findFilesViews(getWindow().getDecorView().findViewById(android.R.id.content) , model);
                        if (cursor != null) {
                            cursor.close();
                        }
                        break;
                    }

                    case 1: {
                        // Albums tab
                        findFoldersViews(getWindow().getDecorView().findViewById(android.R.id.content));
                        break;
                    }

                    default:
                }
            }
        });

        // Launching with the "back" extra set to true opens on the albums tab; without it the
        // pager stays on tab 0.
        if (getIntent().getBooleanExtra("back", false)) {
            // Albums tab
            tabLayout.getTabAt(1).select();
        }

        // The labels are set after the listeners are attached. getTabAt(0) and getTabAt(1) assume
        // the layout defines at least two tabs.
        tabLayout.getTabAt(0).setText(R.string.images);
        tabLayout.getTabAt(1).setText(getString(R.string.albums));

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createFolderEvent(CreatedFolderEvent e) {
        setSelectMenuVisible(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getGlobalVisibleRect gives screen coordinates, which match getRawX and getRawY. A touch
        // outside the open folder panel slides the panel down and is consumed, so it never reaches
        // the views beneath; a touch inside passes through normally.
        if (folderContainer != null && folderContainer.getVisibility() == View.VISIBLE) {
            Rect outRect = new Rect();
            folderContainer.getGlobalVisibleRect(outRect);

            if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                AnimationUtils.getInstance().slideDown(folderContainer);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent e) {
        FirebaseConstants.getInstance().log_Firebase_Event("21", "moved_files");

        // The same event id and tag are logged and passed to the interstitial. After the ad flow,
        // the banner is rebuilt and the panels are hidden.
        AdsManager.getInstance(this).showInterstitial(new Runnable() {
            @Override
            public void run() {
                reloadAdsDelayed();
            }
        }, "21", "moved_files");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back always goes home and is consumed, so the default back handling that would finish
        // this activity never runs for this key.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                goHome(this);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void reloadAdsAndHidePanel() {
        // The old banner is destroyed before a new one is added, so mainLayout never holds two
        // banners. mainLayout must already have been set by onResume.
        AdsManager.getInstance(this).onDestroy();
        AdsManager.getInstance(this).addBaner(mainLayout, this);
        AnimationUtils.getInstance().slideDown(folderContainer);
        toggleFilesSheet(false,false);
        toggleFoldersSheet(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsManager.getInstance(this).onPause();
        // The banner is destroyed on every pause and recreated in onResume.
        AdsManager.getInstance(this).onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        toggleFoldersSheet(false);
        toggleFilesSheet(false,false);
        // mainLayout is looked up again on each resume before the banner is added to it.
        mainLayout = findViewById(R.id.banner_container);
        AdsManager.getInstance(this).addBaner(mainLayout, ImagesFragmentActivity.this);
        AdsManager.getInstance(this).onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered guard matters because EventBus throws if the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        setupToolbar(toolbarTitle,null, getString(R.string.pictures), false);
        // Resetting the panel to INVISIBLE turns off the outside-touch check in dispatchTouchEvent
        // until the panel is shown again.
        if (folderContainer != null) {
            folderContainer.setVisibility(View.INVISIBLE);
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.e("TAG", "onStop: " );
    }

    private void reloadAdsDelayed() {
        // Any exception thrown by showLayoutAndRun or the reload is swallowed with no log.
        try {
            showLayoutAndRun(new Runnable() {
                @Override
                public void run() {
                    reloadAdsAndHidePanel();
                }
            }, false, 1);

        } catch (Exception e) {
        }
    }

}
