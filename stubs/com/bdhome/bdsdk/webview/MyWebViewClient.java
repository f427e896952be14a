// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Web view client for the app's pages: http(s) links load inside the view, other schemes (tel:,
// mailto:, app links) go to whatever app handles them.
package com.bdhome.bdsdk.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MyWebViewClient extends WebViewClient {

    private final Context context;

    public MyWebViewClient(Context context) {
        this.context = context;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url == null) {
            return false;
        }
        if (url.startsWith("http://") || url.startsWith("https://")) {
            view.loadUrl(url);
            return true;
        }
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException ignored) {
            // No app for this scheme: the link does nothing.
        }
        return true;
    }
}
