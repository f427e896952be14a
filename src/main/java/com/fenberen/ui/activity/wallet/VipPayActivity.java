/*
 * Lets the user pay an order with Alipay or WeChat Pay. initData reads up to three serializable
 * extras, fills the amount, order number and description, and sets yakoolCoinOrderId. Taps on the
 * two icons switch isAliPay. Pay-now passes the id to the matching VipPayPresenter request. A
 * WeChat result stores its token on HomeApp, sends the WeChat request and finishes at once. An
 * Alipay result starts AliPay with the returned string; on success it toasts, notifies a VIP
 * update and closes both VipBuyActivity and this screen, and on failure it toasts and finishes.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.wechat.WXToken;
import com.fenberen.R;
import com.fenberen.ailpay.AliPay;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.fenberen.entity.wallet.WalletWeChatBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.entity.wallet.YakoolCoinOrderInfo;
import com.fenberen.presenter.wallet.VipPayPresenter;
import com.fenberen.ui.activity.personal.VipBuyActivity;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.WalletPayView;
import com.fenberen.wxapi.WXHelper;

/**
 * @describe 支付方式
 */

public class VipPayActivity extends BaseLoadMvpActivity<VipPayPresenter> implements WalletPayView, View.OnClickListener {
    private TextView tv_wallet_pay_amount;
    private TextView tv_wallet_pay_orderNo;
    private TextView tv_wallet_pay_name;
    private TextView tv_wallet_pay_money;
    private ImageView iv_wallet_aliPay;
    private ImageView iv_wallet_weChat;
    private TextView tv_wallet_payNow;

