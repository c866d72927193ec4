/*
 * Hosts the recycle-bin screen: four tabs paged by a ViewPager, each tied to one trash folder read
 * from the database. Swiping pages clears the file selection, queries the matching folder row and
 * hands it to the inherited trash views. Restore and reload events arrive through EventBus only
 * between onStart and onStop. Both handlers run the same UI reset, after an interstitial in the
 * restore case, and that reset rebuilds the banner in mainLayout. mainLayout is set in onResume
 * and shared with onPause, which destroys the banner onResume added.
 */
package com.daltenia.gallerylocker.hide.photo.video.trash;

import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.trash.TrashTabsAdapter;

import app.database.DatabaseHelper;
import app.database.FolderDao;
import app.database.VaultFileDao;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.AnimationUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import events.MovedFilesEvent;
import events.ReloadAdapterEvent;

/**
 * Tab, toolbar and banner state; tabLayout, folderContainer and mainLayout are inherited fields,
 * not declared here.
 */
public class TrashFileFragmentActivity extends BaseActivity {

    public ViewPager viewPager;
    public ToolbarTitle toolbarTitle;

    public TabItem firstTab;
    public TabItem secondTab;


    public TrashTabsAdapter pagerAdapter;

    /**
     * Must run after setContentView and before setupTabs and setupToolbar, which read tabLayout
     * and toolbarTitle.
     */
    public void initViews() {
        toolbarTitle = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));
        firstTab = findViewById(R.id.tabItem1);
        secondTab = findViewById(R.id.tabItem2);
    }

    /**
     * Assumes the inflated TabLayout already holds at least four tabs, because getTabAt(0) to
     * getTabAt(3) are dereferenced without a null check.
     */
    public void setupTabs() {
        pagerAdapter = new TrashTabsAdapter(getSupportFragmentManager());
        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // The two stock listeners keep pager and tabs in step both ways: swiping moves the tab
        // indicator and tapping a tab changes the page.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        TabLayout.Tab tab = tabLayout.getTabAt(0);
        tab.setText(R.string.images);

        tab = tabLayout.getTabAt(1);
        tab.setText(getString(R.string.videos));

        tab = tabLayout.getTabAt(2);
        tab.setText(getString(R.string.audioes));

        tab = tabLayout.getTabAt(3);
        tab.setText(getString(R.string.files));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            // onPageScrolled fires many times during a swipe, so the selection reset and the
            // folder query repeat on each frame. position is the leftmost visible page: when
            // swiping back from page 1 to page 0, position is already 0, so the images folder
            // loads mid-swipe.
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                setBackIcon(R.drawable.ic_back);
                toggleTrashSheet(false);
                // Reset the selection, then load the trash folder of the current page
                VaultFileDao.getInstance().setAllFilesSelected(DatabaseHelper.getInstance().getWritableDatabase(), 0);
                // Page n maps to a fixed folder name and to n + 1 as the second query argument, so
                // page 2 loads ("AUDIOS", 3).
                if (position == 0) {
                    loadFolder("IMAGES", 1);
                } else if (position == 1) {
                    loadFolder("VIDEOS", 2);
                } else if (position == 2) {
                    loadFolder("AUDIOS", 3);
                } else if (position == 3) {
                    loadFolder("FILES", 4);
                }
            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Only logs tab changes; the page switch itself comes from the
        // ViewPagerOnTabSelectedListener above.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.e("trash", "onTabSelected: ---");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                Log.e("trash", "onTabUnselected: ---");
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * Reads the first matching folder row into a FolderModel. With no cursor or no rows, null is
     * passed on instead.
     */
    public void loadFolder(String folderName, int recent) {
        Cursor cursor = FolderDao.getInstance().searchFolders(folderName, recent,
                DatabaseHelper.getInstance().getReadableDatabase());
        FolderModel model = null;
        if (cursor != null && cursor.getCount() > 0) {
            model = new FolderModel(cursor);
        }
        // The cursor is still open while findTrashViews runs and is closed only after it returns.
        findTrashViews(getWindow().getDecorView().findViewById(android.R.id.content), model);
        if (cursor != null) {
            cursor.close();
        }
    }

    // A touch outside the visible panel hides it and consumes the event
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getGlobalVisibleRect and getRawX/getRawY are both in screen coordinates, so they can be
        // compared directly. Example: panel rect (0,1500)-(1080,1920) and a touch at (500,800) is
        // outside, so the panel slides down and children never see the touch.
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

    /**
     * Runs on the main thread because it touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent event) {

        FirebaseConstants
                .getInstance()
                .log_Firebase_Event("22",
                        "restore_files");

        // The Runnable runs once, either right away (no ad ready, or within the 5 s cooldown) or
        // after the interstitial closes or fails to show.
        AdsManager
                .getInstance(TrashFileFragmentActivity.this)
                .showInterstitial(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Exceptions thrown while scheduling or running the UI reset are
                            // logged and swallowed, so the restore flow does not crash the screen.
                            showLayoutAndRun(new Runnable() {

                                @Override
                                public void run() {
                                    // Destroys the current banner before adding a new one to
                                    // mainLayout, the same pairing that onPause and onResume keep.
                                    AdsManager.getInstance(TrashFileFragmentActivity.this).onDestroy();
                                    AdsManager.getInstance(TrashFileFragmentActivity.this).addBaner(mainLayout, TrashFileFragmentActivity.this);
                                    AnimationUtils.getInstance().slideDown(folderContainer);
                                    toggleTrashSheet(false);
                                }
                            }, false, 5);
                        } catch (Exception e) {
                            Log.e("trash", "movedFilesEvent: UI update failed", e);
                        }
                    }
                }, "22", "restore_files");

    }


    /**
     * Order matters: the layout must be set before initViews looks up views, and setupTabs needs
     * the tabLayout that initViews fills.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyScreenShotFlag();
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_trash_images_videos_audio_files_fragments);
        initViews();
        setupToolbar(toolbarTitle, null, getString(R.string.recycler_bin), false);
        setupTabs();
    }

    /**
     * Back always goes to goHome and consumes the key, so the default finish is never reached from
     * this screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goHome(this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        AdsManager.getInstance(this).onPause();
        // Destroys the banner that onResume created.
        AdsManager.getInstance(this).onDestroy();
    }

    /**
     * mainLayout is looked up again on every resume, and the event handlers reuse it.
     */
    @Override
    public void onResume() {
        super.onResume();
        mainLayout = findViewById(R.id.banner_container);
        AdsManager.getInstance(this).addBaner(mainLayout, this);
        AdsManager.getInstance(this).onResume();
    }

    /**
     * The isRegistered guard keeps a repeated onStart from registering twice, which EventBus
     * rejects.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (!EventBus.getDefault().isRegistered(TrashFileFragmentActivity.this)) {
            EventBus.getDefault().register(TrashFileFragmentActivity.this);
        }

        // INVISIBLE hides the panel but keeps its layout space, so dispatchTouchEvent stops
        // intercepting until it is shown again.
        if (folderContainer != null) {
            folderContainer.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Unregistering here means restore and reload events posted while stopped are not delivered to
     * this screen.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (EventBus.getDefault().isRegistered(TrashFileFragmentActivity.this)) {
            EventBus.getDefault().unregister(TrashFileFragmentActivity.this);
        }
        Log.e("TAG", "onStop: ");
    }

    /**
     * Same UI reset as movedFilesEvent but with no analytics event and no interstitial.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reloadAdapterEvent(ReloadAdapterEvent event) {
        showLayoutAndRun(new Runnable() {
            @Override
            public void run() {
                AdsManager.getInstance(TrashFileFragmentActivity.this).onDestroy();
                AdsManager.getInstance(TrashFileFragmentActivity.this).addBaner(mainLayout, TrashFileFragmentActivity.this);
                AnimationUtils.getInstance().slideDown(folderContainer);
                toggleTrashSheet(false);

            }
        }, false, 5);
    }


}
