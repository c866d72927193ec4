package web;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.daltenia.gallerylocker.hide.photo.video.browser.BrowserActivity;

/**
 * Keeps pages inside the browser's WebView and the screen in step with them: the address field
 * and spinner while a page loads, the bookmark icon once it has loaded.
 */
public class WebClient extends WebViewClient {
    public BrowserActivity activity;

    public WebClient(Activity activity, String url) {
        this.activity = (BrowserActivity) activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        activity.addressEditText.setText(url);
        activity.swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.swipeRefreshLayout.setRefreshing(false);
        activity.updateBookmarkIcon();
    }
}