    /**
     * Starts as true, so pressing pay before choosing a method takes the Alipay path.
     */
    private boolean isAliPay = true;
    private YakoolCoinOrderInfo yakoolCoinOrderInfo;
    private YakoolCoinOrderBean yakoolCoinOrderBean;
    private BuyBrandVoucherDetailsInfo buyBrandVoucherDetailsInfo;
    /**
     * Starts as an empty string and is set only in initData. Pay-now sends whatever value it holds
     * at that moment.
     */
    private String yakoolCoinOrderId = "";
    private MyBrandVoucherData myBrandVoucherData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pay);
        initUI();
        initData();
    }

    @Override
    protected VipPayPresenter createPresenter() {
        return new VipPayPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("支付方式", true);

        tv_wallet_pay_amount = (TextView) findViewById(R.id.tv_wallet_pay_amount);
        tv_wallet_pay_orderNo = (TextView) findViewById(R.id.tv_wallet_pay_orderNo);
        tv_wallet_pay_name = (TextView) findViewById(R.id.tv_wallet_pay_name);
        tv_wallet_pay_money = (TextView) findViewById(R.id.tv_wallet_pay_money);
        iv_wallet_aliPay = (ImageView) findViewById(R.id.iv_wallet_aliPay);
        iv_wallet_weChat = (ImageView) findViewById(R.id.iv_wallet_weChat);
        tv_wallet_payNow = (TextView) findViewById(R.id.tv_wallet_payNow);

        iv_wallet_aliPay.setOnClickListener(this);
        iv_wallet_weChat.setOnClickListener(this);
        tv_wallet_payNow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // When the activity is started without extras, the bundle is null, every order field stays
        // unset, and the text views keep their layout defaults.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            yakoolCoinOrderBean = (YakoolCoinOrderBean) bundle.getSerializable("yakoolCoinOrderBean");
            buyBrandVoucherDetailsInfo = (BuyBrandVoucherDetailsInfo) bundle.getSerializable("buyBrandVoucherDetailsInfo");
            myBrandVoucherData = (MyBrandVoucherData) bundle.getSerializable("myBrandVoucherData");

            // The three checks run in order and each overwrites the same views and the id. If more
            // than one extra is present, buyBrandVoucherDetailsInfo wins over myBrandVoucherData,
            // which wins over yakoolCoinOrderBean.
            if (yakoolCoinOrderBean != null) {
                yakoolCoinOrderInfo = yakoolCoinOrderBean.getYakoolCoinOrder();
                // Prefixing "" turns any getter result into a String, so setText receives text and
                // never treats a number as a resource id.
                tv_wallet_pay_amount.setText("" + yakoolCoinOrderInfo.getTotalAmountString());
                tv_wallet_pay_orderNo.setText("" + yakoolCoinOrderInfo.getYakoolCoinOrderId());
                tv_wallet_pay_name.setText("" + yakoolCoinOrderInfo.getOrderDescription());
                tv_wallet_pay_money.setText("" + yakoolCoinOrderInfo.getTotalAmountString());
                yakoolCoinOrderId = "" + yakoolCoinOrderInfo.getYakoolCoinOrderId();
            }
            if (myBrandVoucherData != null) {
                tv_wallet_pay_amount.setText("" + myBrandVoucherData.getTotalAmountString());
                tv_wallet_pay_orderNo.setText("" + myBrandVoucherData.getYakoolCoinOrderId());
                tv_wallet_pay_name.setText("" + myBrandVoucherData.getOrderDescription());
                tv_wallet_pay_money.setText("" + myBrandVoucherData.getTotalAmountString());
                yakoolCoinOrderId = "" + myBrandVoucherData.getYakoolCoinOrderId();
            }
            if (buyBrandVoucherDetailsInfo != null) {
                // Display fields come from the nested order object, while the id set below is read
                // from buyBrandVoucherDetailsInfo itself.
                yakoolCoinOrderInfo = buyBrandVoucherDetailsInfo.getYakoolCoinOrder();
                tv_wallet_pay_amount.setText("" + yakoolCoinOrderInfo.getTotalAmountString());
                tv_wallet_pay_orderNo.setText("" + yakoolCoinOrderInfo.getYakoolCoinOrderId());
                tv_wallet_pay_name.setText("" + yakoolCoinOrderInfo.getOrderDescription());
                tv_wallet_pay_money.setText("" + yakoolCoinOrderInfo.getTotalAmountString());
                yakoolCoinOrderId = "" + buyBrandVoucherDetailsInfo.getYakoolCoinOrderId();
            }
        }
    }



    @Override
    public void onClick(View v) {
        // Rapid repeated taps return early, so one quick double tap on pay cannot send two payment
        // requests.
        if (DoubleClickUtil.isFastDoubleClick()) {//防抖动，连续点击
            return;
        }
        switch (v.getId()) {
            case R.id.iv_wallet_aliPay:
                // The two icons are always set as a pair, red on the chosen one and white on the
                // other, so the display matches isAliPay.
                isAliPay = true;
                iv_wallet_aliPay.setBackgroundResource(R.drawable.check_red_icon);
                iv_wallet_weChat.setBackgroundResource(R.drawable.check_white_icon);
                break;
            case R.id.iv_wallet_weChat:
                isAliPay = false;
                iv_wallet_weChat.setBackgroundResource(R.drawable.check_red_icon);
                iv_wallet_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                break;
            case R.id.tv_wallet_payNow:
                // The same yakoolCoinOrderId goes to either presenter request; only the payment
                // channel changes.
                if (isAliPay) {//支付宝
                    mvpPresenter.getSuperMemberAppAlipay(yakoolCoinOrderId);
                } else {
                    mvpPresenter.getSuperMemberAppWeChatPay(yakoolCoinOrderId);
                }
                break;
        }
    }


    /**
     * 充值订单支付-微信支付
     */
    @Override
    public void getAppWeChatPayForWalletSucceed(WalletWeChatBean walletWeChatBean) {
        // The server-signed parameters are stored in the shared HomeApp field with type 6 before
        // the request is sent, so any code that later reads HomeApp.wxToken sees this payment's
        // token.
        WXToken wxToken = walletWeChatBean.getSignParams();
        HomeApp.wxToken = wxToken;
        HomeApp.wxToken.setType(6);
        WXHelper.sendPayReq(wxToken);
        // The screen closes as soon as the WeChat request is sent, so the payment result is not
        // handled in this activity.
        finish();
    }


    /**
     * 充值订单支付-支付宝支付
     */
    @Override
    public void getRechargePayForWalletSucceed(String s) {
        // The string from the presenter is handed unchanged to AliPay.pay as the order data.
        AliPay(s);
    }

    private void AliPay(String s) {
        AliPay alipay = new AliPay(this, new AliPay.CallBack() {
            @Override
            public void success() {
                MyToast.showCustomCenterToast(VipPayActivity.this, "充值成功");
                IntentUtils.notifyUpdateVIP();
                // Both screens are closed by class through HomeApp instead of finish(), which also
                // removes the VIP purchase screen that led here.
                HomeApp.finishSingleActivityByClass(VipBuyActivity.class);
                HomeApp.finishSingleActivityByClass(VipPayActivity.class);
            }

            @Override
            public void fail() {
                MyToast.showCustomCenterToast(VipPayActivity.this, "充值失败");
                // On failure only this screen closes, leaving VipBuyActivity open for another
                // attempt.
                finish();
            }
        });
        alipay.pay(s);
    }


    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * The empty layout callbacks do nothing because this screen shows progress only through the
     * dialog in showLoad and hideLoad.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    /**
     * Errors reported through this callback are ignored, so a failed request shows nothing beyond
     * the dismissed progress dialog.
     */
    @Override
    public void showLayoutError(int errorCode) {

    }

}
