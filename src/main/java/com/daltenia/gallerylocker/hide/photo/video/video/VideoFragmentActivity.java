/*
 * Shows hidden videos on two tabs, files at index 0 and albums at index 1, with the pager and tab
 * strip kept in step in both directions. onCreate must run initViews before setupViewPager, since
 * the pager listeners use the tabLayout that initViews looks up. While a page scrolls, the file
 * and folder sheets close and the inherited file or folder views are rebound for the current page.
 * EventBus delivers events from onStart to onStop, and the ad banner is added on resume and
 * removed on pause.
 */
package com.daltenia.gallerylocker.hide.photo.video.video;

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

import app.database.DatabaseHelper;
import app.database.FolderDao;
import events.CreatedFolderEvent;
import events.MovedFilesEvent;
import app.gallery.video.TabsPagerAdapter;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.AnimationUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;
import com.daltenia.gallerylocker.hide.photo.video.utils.Message;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;
import com.google.android.material.tabs.TabLayout;

import launcher.ActivityLauncher;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VideoFragmentActivity extends BaseActivity {
    public TabsPagerAdapter adapter;
    public ViewPager viewPager;
    public ToolbarTitle toolbar_;
    public LinearLayout adsLayout;
    public String TAG = VideoFragmentActivity.class.getCanonicalName();

    @Subscribe
    public void onEvent(Message message) {
    }

    public void initViews() {
        toolbar_ = findViewById(R.id.toolbar);
        // tabLayout is an inherited field; it must be assigned here before setupViewPager attaches
        // listeners to it.
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        adsLayout = findViewById(R.id.lrAds);
        // GONE rather than INVISIBLE, so the ad strip takes no space when ads are off.
        if (!ActivityLauncher.shouldShowAds(getApplicationContext())) {
            adsLayout.setVisibility(View.GONE);
        } else {
            ActivityLauncher.showAds(this);
        }

    }

    public void setupViewPager() {
        adapter = new TabsPagerAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(adapter);
        // This listener and the one added to tabLayout below link the two widgets: a swipe moves
        // the tab indicator, and a tab tap moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // Moves only the indicator, to the second tab with zero offset; the false argument leaves
        // the tab text selection unchanged, and the pager page is not changed by this call.
        tabLayout.setScrollPosition(1, 0f, false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // onPageScrolled fires repeatedly during a swipe, so the sheet closing and the
                // folder query below run on each scroll step; any exception is only logged so the
                // swipe is not interrupted.
                try {
                    setBackIcon(R.drawable.ic_back);
                    toggleFilesSheet(false, true);
                    toggleFoldersSheet(false);
                    // position is the leftmost visible page, so during a swipe between the two
                    // tabs it stays 0 until the albums page settles.
                    if (position == 0) {
                        FolderModel folderModel = null;
                        // Looks up the VIDEOS folder with type 2; on a null or empty cursor
                        // folderModel stays null, and findFilesViews receives null.
                        Cursor c = FolderDao.getInstance().searchFolders("VIDEOS", 2, DatabaseHelper.getInstance().getReadableDatabase());
                        if (c != null) {
                            if (c.getCount() > 0) {
                                folderModel = new FolderModel(c);
                            }
                            // The cursor is closed whether or not a row was found.
                            c.close();
                        }

                        findFilesViews(getWindow().getDecorView().findViewById(android.R.id.content), folderModel);
                    } else if (position == 1) {
                        findFoldersViews(getWindow().getDecorView().findViewById(android.R.id.content));
                    }
                } catch (Exception e) {
                    Log.d(TAG, e.toString());
                }


            }

            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        // An intent carrying back=true opens on the albums tab instead of the files tab.
        if (getIntent().getBooleanExtra("back", false)) {
            tabLayout.getTabAt(1).select();
        }

        // getTabAt returns null for a missing tab; the exception is swallowed, so the tabs keep
        // their default titles in that case.
        try {
            tabLayout.getTabAt(0).setText(R.string.videos);
            tabLayout.getTabAt(1).setText(getString(R.string.albums));
        } catch (Exception e) {
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createFolderEvent(CreatedFolderEvent createdFolderEvent) {
        setSelectMenuVisible(false);
    }

    // Touching outside the visible folder panel closes it
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Raw coordinates are screen-based, matching getGlobalVisibleRect; returning true consumes
        // the touch, so views under the panel never receive it.
        if (folderContainer != null) {
            if (folderContainer.getVisibility() == View.VISIBLE) {
                Rect r = new Rect();
                folderContainer.getGlobalVisibleRect(r);
                int eventRawX = (int) event.getRawX();
                int eventRawY = (int) event.getRawY();
                if (!r.contains(eventRawX, eventRawY)) {
                    AnimationUtils.getInstance().slideDown(folderContainer);
                    return true;
                }
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * After a move, the code logs the analytics event and shows an interstitial; once that
     * returns, it rebuilds the banner, slides the folder panel down and closes the file sheet.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent movedFilesEvent) {

        FirebaseConstants.getInstance().log_Firebase_Event("21", "moved_files");
        AdsManager.getInstance(VideoFragmentActivity.this).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {
                    showLayoutAndRun(new Runnable() {
                        @Override
                        public void run() {

                            // The old banner is torn down before a new one is added to mainLayout,
                            // so at most one is attached.
                            AdsManager.getInstance(VideoFragmentActivity.this).onDestroy();
                            AdsManager.getInstance(VideoFragmentActivity.this).addBaner(mainLayout, VideoFragmentActivity.this);
                            AnimationUtils.getInstance().slideDown(folderContainer);
                            toggleFilesSheet(false, false);
                        }
                    }, false, 2);

                } catch (Exception e) {
                }
            }
        }, "21", "moved_files");
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_images_videos_audio_files_fragments);
        initViews();


        setupToolbar(toolbar_, null, getString(R.string.vieos), false);
        setupViewPager();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back goes home instead of finishing this activity, and returning true stops the
            // default back handling.
            case KeyEvent.KEYCODE_BACK:
                goHome(this);
                return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void onPause() {
        super.onPause();
        AdsManager.getInstance(this).onPause();
        // The banner is destroyed on every pause; onResume adds a fresh one.
        AdsManager.getInstance(this).onDestroy();

    }

    @Override
    public void onResume() {
        super.onResume();
        // mainLayout is looked up again here because onPause destroyed the previous banner.
        mainLayout = findViewById(R.id.banner_container);
        // The banner is re-added on every resume.
        AdsManager.getInstance(this).addBaner(mainLayout, this);
        AdsManager.getInstance(this).onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice; EventBus throws if an already registered subscriber
        // is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (folderContainer != null) {
            // INVISIBLE keeps the panel's layout space, and dispatchTouchEvent ignores the panel
            // until it is VISIBLE again.
            folderContainer.setVisibility(View.INVISIBLE);
        }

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
