/*
 * An in-app browser screen. It picks a start address from the intent (a Google search for the
 * "search_text" extra, else the "link_text" extra, else the home page, or the launching data URI
 * over all of these) and loads it through a WebController built on a WebClient. It keeps the
 * address field and bookmark icon in step with the WebView. Toolbar taps all go through
 * browserOnclick by view id, and bookmarks are found, added and removed by page URL through
 * BrowserDao and DatabaseHelper. onCreate must run before any handler, since they all read the
 * views and controller it assigns.
 */
package com.daltenia.gallerylocker.hide.photo.video.browser;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.database.BrowserDao;
import app.database.DatabaseHelper;

import com.daltenia.gallerylocker.hide.photo.video.R;
import com.daltenia.gallerylocker.hide.photo.video.base.BaseActivity;
import com.daltenia.gallerylocker.hide.photo.video.model.BrowserModel;
import com.daltenia.gallerylocker.hide.photo.video.utils.AdsManager;
import com.daltenia.gallerylocker.hide.photo.video.utils.Constant;
import com.daltenia.gallerylocker.hide.photo.video.utils.FirebaseConstants;

import premium.PremiumChecker;
import web.WebClient;
import web.WebController;

import java.util.Calendar;

/**
 * Calls applyScreenShotFlag and showConfirmDialog unqualified, so both come from BaseActivity or
 * its ancestors.
 */
public class BrowserActivity extends BaseActivity {

    public String searchText;
    public String linkText;
    public String url;
    public EditText addressEditText;
    public ImageView deleteSearchButton;
    public LinearLayout bottomLayout;
    public WebClient client;
    public SwipeRefreshLayout swipeRefreshLayout;
    public WebView webView;
    public Toolbar browserToolbar;
    /**
     * Only the bookmark branch of browserOnclick assigns this, and that branch closes it before
     * returning.
     */
    public Cursor bookmarkCursor;
    public Context context;
    /**
     * Tag for the Log.d call made when the address-bar Enter handler throws.
     */
    public String browserLogTag = BrowserActivity.class.getCanonicalName();
    public ImageView backArrowButton;
    public ImageView forwardArrowButton;
    public ImageView refreshButton;
    public ImageView fullScreenButton;
    public ImageView bookmarkButton;
    public ImageView exitFullscreenButton;
    // Set once the activity was opened with a non-empty data URI
    public boolean launchedByIntent = false;
    public ImageView homeButton;
    public WebController webController;

    /**
     * Tints the bookmark icon gold when BrowserDao returns at least one row for the WebView's
     * current URL. Otherwise it uses the theme's plain colour. The cursor is closed whether or not
     * it held rows.
     */
    public void updateBookmarkIcon() {

        Cursor cursor = BrowserDao.getInstance().findByUrl(webView.getUrl(), DatabaseHelper.getInstance().getReadableDatabase());

        if (cursor != null && cursor.getCount() > 0) {
            bookmarkButton.setColorFilter(ContextCompat.getColor(BrowserActivity.this, R.color.gold_color), android.graphics.PorterDuff.Mode.SRC_IN);
        } else {
            // Only the dark theme gets the light text colour; every other theme falls through to
            // back_color.
            if (Constant.get_Theme() == R.style.AppThemeDark) {
                bookmarkButton.setColorFilter(ContextCompat.getColor(BrowserActivity.this, R.color.dark_main_text_color), android.graphics.PorterDuff.Mode.SRC_IN);
            } else {
                bookmarkButton.setColorFilter(ContextCompat.getColor(BrowserActivity.this, R.color.back_color), android.graphics.PorterDuff.Mode.SRC_IN);
            }
        }

        if (cursor != null)
            cursor.close();

    }

