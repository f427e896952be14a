/*
 * Pays a coin-store order passed in the intent extras, using Alipay by default or WeChat Pay once
 * that icon is tapped. initData reads the serialized order bean and the from code, shows the
 * total, order number, description and unpaid remainder, and keeps the order id as a string. Pay
 * now asks the presenter for signed parameters for the selected channel. The Alipay reply starts
 * the AliPay wrapper, and from then decides which screens close and which result screen opens. The
 * WeChat reply is put in HomeApp.wxToken with a type picked from from, sent through WXHelper, and
 * this screen finishes at once.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.ailpay.AliPay;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.wallet.WalletWeChatBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.entity.wallet.YakoolCoinOrderInfo;
import com.fenberen.presenter.wallet.WalletPayPresenter;
import com.fenberen.ui.activity.coupon.CouponActivity;
import com.fenberen.ui.activity.coupon.PurchaseVouchersActivity;
import com.fenberen.ui.activity.coupon.SelectCouponActivity;
import com.fenberen.ui.activity.home2.OffLineShopPayActivity;
import com.fenberen.ui.activity.home2.VideoBuyActivity;
import com.fenberen.ui.activity.recharge.ElectricityRechargeActivity;
import com.fenberen.ui.activity.recharge.ElectricityRechargeReportActivity;
import com.fenberen.ui.activity.recharge.PhoneRechargeActivity;
import com.fenberen.ui.activity.recharge.PhoneRechargeReportActivity;
import com.fenberen.ui.activity.recharge.VideoRechargeReportActivity;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.WalletPayView;
import com.fenberen.wxapi.WXHelper;

/**
 * 钱包支付页，通过支付宝或微信支付yakoolCoinOrderBean中的订单
 */
public class WalletPayActivity extends BaseLoadMvpActivity<WalletPayPresenter> implements WalletPayView, View.OnClickListener {

    private TextView tv_wallet_pay_amount, tv_wallet_pay_orderNo, tv_wallet_pay_name, tv_wallet_pay_money, tv_wallet_payNow;
    private ImageView iv_wallet_aliPay, iv_wallet_weChat;

    private YakoolCoinOrderBean yakoolCoinOrderBean;//币商城订单
    private YakoolCoinOrderInfo yakoolCoinOrderInfo;//币商城订单信息

    /**
     * Read with Bundle.getInt, so a missing extra gives 0; like 2 or any code not listed, it falls
     * into the wallet-recharge branches.
     */
    private int from;// 从哪个界面过来的 1. 购物券, 3. 话费, 4. 缴费, 5. 视频充值, 6. 门店支付, 其它. 钱包充值
    /**
     * Both flags are read only when from is 1: copied into the WeChat token and checked in the
     * Alipay success handler.
     */
    private boolean isFromSelectVoucher = false;
    private boolean isFromSubmitOrder = false;
    private boolean isAliPay = true;//默认为支付宝支付，支付宝支付值为true，微信支付值为false

