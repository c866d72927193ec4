/*
 * Shows a two-tab pager in which tab 0 lists files and tab 1 lists albums, keeping the inherited
 * tab strip and the pager in step in both directions. While a page scrolls, the inherited views
 * for the visible tab are bound again, so the base activity's sheet and panel state is reset on
 * each scroll. The activity listens on the default EventBus only between onStart and onStop. A
 * banner ad is added in onResume and torn down in onPause. A touch outside an open folder panel
 * slides the panel away.
 */
package com.daltenia.gallerylocker.hide.photo.video.files;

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
import launcher.ActivityLauncher;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import gallery.files.TabPagerAdapter;
import events.CreatedFolderEvent;
import events.MovedFilesEvent;

import org.greenrobot.eventbus.ThreadMode;

/**
 * The tabLayout, folderContainer and mainLayout fields used below are not declared here, so they
 * are inherited from BaseActivity.
 */
public class FileFragmentActivity extends BaseActivity {
    public String filesLogTag = FileFragmentActivity.class.getCanonicalName();
    public TabPagerAdapter adapter;
    public ToolbarTitle toolbarTitle;
    public LinearLayout lrAds;
    public ViewPager viewPager;

    /**
     * Must run before setupToolbar and setupViewPager, because it assigns toolbarTitle and
     * tabLayout, which both of those read.
     */
    public void loadActivity() {

        toolbarTitle = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        lrAds = findViewById(R.id.lrAds);
        // When ads are off, the ad strip is collapsed so it takes no space in the layout.
        if (ActivityLauncher.shouldShowAds(getApplicationContext())){
            ActivityLauncher.showAds(FileFragmentActivity.this);
        }else
            lrAds.setVisibility(View.GONE);
    }

    public void setupViewPager() {
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(adapter);
        // The two listeners link the pager and the tab strip: a swipe moves the tab indicator, and
        // a tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // This only moves the indicator to tab 1. The pager stays on page 0 unless the "back"
        // extra selects tab 1 below.
        tabLayout.setScrollPosition(1, 0f, false);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires on every scroll frame, so the database query and the view
                // lookups below run many times per swipe. Any exception is logged and dropped, so
                // a failed rebind does not crash the pager.
                try {

                    setBackIcon(R.drawable.ic_back_new);
                    toggleFilesSheet(false, true);
                    toggleFoldersSheet(false);
                    if (position == 0) {
                        // Only the first row of the search result is used to build the
                        // FolderModel. With no rows, folderModel stays null and is still passed to
                        // findFilesViews.
                        Cursor cursor = FolderDao.getInstance().searchFolders("FILES", 4, DatabaseHelper.getInstance().getReadableDatabase());
                        FolderModel folderModel = null;
                        if (cursor != null && cursor.getCount() > 0) {
                            folderModel = new FolderModel(cursor);
                        }
                        // The cursor is closed before the views are bound, because the FolderModel
                        // has already read what it needs from it.
                        if (cursor != null) {
                            cursor.close();
                        }
                        findFilesViews(getWindow().getDecorView().findViewById(android.R.id.content), folderModel);

                    } else if (position == 1) {

                        findFoldersViews(getWindow().getDecorView().findViewById(android.R.id.content));
                    }
                } catch (Exception e) {
                    Log.d(filesLogTag, e.toString());
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // An intent with "back" set to true opens on the albums tab instead of the files tab.
        if (getIntent().getBooleanExtra("back", false)) {
            tabLayout.getTabAt(1).select();
        }

        // getTabAt returns null when the tab is missing, and the resulting exception is ignored,
        // so the tabs keep their default titles.
        try {
            tabLayout.getTabAt(0).setText(R.string.filess);
            tabLayout.getTabAt(1).setText(getString(R.string.albums));
        }catch (Exception ignored){

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before setContentView so that any window flag it sets is in place before the
        // layout is shown.
        applyScreenShotFlag();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_images_videos_audio_files_fragments);
        loadActivity();
        setupToolbar(toolbarTitle, null, getString(R.string.files),false);
        setupViewPager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not pop this activity; it sends the user to the home screen through goHome.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goHome(FileFragmentActivity.this);
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch outside the open folder panel closes it
        if (folderContainer != null) {
            if (folderContainer.getVisibility() == View.VISIBLE) {
                Rect outRect = new Rect();
                folderContainer.getGlobalVisibleRect(outRect);
                // Raw coordinates are used because getGlobalVisibleRect gives screen-space bounds.
                // Returning true consumes the touch, so the tap that closes the panel does not
                // also reach the view under it.
                if (!(outRect.contains((int) ev.getRawX(), (int) ev.getRawY()))) {
                    AnimationUtils.getInstance().slideDown(folderContainer);
                    return true;
                }
            }

        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createFolderEvent(CreatedFolderEvent event) {
        // When a folder is created, selection mode is left by hiding the select menu.
        setSelectMenuVisible(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent event) {
        FirebaseConstants.getInstance().log_Firebase_Event("21", "moved_files");
        // The callback runs after the interstitial. It rebuilds the banner, closes the folder
        // panel and hides the files sheet. Exceptions inside the callback are ignored.
        AdsManager.getInstance(this).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    showLayoutAndRun(new Runnable() {
                        @Override
                        public void run() {
                            AdsManager.getInstance(FileFragmentActivity.this).onDestroy();
                            AdsManager.getInstance(FileFragmentActivity.this).addBaner(mainLayout,FileFragmentActivity.this);
                            AnimationUtils.getInstance().slideDown(folderContainer);
                            toggleFilesSheet(false, false);
                        }
                    }, false, 4);

                } catch (Exception ignored) {
                }
            }
        }, "21", "moved_files");
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check is needed because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Hides the folder panel each time the activity returns to the foreground.
        if (folderContainer != null) {
            folderContainer.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsManager.getInstance(this).onPause();
        // The banner is destroyed on pause and built again in onResume, so each resume starts with
        // a fresh ad view.
        AdsManager.getInstance(FileFragmentActivity.this).onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // mainLayout is looked up again on each resume before the banner is added to it.
        mainLayout = findViewById(R.id.banner_container);
        AdsManager.getInstance(this).addBaner(mainLayout,this);
        AdsManager.getInstance(this).onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        Log.e("TAG", "onStop: ");
    }
}