    /**
     * Dispatches on the tapped view's id; an id not listed here does nothing.
     */
    public void browserOnclick(View view) {
        switch (view.getId()) {
            case R.id.home: {
                // The controller is checked for null because it is assigned partway through
                // onCreate.
                if (webController != null)
                    webController.loadUrl("http://google.com");
                break;
            }
            // Hides both bars and shows the exit button, the only control here that brings them
            // back.
            case R.id.full_screen: {
                browserToolbar.setVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
                exitFullscreenButton.setVisibility(View.VISIBLE);
                break;
            }
            case R.id.exit_fullscreen: {
                browserToolbar.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
                exitFullscreenButton.setVisibility(View.GONE);
                break;
            }
            // Toggles the bookmark. If the current URL already has a row, the icon is reset to the
            // theme colour and the row is deleted. If not, the icon turns gold and a new row is
            // saved. For example, tapping twice on the same page adds and then removes its
            // bookmark.
            case R.id.bookmark: {

                bookmarkCursor = BrowserDao.getInstance().findByUrl(webView.getUrl(), DatabaseHelper.getInstance().getReadableDatabase());

                if (bookmarkCursor != null && bookmarkCursor.getCount() > 0) {

                    if (Constant.get_Theme() == R.style.AppThemeDark) {
                        bookmarkButton.setColorFilter(ContextCompat.getColor(BrowserActivity.this, R.color.dark_main_text_color), android.graphics.PorterDuff.Mode.SRC_IN);
                    } else {
                        bookmarkButton.setColorFilter(ContextCompat.getColor(BrowserActivity.this, R.color.back_color), android.graphics.PorterDuff.Mode.SRC_IN);
                    }

                    BrowserDao.getInstance().deleteByUrl(webView.getUrl(), DatabaseHelper.getInstance().getWritableDatabase());

                } else {

                    bookmarkButton.setColorFilter(ContextCompat.getColor(BrowserActivity.this, R.color.gold_color), android.graphics.PorterDuff.Mode.SRC_IN);

                    String title = webView.getTitle();

                    // The URL is stored as the WebView reports it, so findByUrl finds it again; a
                    // page without a title is saved under its URL.
                    BrowserModel model = new BrowserModel(title == null ? webView.getUrl() : title.trim(), webView.getUrl(),
                            Calendar.getInstance().getTimeInMillis(), 0);

                    // The model's last argument is passed as 0 for every new bookmark.
                    DatabaseHelper.getInstance().saveBrowserLink(model, BrowserActivity.this);
                }

                if (bookmarkCursor != null)
                    bookmarkCursor.close();

                // The same event is logged whether the tap added or removed the bookmark.
                FirebaseConstants.getInstance().log_Firebase_Event("4", "add_bookmark");

                break;
            }
            // The spinner is turned on by hand because a tap, unlike a swipe, does not start it.
            case R.id.refresh: {
                webView.reload();
                swipeRefreshLayout.setRefreshing(true);
                break;
            }
            case R.id.forward_arrow: {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
                break;
            }
            case R.id.back_arrow: {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
                break;
            }
            // Only clears the typed text; the page being shown is untouched.
            case R.id.deleteSearch: {
                addressEditText.setText("");
                break;

            }
            // Opens the same exit dialog as the hardware back key in onKeyDown.
            case R.id.back_button: {
                showConfirmDialog(BrowserActivity.this, getString(R.string.exit), getString(R.string.exit_browser), "5", "browser_act");
                break;

            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView, so the window is set up before any view exists.
        applyScreenShotFlag();

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.black));
        setContentView(R.layout.activity_browser);

        context = BrowserActivity.this;

        // Either extra may be absent and then reads as null; a search extra takes priority over a
        // link extra.
        searchText = getIntent().getStringExtra("search_text");

        linkText = getIntent().getStringExtra("link_text");

        browserToolbar = findViewById(R.id.toolbar);
        bottomLayout = findViewById(R.id.bottom_linear);
        addressEditText = findViewById(R.id.web_address_edit_text);
        deleteSearchButton = findViewById(R.id.deleteSearch);
        bookmarkButton = findViewById(R.id.bookmark);
        exitFullscreenButton = findViewById(R.id.exit_fullscreen);
        backArrowButton = findViewById(R.id.back_arrow);
        forwardArrowButton = findViewById(R.id.forward_arrow);
        fullScreenButton = findViewById(R.id.full_screen);
        refreshButton = findViewById(R.id.refresh);
        homeButton = findViewById(R.id.home);

        webView = findViewById(R.id.webView);
        swipeRefreshLayout = findViewById(R.id.swipe);
        // A swipe reloads the page, and SwipeRefreshLayout shows its own spinner.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                webView.reload();
            }
        });

            if (searchText != null) {
                // Uri.encode escapes the query, so a search for "cats & dogs" becomes
                // q=cats%20%26%20dogs.
                url = "https://www.google.com/search?q=" + Uri.encode(searchText);
            } else if (linkText != null) {
                url = linkText;
            } else {
                // With neither extra, the browser opens on the home page.
                url = "http://google.com";
            }

            // The client receives the start URL chosen from the extras, even when a data URI later
            // replaces what is loaded.
            client = new WebClient(BrowserActivity.this, url);

            webController = new WebController(this, client);
            webController.init();

            try {

                Intent intent = getIntent();

                Uri data = intent.getData();

                // This local url shadows the field, which is why the load below uses this.url for
                // the extras-based address.
                String url = data != null ? data.toString() : "";

                if (!url.equals("")) {
                    launchedByIntent = true;
                }

                // A launch with a data URI (ACTION_VIEW) loads that URI instead of the field url; on
                // restore the saved WebView history takes the place of this load.
                if (savedInstanceState == null || webView.restoreState(savedInstanceState) == null) {
                    webController.loadUrl(launchedByIntent ? url : this.url);
                }

                // Runs straight after the load call, so it checks whatever getUrl reports at that
                // moment.
                updateBookmarkIcon();

                // Filled once here; in this file the field is set again only after an Enter
                // search.
                addressEditText.setText(webView.getUrl());

                addressEditText.setOnKeyListener(new View.OnKeyListener() {

                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Acts only on key-down of Enter or D-pad centre; every other key event
                        // returns false so the EditText handles it normally.
                        if ((event.getAction() == KeyEvent.ACTION_DOWN)
                                && ((keyCode == KeyEvent.KEYCODE_DPAD_CENTER) || (keyCode == KeyEvent.KEYCODE_ENTER))) {

                            // An empty field swallows the key without doing anything.
                            if (addressEditText.getText().toString().equals(""))
                                return true;

                            try {
                                // When offline, a toast is shown and no load is attempted.
                                if (!PremiumChecker.isNetworkAvailable(context)) {
                                    Toast.makeText(BrowserActivity.this, R.string.check_connection, Toast.LENGTH_SHORT)
                                            .show();
                                    return true;
                                }

                                InputMethodManager inputManager = (InputMethodManager) getSystemService(
                                        Context.INPUT_METHOD_SERVICE);

                                if (inputManager != null) {

                                    inputManager.hideSoftInputFromWindow(addressEditText.getWindowToken(), 0);
                                }

                                // Whatever is typed is always sent as a search query, even text
                                // that looks like an address, such as "example.com".
                                String url = "https://www.google.com/search?q=" + Uri.encode(addressEditText.getText().toString());

                                webController.loadUrl(url);

                                // Read right after loadUrl, so it shows the WebView's original URL
                                // at that moment.
                                addressEditText.setText(webView.getOriginalUrl());

                            } catch (Exception e) {
                                // A failure is only logged; the key is still reported as handled.
                                Log.d(browserLogTag, e.toString());
                            }

                            return true;
                        } else
                            return false;
                    }
                });
            } catch (Exception e) {
                // If anything in the setup above throws, the browser still loads the extras-based
                // address held in the field.
                webController.loadUrl(url);
            }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super.onKeyDown and returns false; every other key goes to
        // the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back first walks the WebView history (isBlocked goes back a page); the exit dialog
            // opens only when there is none left.
            if (webController != null && !webController.isBlocked()) {

                showConfirmDialog(BrowserActivity.this, getString(R.string.exit), getString(R.string.exit_browser), "5", "browser_act");
            }

        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Writes the WebView history into the same Bundle that onCreate passes to restoreState on
        // recreation.
        webView.saveState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The ad manager is paused and resumed in step with this activity's lifecycle.
        AdsManager.getInstance(this).onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        AdsManager.getInstance(this).onResume();
    }

    /**
     * onStart and onStop add nothing beyond the superclass.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
