/*
 * Loads each tapped link in the same WebView and returns true, so the link is not handed on
 * elsewhere.
 */
package com.example.personal;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class NewsWebViewClient extends WebViewClient {

    final NewsActivity activity;

    NewsWebViewClient(NewsActivity newsactivity) {
        activity = newsactivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
