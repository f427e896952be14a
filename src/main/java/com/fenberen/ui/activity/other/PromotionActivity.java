/*
 * Loads a fixed promotion page into a WebView and handles two buttons. The add-cart button returns
 * to the main screen and posts a ForumDrawEvent. The pay button opens the VIP screen when logged
 * in, and otherwise shows a toast and opens third-party login. The view fields and the click
 * wiring come from PromotionActivity_ViewBinding when ButterKnife.bind runs.
 */
package com.fenberen.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.ButterKnife;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.event.ForumDrawEvent;
import com.fenberen.ui.base.SwipeBackActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;

import org.greenrobot.eventbus.EventBus;

public class PromotionActivity extends SwipeBackActivity {
    WebView webView;
    RoundTextView btnAddCart;
    RoundTextView btnToPay;

    private final String url = "https://i.store.example/wapPinLeaguer.html?showButton=1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        // Must follow setContentView, because binding looks up webView and both buttons in the
        // inflated layout; webView is null until then.
        ButterKnife.bind(this);

        initToolBar("PIN会员", true);

        webView.loadUrl(url);
        // Single-column layout and overview mode make the page fit the screen width.
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webView.getSettings().setLoadWithOverviewMode(true);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_add_cart:
                IntentUtils.redirectMain(this);
                EventBus.getDefault().post(new ForumDrawEvent(111, null));
                break;
            case R.id.btn_to_pay:
                // HomeApp.hasLogin is a static flag read at click time, so a login finished
                // elsewhere takes effect on the next tap.
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToVip(this);
                } else {
                    MyToast.showCustomCenterToast(this, "请先登录");
                    IntentUtils.redirectToThirdLogin(this, false);
                }
                break;
        }
    }
}
