// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Chrome client that hands a page's file-upload request to the activity: openFileChooser (the
// hidden callback of Android before 5.0) to OpenFileChooserCallBack, onShowFileChooser (5.0 on)
// to LollipopFileCallBack.
package com.bdhome.bdsdk.webview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChromeClient extends WebChromeClient {

    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);
    }

    public interface LollipopFileCallBack {
        void lollipopFileCallBack(ValueCallback<Uri[]> uploadMsg);
    }

    private final OpenFileChooserCallBack openFileChooserCallBack;
    private final LollipopFileCallBack lollipopFileCallBack;

    public MyWebChromeClient(OpenFileChooserCallBack openFileChooserCallBack, LollipopFileCallBack lollipopFileCallBack) {
        this.openFileChooserCallBack = openFileChooserCallBack;
        this.lollipopFileCallBack = lollipopFileCallBack;
    }

    // Called by the web views of Android 4.1 to 4.4 (not an override: the method is hidden).
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     FileChooserParams fileChooserParams) {
        lollipopFileCallBack.lollipopFileCallBack(filePathCallback);
        return true;
    }
}
