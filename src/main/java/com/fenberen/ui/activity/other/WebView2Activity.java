package com.fenberen.ui.activity.other;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.bdhome.bdsdk.webview.MyWebViewClient;
import com.fenberen.R;
import com.fenberen.ui.base.SwipeBackActivity;

/**
 * 嵌入Web页面 (plain): shows a page such as "关于" with a load progress bar, without the file
 * upload and the service button of WebViewActivity. Same extras: loadUrl, title, withTitle.
 */
public class WebView2Activity extends SwipeBackActivity {

    private FrameLayout layoutWeb;
    private WebView webView;
    private ProgressBar progressWeb;

    private String loadUrl;
    private String title;
    private boolean withTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view2);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            bundle = new Bundle();
        }
        loadUrl = bundle.getString("loadUrl", "");
        title = bundle.getString("title", "");
        withTitle = bundle.getBoolean("withTitle", false);
    }

    @Override
    protected void initUI() {
        layoutWeb = (FrameLayout) findViewById(R.id.layout_web2);
        webView = (WebView) findViewById(R.id.webView2);
        progressWeb = (ProgressBar) findViewById(R.id.progress_web2);
        initToolBar(title, true);
        // Without a title the page takes the whole screen.
        if (!withTitle) {
            findViewById(R.id.toolbar_comm).setVisibility(View.GONE);
        }

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MyWebViewClient(this));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressWeb.setProgress(newProgress);
                progressWeb.setVisibility(newProgress < 100 ? View.VISIBLE : View.GONE);
            }
        });
        webView.loadUrl(loadUrl);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            layoutWeb.removeView(webView);
            webView.destroy();
        }
        super.onDestroy();
    }
}