    /**
     * Stays "" when there are no extras or the bean holds no order info, and pay now then sends ""
     * as the order id.
     */
    private String yakoolCoinOrderId = ""; //订单号

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_pay);
        initUI();
        initData();
    }

    @Override
    protected WalletPayPresenter createPresenter() {
        return new WalletPayPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("支付方式", true);
        tv_wallet_pay_amount = findViewById(R.id.tv_wallet_pay_amount);
        tv_wallet_pay_orderNo = findViewById(R.id.tv_wallet_pay_orderNo);
        tv_wallet_pay_name = findViewById(R.id.tv_wallet_pay_name);
        tv_wallet_pay_money = findViewById(R.id.tv_wallet_pay_money);

        iv_wallet_aliPay = findViewById(R.id.iv_wallet_aliPay);
        iv_wallet_weChat = findViewById(R.id.iv_wallet_weChat);
        tv_wallet_payNow = findViewById(R.id.tv_wallet_payNow);

        iv_wallet_aliPay.setOnClickListener(this);
        iv_wallet_weChat.setOnClickListener(this);
        tv_wallet_payNow.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // The bean is dereferenced on the next line, so whenever extras exist they must
            // contain "yakoolCoinOrderBean".
            yakoolCoinOrderBean = (YakoolCoinOrderBean) extras.getSerializable("yakoolCoinOrderBean");
            if (yakoolCoinOrderBean.getYakoolCoinOrder() != null) {
                yakoolCoinOrderInfo = yakoolCoinOrderBean.getYakoolCoinOrder();
                tv_wallet_pay_amount.setText(AppUtil.subZeroAndDot(yakoolCoinOrderInfo.getTotalAmount() + ""));
                tv_wallet_pay_orderNo.setText(yakoolCoinOrderInfo.getYakoolCoinOrderId() + "");
                tv_wallet_pay_name.setText(yakoolCoinOrderInfo.getOrderDescription());

                //要支付的金额
                double needPay = yakoolCoinOrderInfo.getTotalAmount() - yakoolCoinOrderInfo.getPayedAmount();
                // Unpaid remainder = total - already paid; for example, 100.0 total with 30.0 paid
                // gives 70.0, passed to subZeroAndDot as the string "70.0".
                tv_wallet_pay_money.setText("¥ " + AppUtil.subZeroAndDot(needPay + ""));

                yakoolCoinOrderId = yakoolCoinOrderInfo.getYakoolCoinOrderId() + "";
            }
            // from is read even when the order info is null.
            from = extras.getInt("from");
        }
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtil.isFastDoubleClick()) {//防止快速重复点击
            return;
        }
        switch (v.getId()) {
            case R.id.iv_wallet_aliPay:
                // The tapped icon gets check_red_icon and the other gets check_white_icon, so the
                // two icons act as a radio pair; isAliPay alone decides which request pay now
                // sends.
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
                //去调用支付宝充值接口或者微信支付接口
                if (isAliPay) {
                    // Only the selected channel's request is sent; its reply comes back in
                    // getRechargePayForWalletSucceed or getAppWeChatPayForWalletSucceed.
                    mvpPresenter.getRechargePayForWalletData(yakoolCoinOrderId);// 获取支付宝充值方式支付
                } else {
                    mvpPresenter.getAppWeChatPayForWalletData(yakoolCoinOrderId);// 获取微信充值方式支付
                }
                break;
        }
    }

    /**
     * method Description: 微信支付参数回调
     */
    @Override
    public void getAppWeChatPayForWalletSucceed(WalletWeChatBean bean) {
        // The sign params are stored in the shared HomeApp.wxToken, and from picks the type: 1→4,
        // 3→7, 4→8, 5→9, 6→10, anything else →3. Only type 4 also carries the two voucher flags.
        HomeApp.wxToken = bean.getSignParams();
        if (from == 1) {//购物券
            HomeApp.wxToken.setType(4);
            HomeApp.wxToken.setFromSubmitOrder(isFromSubmitOrder);
            HomeApp.wxToken.setFromSelectVoucher(isFromSelectVoucher);
        } else if (from == 3) {//话费充值
            HomeApp.wxToken.setType(7);
        } else if (from == 4) {//缴费
            HomeApp.wxToken.setType(8);
        } else if (from == 5) {//视频充值
            HomeApp.wxToken.setType(9);
        } else if (from == 6) {//门店支付
            HomeApp.wxToken.setType(10);
        } else {//钱包充值
            HomeApp.wxToken.setType(3);
        }

        // Right after the request is sent this screen finishes, so it handles no WeChat success or
        // failure itself; the token left in HomeApp.wxToken carries the type and voucher flags.
        WXHelper.sendPayReq(HomeApp.wxToken);

        finish();
    }

    /**
     * method Description: 支付宝支付参数回调
     */
    @Override
    public void getRechargePayForWalletSucceed(String signParams) {
        AliPay(signParams);
    }

    /**
     * method Description : 支付宝支付
     */
    private void AliPay(String result) {
        // The callback chooses what happens next: fail shows a toast and finishes this screen,
        // while success dispatches on from.
        AliPay pay = new AliPay(this, new AliPay.CallBack() {
            @Override
            public void success() {
                MyToast.showCustomCenterToast(WalletPayActivity.this, "充值成功");
                // With isFromSubmitOrder, this screen and the voucher-purchase screen close (plus
                // SelectCouponActivity when isFromSelectVoucher), then notifyCoupon("toBuy", null)
                // is sent. Otherwise CouponActivity closes too, notifyUpdateVoucher is called and
                // a new CouponActivity is started.
                if (from == 1) {//购物券购买
                    if (isFromSubmitOrder) {
                        HomeApp.finishSingleActivityByClass(WalletPayActivity.class);//关闭钱包支付选择
                        HomeApp.finishSingleActivityByClass(PurchaseVouchersActivity.class);//关闭购买购物券界面
                        if (isFromSelectVoucher) {
                            HomeApp.finishSingleActivityByClass(SelectCouponActivity.class);//关闭选择卡券界面
                        }
                        IntentUtils.notifyCoupon("toBuy", null);
                    } else {
                        HomeApp.finishSingleActivityByClass(CouponActivity.class);//关闭卡券界面
                        HomeApp.finishSingleActivityByClass(WalletPayActivity.class);//关闭钱包支付选择
                        HomeApp.finishSingleActivityByClass(PurchaseVouchersActivity.class);//关闭购买购物券界面
                        IntentUtils.notifyUpdateVoucher();//刷新卡券界面
                        ActivityUtil.startActivity(WalletPayActivity.this,CouponActivity.class,null);
                    }
                } else if (from == 3){//话费充值
                    // Codes 3, 4 and 5 follow one pattern: close the screen that led here, close
                    // this one, then open the matching report screen.
                    HomeApp.finishSingleActivityByClass(PhoneRechargeActivity.class);
                    HomeApp.finishSingleActivityByClass(WalletPayActivity.class);

                    ActivityUtil.startActivity(WalletPayActivity.this, PhoneRechargeReportActivity.class, null);
                } else if (from == 4){//缴费
                    HomeApp.finishSingleActivityByClass(ElectricityRechargeActivity.class);
                    HomeApp.finishSingleActivityByClass(WalletPayActivity.class);

                    ActivityUtil.startActivity(WalletPayActivity.this, ElectricityRechargeReportActivity.class, null);
                } else if (from == 5){//视频充值页
                    HomeApp.finishSingleActivityByClass(VideoBuyActivity.class);
                    HomeApp.finishSingleActivityByClass(WalletPayActivity.class);

                    ActivityUtil.startActivity(WalletPayActivity.this, VideoRechargeReportActivity.class, null);
                } else if (from == 6){//门店支付成功页
                    HomeApp.finishSingleActivityByClass(OffLineShopPayActivity.class);
                    HomeApp.finishSingleActivityByClass(WalletPayActivity.class);

                    // The store-payment branch passes the original order bean on to the success
                    // page.
                    IntentUtils.goToOrderPaySucceedActivity(WalletPayActivity.this, yakoolCoinOrderBean);
                }else{//钱包充值成功
                    // The wallet-recharge branch opens no new screen; it sends the wallet update
                    // notice and closes the recharge, this, and recharge-for-others screens.
                    IntentUtils.notifyUpdateWallet();
                    HomeApp.finishSingleActivityByClass(WalletRechargeActivity.class);//钱包充值页
                    HomeApp.finishSingleActivityByClass(WalletPayActivity.class);//关闭钱包支付选择
                    HomeApp.finishSingleActivityByClass(WalletRechargeForOthersActivity.class);//帮他人充值界面
                }
            }

            @Override
            public void fail() {
                MyToast.showCustomCenterToast(WalletPayActivity.this, "充值失败");
                finish();
            }
        });
        // The payment is started only after the callback is attached, so any result reaches the
        // handler above.
        pay.pay(result);
    }


    /**
     * 显示加载进度
     */
    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    /**
     * 隐藏加载进度
     */
    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * All four layout-state callbacks are empty; this screen shows progress only through the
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

    @Override
    public void showLayoutError(int errorCode) {

    }
}
