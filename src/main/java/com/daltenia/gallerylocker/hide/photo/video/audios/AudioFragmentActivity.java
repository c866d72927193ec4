/*
 * Hosts a two-tab audio screen: a ViewPager backed by FolderPagerAdapter and a TabLayout kept in
 * sync both ways, with tab 0 labelled audios and tab 1 albums. While the pager scrolls, the
 * inherited sheet views are rebound to the active page, and page 0 first looks up the AUDIOS
 * folder in the database. EventBus subscriptions are live only between onStart and onStop. The
 * banner is rebuilt on every onResume and torn down on every onPause. A touch outside the visible
 * folder picker closes it instead of reaching the views underneath.
 */
package com.daltenia.gallerylocker.hide.photo.video.audios;

import android.database.Cursor;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.FolderModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.AnimationUtils;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;
import com.daltenia.gallerylocker.hide.photo.video.utils.ToolbarTitle;
import com.google.android.material.tabs.TabLayout;

import launcher.ActivityLauncher;

import androidx.core.content.ContextCompat;

import pager.FolderPagerAdapter;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import app.database.DatabaseHelper;
import app.database.FolderDao;

import events.CreatedFolderEvent;
import events.MovedFilesEvent;

import org.greenrobot.eventbus.ThreadMode;

public class AudioFragmentActivity extends BaseActivity {

    public String tag = AudioFragmentActivity.class.getCanonicalName();
    public ViewPager viewPager;
    public FolderPagerAdapter pagerAdapter;
    public LinearLayout adsLayout;


    /**
     * toolbar and tabLayout are inherited fields. tabLayout must be assigned here before
     * setupViewPager attaches listeners to it, which is why onCreate calls this first. When ads
     * are not to be shown, the ads container is removed from the layout.
     */
    public void initViews() {

        toolbar = (ToolbarTitle) findViewById(R.id.toolbar);

        tabLayout = findViewById(R.id.tabs);
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.white));

        adsLayout = findViewById(R.id.lrAds);

        if (!ActivityLauncher.shouldShowAds(getApplicationContext())) {
            adsLayout.setVisibility(View.GONE);
        } else {
            ActivityLauncher.showAds(this);
        }
    }

    public void setupViewPager() {

        pagerAdapter = new FolderPagerAdapter(getSupportFragmentManager());

        viewPager = findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // These two listeners link pager and tabs both ways: swiping moves the tab indicator, and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // onPageScrolled fires many times during one swipe. Each call resets the back icon
                // and closes both sheets, then rebinds them for the current position. Exceptions
                // from the lookup are only logged.
                try {

                    setBackIcon(R.drawable.ic_back_new);
                    toggleFilesSheet(false, true);
                    toggleFoldersSheet(false);

                    if (position == 0) {
                        // Searches for folders named AUDIOS with type 3. When no row matches,
                        // folderModel stays null and findFilesViews receives null. The cursor is
                        // closed in both cases before the views are bound.
                        Cursor cursor = FolderDao.getInstance().searchFolders("AUDIOS", 3, DatabaseHelper.getInstance().getReadableDatabase());
                        FolderModel folderModel = null;
                        if (cursor != null && cursor.getCount() > 0) {
                            folderModel = new FolderModel(cursor);
                        }
                        if (cursor != null) {
                            cursor.close();
                        }
                        findFilesViews(getWindow().getDecorView().findViewById(android.R.id.content), folderModel);
                    } else if (position == 1) {
                        findFoldersViews(getWindow().getDecorView().findViewById(android.R.id.content));
                    }
                } catch (Exception e) {
                    Log.d(tag, e.toString());
                }
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // An intent extra "back" set to true opens the albums tab first. This line and the label
        // lines below need the tab layout to hold at least two tabs, because getTabAt returns null
        // for a missing index.
        if (getIntent().getBooleanExtra("back", false)) {
            tabLayout.getTabAt(1).select();
        }
        tabLayout.getTabAt(0).setText(R.string.audios);
        tabLayout.getTabAt(1).setText(getString(R.string.albums));

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void createFolderEvent(CreatedFolderEvent event) {
        setSelectMenuVisible(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // While the folder picker is visible, a touch outside its on-screen rectangle (in raw
        // screen coordinates) slides it down and is consumed. For example, with the picker
        // covering y 800 to 1920, a tap at y 300 closes it and never reaches the tabs or list
        // below.
        if (folderContainer != null && folderContainer.getVisibility() == View.VISIBLE) {
            View view = this.folderContainer;
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            if (!rect.contains((int) ev.getRawX(),
                    (int) ev.getRawY())) {
                AnimationUtils.getInstance().slideDown(AudioFragmentActivity.this.folderContainer);
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void movedFilesEvent(MovedFilesEvent event) {
        // The follow-up work runs only if and when AdsManager invokes the runnable passed to
        // showInterstitial. It destroys the current banner and adds a fresh one to mainLayout,
        // slides the picker down and closes the files sheet. Exceptions inside it are dropped.
        FirebaseConstants.getInstance().log_Firebase_Event("21", "moved_files");
        AdsManager.getInstance(this).showInterstitial(new Runnable() {
            @Override
            public void run() {
                try {

                    showLayoutAndRun(new Runnable() {
                        @Override
                        public void run() {
                            AdsManager.getInstance(AudioFragmentActivity.this).onDestroy();
                            AdsManager.getInstance(AudioFragmentActivity.this).addBaner(mainLayout, AudioFragmentActivity.this);
                            AnimationUtils.getInstance().slideDown(folderContainer);
                            toggleFilesSheet(false, false);

                        }
                    }, false, 3);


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

        // Order matters here: views first, then the toolbar, then the pager, because
        // setupViewPager uses the tabLayout assigned in initViews.
        initViews();
        setupToolbar(toolbar, null, getString(R.string.music), false);
        setupViewPager();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back goes to the home screen through goHome and consumes the key, instead of letting
            // the system finish this activity.
            case KeyEvent.KEYCODE_BACK:
                goHome(this);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is destroyed on every pause. onResume re-finds banner_container each time and
        // adds a new banner to it.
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

        // The isRegistered guard is needed because EventBus throws when the same subscriber
        // registers twice. Non-sticky events posted while the activity is stopped are missed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // Hiding the folder picker here means it is closed whenever the screen becomes visible
        // again.
        if (folderContainer != null)
            folderContainer.setVisibility(View.INVISIBLE);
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
