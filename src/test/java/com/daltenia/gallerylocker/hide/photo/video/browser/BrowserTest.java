/*
 * Tests the in-app browser and its bookmarks list. The browser is opened with a link, a VIEW
 * intent, a search text or no extra, and the WebView shadow reports what was loaded. Bookmarks are
 * toggled with the bookmark button and read back through the list screen's adapter and through
 * BrowserDao. Other tests check that back navigation works after the activity is recreated, and
 * that the bookmarks menu survives a restart. Each test starts on a new database.
 */
package com.daltenia.gallerylocker.hide.photo.video.browser;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;

import java.time.Duration;

import com.daltenia.gallerylocker.hide.photo.video.model.BrowserModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import app.database.BrowserDao;
import app.database.DatabaseHelper;

@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    @Before
    public void freshDatabase() {
        DatabaseHelper.instance = null;
    }

    private static ActivityController<BrowserActivity> browser(Intent intent) {
        // setup() runs the full start-up lifecycle, so the WebView exists and has been asked to
        // load its first page.
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup();
    }

    private static Intent link(String url) {
        // The link_text extra is the page the browser opens.
        return new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("link_text", url);
    }

    @Test
    public void aBookmarkSavedInTheBrowserShowsInTheBookmarksListAndTogglesOff() {
        // The apostrophe checks that the URL is stored and read back unchanged through the
        // database.
        String url = "https://example.org/it's";
        BrowserActivity browser = browser(link(url)).get();
        // The first click saves a bookmark, and the second click on the same page removes it.
        browser.browserOnclick(browser.bookmarkButton);

        BrowserLinksActivity links = Robolectric.buildActivity(BrowserLinksActivity.class).setup().get();
        // One second of looper time lets the list screen finish loading its cursor.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Cursor cursor = links.getAdapter().cursor;
        assertEquals(1, cursor.getCount());
        cursor.moveToFirst();
        assertEquals(url, new BrowserModel(cursor).browser_link_Url);

        browser.browserOnclick(browser.bookmarkButton);
        assertEquals(0, BrowserDao.getInstance().getAllLinks(DatabaseHelper.getInstance().getReadableDatabase()).getCount());
    }

    @Test
    public void aViewIntentLoadsItsUriAndNoExtraLoadsTheHomePage() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.org/page"));
        assertEquals("https://example.org/page", shadowOf(browser(view).get().webView).getLastLoadedUrl());
        Intent none = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        // With no extra and no data, the browser falls back to its home page.
        assertEquals("http://google.com", shadowOf(browser(none).get().webView).getLastLoadedUrl());
    }

    @Test
    public void aSearchIsSentWholeFromHomeAndFromTheAddressField() {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class).putExtra("search_text", "fish & chips");
        BrowserActivity browser = browser(home).get();
        // The whole search text is percent-encoded: spaces become %20 and the ampersand becomes
        // %26, so "& chips" is not cut off as a separate parameter.
        assertEquals("https://www.google.com/search?q=fish%20%26%20chips", shadowOf(browser.webView).getLastLoadedUrl());
        browser.addressEditText.setText("salt & vinegar");
        // Pressing Enter in the address field runs the same search path as a search_text extra.
        browser.addressEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("https://www.google.com/search?q=salt%20%26%20vinegar", shadowOf(browser.webView).getLastLoadedUrl());
    }

    @Test
    public void backAfterARestoreGoesBackAPage() {
        ActivityController<BrowserActivity> controller = browser(link("https://example.org/a"));
        ShadowWebView web = shadowOf(controller.get().webView);
        // Two history entries are pushed before recreate(), so back on the new instance is
        // expected to return to the first page.
        web.pushEntryToHistory("https://example.org/a");
        web.pushEntryToHistory("https://example.org/b");
        controller.recreate();

        BrowserActivity browser = controller.get();
        browser.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("https://example.org/a", browser.webView.getUrl());
    }

    @Test
    public void reopeningTheBookmarksListKeepsItsMenu() {
        ActivityController<BrowserLinksActivity> controller = Robolectric.buildActivity(BrowserLinksActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        int items = controller.get().getMenu().size();
        // A full pause, stop, restart, start and resume must leave the menu with the same number
        // of items, not more or fewer.
        controller.pause().stop().restart().start().resume();
        assertEquals(items, controller.get().getMenu().size());
    }
}
