package web;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.daltenia.gallerylocker.hide.photo.video.R;

/**
 * Drives the activity's WebView through a WebClient.
 */
public class WebController {
    public WebView webView;
    public WebClient client;

    public WebController(Activity activity, WebClient client) {
        this.webView = activity.findViewById(R.id.webView);
        this.client = client;
    }

    public void init() {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(client);
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }

    /**
     * Takes the Back key while the page has history: goes back one page and answers true.
     */
    public boolean isBlocked() {
        if (!webView.canGoBack()) return false;
        webView.goBack();
        return true;
    }
}
