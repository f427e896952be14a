/*
 * Runs the payment screen for a merged payment: it loads the total, wallet balance, cash-voucher
 * balance and order ids, lets the user combine wallet and cash vouchers with one third-party
 * method, then submits. appSQPaymentSucceed fills the shared amount fields, and selectPayWay
 * recomputes the split and button text after every toggle. toPaySubmit either sends the balance
 * deductions through verificatePasswordData, whose callback returns a second payment id and may
 * then start third-party payment, or goes straight to PayWaySelected. Alipay results arrive
 * through a callback; ChinaPay results are read in onResume after the library activity returns.
 */
package com.fenberen.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chinapay.mobilepayment.activity.MainActivity;
import com.chinapay.mobilepayment.bean.OrderInfo;
import com.chinapay.mobilepayment.global.CPGlobalInfo;
import com.chinapay.mobilepayment.global.ResultInfo;
import com.chinapay.mobilepayment.utils.Utils;
import com.fenberen.R;
import com.fenberen.ailpay.AliPay;
import com.fenberen.entity.personal.MergeTotalPayInfo;
import com.fenberen.entity.wallet.WalletPayBean;
import com.fenberen.presenter.order.MergeOrderPayPresenter;
import com.fenberen.ui.adapter.personal.MergePayAdapter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MergeOrderPayView;
import com.fenberen.wxapi.WXHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for MergeOrderPayPresenter: it issues presenter requests, and the presenter
 * calls back through the MergeOrderPayView methods overridden here.
 */
public class MergeOrderPayActivity extends SwipeBackMvpActivity<MergeOrderPayPresenter> implements MergeOrderPayView, View.OnClickListener {

    private ImageView rb_order_merge_pay_wallet, rb_order_merge_pay_weiChat, rb_order_merge_pay_aliPay, rb_order_merge_pay_cp, rb_order_merge_pay_cash;
    private TextView tv_order_merge_wallet_deduction, tv_order_merge_needToPay, tv_order_merge_toPrice, tv_order_merge_wallet_balance, tv_order_merge_cash_balance, text_order_merge_cashPayPrice;
    private RecyclerView recycle_merge_order;
    private LinearLayout ll_order_merge_pay_wallet, ll_order_merge_pay_aliPay, ll_order_merge_pay_weiChat, ll_order_merge_pay_cp, ll_order_merge_wallet, ll_order_merge_pay_cash, ll_order_merge_cashPayedPrice;
    private int payWay = -1; // 支付宝：0    微信：1   云闪付：2
    private Button btn_pay;
    private MergePayAdapter mergePayAdapter;
    /**
     * Payment id from the launching intent; it is used for the initial load, for balance
     * deductions and for direct third-party payment.
     */
    private long paymentId;
    /**
     * Checkbox state of the wallet and cash-voucher rows, toggled in onClick; selectPayWay can
     * also clear isUsedWallet.
     */
    private boolean isUsedWallet = false;
    private boolean isUsedCash = false;
    /**
     * Derived by selectPayWay and toPaySubmit in the same units as amount: needPayPrice is what
     * remains after the voucher, endPayPrice is the third-party part, and needWalletPay and
     * needCashPay are the shown deductions.
     */
    private double needPayPrice = 0, endPayPrice = 0, needWalletPay = 0, needCashPay = 0;
    private int type;
    private int activityType;
    /**
     * Replaced by a fixed-size list built from the comma-split target id in appSQPaymentSucceed.
     */
    List<String> orderIdList = new ArrayList<>();

    /**
     * Values from the server response, shown divided by 100; all split arithmetic compares these
     * three.
     */
    private double amount, walletBalance, cashBalance;
    /**
     * Payment id returned by verificatePasswordData; redirects use it instead of paymentId
     * whenever a wallet or voucher was ticked.
     */
    private long secondPaymentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_merge_pay);
        // initData must run before initUI, because initUI sends paymentId to the presenter.
        initData();
        initUI();
    }

    @Override
    protected MergeOrderPayPresenter createPresenter() {
        return new MergeOrderPayPresenter(this, this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        paymentId = bundle.getLong("paymentId");
        activityType = bundle.getInt("activityType");
        // -1 means no third-party method is chosen, so PayWaySelected and the pay button text do
        // nothing for third-party payment until a row is tapped.
        payWay = -1;
    }

    @Override
    protected void initUI() {
        initToolBar("订单支付", true);
        recycle_merge_order = (RecyclerView) findViewById(R.id.recycle_merge_order);
        tv_order_merge_toPrice = (TextView) findViewById(R.id.tv_order_merge_toPrice);
        btn_pay = (Button) findViewById(R.id.btn_pay);

        ll_order_merge_wallet = (LinearLayout) findViewById(R.id.ll_order_merge_wallet);
        // Hidden until selectPayWay finds a wallet deduction above zero.
        ll_order_merge_wallet.setVisibility(View.GONE);

        tv_order_merge_wallet_deduction = (TextView) findViewById(R.id.tv_order_merge_wallet_deduction);
        tv_order_merge_needToPay = (TextView) findViewById(R.id.tv_order_merge_needToPay);
        ll_order_merge_pay_wallet = (LinearLayout) findViewById(R.id.ll_order_merge_pay_wallet);
        tv_order_merge_wallet_balance = findViewById(R.id.tv_order_merge_wallet_balance);
        rb_order_merge_pay_wallet = (ImageView) findViewById(R.id.rb_order_merge_pay_wallet);
        rb_order_merge_pay_aliPay = (ImageView) findViewById(R.id.rb_order_merge_pay_aliPay);
        rb_order_merge_pay_weiChat = (ImageView) findViewById(R.id.rb_order_merge_pay_weiChat);
        rb_order_merge_pay_cp = (ImageView) findViewById(R.id.rb_order_merge_pay_cp);
        ll_order_merge_pay_aliPay = (LinearLayout) findViewById(R.id.ll_order_merge_pay_aliPay);
        ll_order_merge_pay_weiChat = (LinearLayout) findViewById(R.id.ll_order_merge_pay_weiChat);
        ll_order_merge_pay_cp = (LinearLayout) findViewById(R.id.ll_order_merge_pay_cp);

        tv_order_merge_cash_balance = findViewById(R.id.tv_order_merge_cash_balance);
        rb_order_merge_pay_cash = findViewById(R.id.rb_order_merge_pay_cash);
        ll_order_merge_pay_cash = (LinearLayout) findViewById(R.id.ll_order_merge_pay_cash);
        text_order_merge_cashPayPrice = findViewById(R.id.text_order_merge_cashPayPrice);
        ll_order_merge_cashPayedPrice = (LinearLayout) findViewById(R.id.ll_order_merge_cashPayedPrice);

        btn_pay.setOnClickListener(this);
        ll_order_merge_pay_wallet.setOnClickListener(this);
        ll_order_merge_pay_aliPay.setOnClickListener(this);
        ll_order_merge_pay_weiChat.setOnClickListener(this);
        ll_order_merge_pay_cp.setOnClickListener(this);
        ll_order_merge_pay_cash.setOnClickListener(this);

        // Creates the adapter before the request below, because appSQPaymentSucceed clears and
        // refills it.
        setRecyclerPayOrder();
        showProgressDialog("加载中...");
        // The result arrives in appSQPaymentSucceed, and hideLoad dismisses the dialog.
        mvpPresenter.appMergePaymentJSON(paymentId);

    }

    /**
     * The four flag combinations exclude each other and no branch changes a flag, so exactly one
     * block runs. Each deduction call sends the full balance truncated to a long, with null for a
     * source that is not used, and the third argument is always null.
     */
    private void toPaySubmit() {
        if (isUsedCash && isUsedWallet) {
            if (cashBalance >= amount) {  // 现金券全部抵扣
                // longValue drops any fraction, so 1999.6 would be sent as 1999.
                long cash = new Double(cashBalance).longValue();

                mvpPresenter.verificatePasswordData(null, cash, null, paymentId);
            } else {
                // Example: amount 10000, cash 3000, wallet 5000 gives needPayPrice 7000; the
                // wallet cannot cover that, so endPayPrice becomes 2000 and a third-party method
                // is required.
                needPayPrice = amount - cashBalance;
                if (walletBalance >= needPayPrice) {  //  现金券加钱包全部抵扣
                    showProgressDialog("请稍后...");
                    long wallet = new Double(walletBalance).longValue();
                    long cash = new Double(cashBalance).longValue();
                    mvpPresenter.verificatePasswordData(wallet, cash, null, paymentId);
                } else {   //  先现金券和钱包抵扣，再第三方支付
                    needWalletPay = walletBalance;
                    endPayPrice = needPayPrice - walletBalance;

                    // When balances cannot cover the total, the user must pick a method before any
                    // deduction is sent, since the callback may need payWay.
                    if (payWay < 0) {
                        MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
                    } else { //  合并支付产生  paymentId，再第三方支付
                        showProgressDialog("请稍后...");
                        long wallet = new Double(walletBalance).longValue();
                        long cash = new Double(cashBalance).longValue();
                        mvpPresenter.verificatePasswordData(wallet, cash, null, paymentId);
                    }
                }
            }
        }

        if (isUsedCash && !isUsedWallet) {  // 只用了现金券
            if (cashBalance >= amount) {    //  现金券全部抵扣

                showProgressDialog("请稍后...");
                long cash = new Double(cashBalance).longValue();
                mvpPresenter.verificatePasswordData(null, cash, null, paymentId);
            } else {                                              //  先现金券抵扣，再第三方支付
                if (payWay < 0) {
                    MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
                } else {  //  合并支付产生  paymentId，再第三方支付
                    showProgressDialog("请稍后...");
                    long cash = new Double(cashBalance).longValue();
                    mvpPresenter.verificatePasswordData(null, cash, null, paymentId);
                }
            }
        }

        if (isUsedWallet && !isUsedCash) { // 只用了钱包
            if (walletBalance >= amount) {
                showProgressDialog("请稍后...");
                long wallet = new Double(walletBalance).longValue();
                mvpPresenter.verificatePasswordData(wallet, null, null, paymentId);
            } else {
                if (payWay < 0) {
                    MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
                } else { //  合并支付产生  paymentId，再第三方支付
                    showProgressDialog("请稍后...");
                    long wallet = new Double(walletBalance).longValue();
                    mvpPresenter.verificatePasswordData(wallet, null, null, paymentId);
                }
            }
        }

        // With no balance used, no deduction request is made and the original paymentId goes
        // straight to third-party payment.
        if (!isUsedCash && !isUsedWallet) {    // 没有用现金券 没有用钱包
            if (payWay < 0) {
                MyToast.showTopToast(this, R.id.layout_content, "请选择支付方式");
            } else {   //  直接第三方支付
                PayWaySelected(paymentId);
            }
        }

    }


    /**
     * Recomputes the whole split from scratch on each call, so the derived amounts are zeroed
     * first. Third-party listeners are reattached here because cleanOtherPay may have removed them
     * on an earlier call.
     */
    private void selectPayWay() {
        needPayPrice = 0;
        endPayPrice = 0;
        needWalletPay = 0;
        needCashPay = 0;
        ll_order_merge_pay_aliPay.setOnClickListener(this);
        ll_order_merge_pay_weiChat.setOnClickListener(this);
        ll_order_merge_pay_cp.setOnClickListener(this);

        // If the voucher alone covers the total, the wallet is unticked so only the voucher is
        // shown as used. Otherwise the voucher is spent in full first and the wallet covers as
        // much of the remainder as it can.
        if (isUsedCash && isUsedWallet) {
            if (cashBalance >= amount) {
                needCashPay = amount;
                isUsedWallet = false;
                rb_order_merge_pay_wallet.setBackgroundResource(R.drawable.check_white_icon);
                cleanOtherPay();
            } else {
                needCashPay = cashBalance;
                needPayPrice = amount - cashBalance;
                if (walletBalance >= needPayPrice) {  //  现金券加钱包全部抵扣
                    needWalletPay = needPayPrice;
                    cleanOtherPay();
                } else {   //  先现金券和钱包抵扣，再第三方支付
                    needWalletPay = walletBalance;
                    endPayPrice = needPayPrice - walletBalance;
                }
            }
        }

        // Example: amount 10000 with voucher 12000 gives needCashPay 10000 and endPayPrice 0; with
        // voucher 4000 it gives needCashPay 4000 and endPayPrice 6000.
        if (isUsedCash && !isUsedWallet) {  // 只用了现金券
            if (cashBalance >= amount) {    //  现金券全部抵扣
                needCashPay = amount;
                cleanOtherPay();
            } else {  //  先现金券抵扣，再第三方支付
                needCashPay = cashBalance;
                endPayPrice = amount - cashBalance;
            }
        }

        if (isUsedWallet && !isUsedCash) { // 只用了钱包
            if (walletBalance >= amount) { //  钱包 扣款
                needWalletPay = amount;
                cleanOtherPay();
            } else {              //  先钱包抵扣，再第三方支付
                needWalletPay = walletBalance;
                endPayPrice = amount - walletBalance;
            }
        }

        // Without either balance, the whole amount goes to the third-party method.
        if (!isUsedWallet && !isUsedCash) {    // 没有用现金券 没有用钱包
            endPayPrice = amount;
        }

        // Deduction rows are shown only for a positive amount, so unticking a balance hides its
        // row again.
        if (needWalletPay > 0) {
            ll_order_merge_wallet.setVisibility(View.VISIBLE);
            tv_order_merge_wallet_deduction.setText("¥ -" + AppUtil.subZeroAndDot(needWalletPay / 100 + ""));
        } else {
            ll_order_merge_wallet.setVisibility(View.GONE);
        }

        if (needCashPay > 0) {
            ll_order_merge_cashPayedPrice.setVisibility(View.VISIBLE);
            text_order_merge_cashPayPrice.setText("¥ -" + AppUtil.subZeroAndDot(needCashPay / 100 + ""));
        } else {
            ll_order_merge_cashPayedPrice.setVisibility(View.GONE);
        }

        // With a remainder but payWay still -1, no branch matches and the button keeps its
        // previous text.
        if (endPayPrice > 0) {
            if (payWay == 0) {
                btn_pay.setText("支付宝支付： ¥" + AppUtil.subZeroAndDot(endPayPrice / 100 + ""));
            } else if (payWay == 1) {
                btn_pay.setText("微信支付： ¥" + AppUtil.subZeroAndDot(endPayPrice / 100 + ""));
            } else if (payWay == 2) {
                btn_pay.setText("云闪付支付： ¥" + AppUtil.subZeroAndDot(endPayPrice / 100 + ""));
            }

        } else {
            // With no remainder, the label names the balance source and shows the full amount;
            // with nothing ticked, it falls back to a generic label.
            if (isUsedWallet && !isUsedCash) {
                btn_pay.setText("钱包支付： ¥" + AppUtil.subZeroAndDot(amount / 100 + ""));
            } else if (isUsedCash && !isUsedWallet) {
                btn_pay.setText("现金券支付： ¥" + AppUtil.subZeroAndDot(amount / 100 + ""));
            } else if (isUsedCash && isUsedWallet) {
                btn_pay.setText("现金券钱包混合支付： ¥" + AppUtil.subZeroAndDot(amount / 100 + ""));
            } else {
                btn_pay.setText("立即支付");
            }
        }
        // Shows only the third-party part, which is 0 when balances cover the total.
        tv_order_merge_needToPay.setText("¥ " + AppUtil.subZeroAndDot(endPayPrice / 100 + ""));
    }

    /**
     * Resets payWay to -1, unticks all third-party rows and detaches their listeners, so no method
     * can be chosen while balances cover the whole amount.
     */
    private void cleanOtherPay() {
        payWay = -1;
        rb_order_merge_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
        rb_order_merge_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
        rb_order_merge_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
        ll_order_merge_pay_aliPay.setOnClickListener(null);
        ll_order_merge_pay_weiChat.setOnClickListener(null);
        ll_order_merge_pay_cp.setOnClickListener(null);
    }

    /**
     * Stores the server totals and balances, shows the ChinaPay row only when its flag equals 1,
     * and shows wallet and voucher rows only for positive balances. It then fills the order list
     * and runs selectPayWay so the initial button and amounts match the untouched checkboxes.
     */
    @Override
    public void appSQPaymentSucceed(MergeTotalPayInfo mergeTotalPayInfo) {
        if (mergeTotalPayInfo.getChinaPay() == 1) {
            ll_order_merge_pay_cp.setVisibility(View.VISIBLE);
        } else {
            ll_order_merge_pay_cp.setVisibility(View.GONE);
        }
        tv_order_merge_toPrice.setText("¥ " + AppUtil.subZeroAndDot(mergeTotalPayInfo.getTotalAmount() / 100.0 + ""));
        amount = mergeTotalPayInfo.getTotalAmount();
        walletBalance = mergeTotalPayInfo.getBalance();
        cashBalance = mergeTotalPayInfo.getCash();
        tv_order_merge_wallet_balance.setText("余额： ¥ " + AppUtil.subZeroAndDot(walletBalance / 100 + ""));
        tv_order_merge_cash_balance.setText("余额： ¥ " + AppUtil.subZeroAndDot(cashBalance / 100 + ""));

        if (walletBalance > 0) {
            ll_order_merge_pay_wallet.setVisibility(View.VISIBLE);
        } else {
            ll_order_merge_pay_wallet.setVisibility(View.GONE);
        }

        if (cashBalance > 0) {
            ll_order_merge_pay_cash.setVisibility(View.VISIBLE);
        } else {
            ll_order_merge_pay_cash.setVisibility(View.GONE);
        }

        String orderId = mergeTotalPayInfo.getTargetId();
        // Example: "A,B" yields two adapter items; an empty string yields one empty item, because
        // split returns a single empty element.
        orderIdList = Arrays.asList(orderId.split(","));
        mergePayAdapter.clear();
        mergePayAdapter.addAll(orderIdList);

        selectPayWay();
    }

    /**
     * With a remaining amount above zero, third-party payment starts with the new payment id;
     * otherwise the balances settled it and the result screen opens as a success.
     */
    @Override
    public void verificatePasswordDataSucceed(WalletPayBean walletPayBean) {
        secondPaymentId = walletPayBean.getPaymentId();
        if (walletPayBean.getNeedPayAmount() > 0) {  //需要第三方
            PayWaySelected(walletPayBean.getPaymentId());
        } else {  //不需要第三方
            IntentUtils.redirectPayEntry(this, true, secondPaymentId, activityType, true);
        }
    }

    /**
     * Passes the signed order to the ChinaPay library activity as JSON together with mode; the
     * outcome is read back in onResume through Utils.getResultInfo.
     */
    @Override
    public void cpPaySucceed(OrderInfo orderInfo) {
        Utils.setPackageName(getPackageName());
        String orderJson = toJson(orderInfo).toString();
        Log.d("云闪付", "---s---->" + orderJson);

        Intent intent = new Intent(MergeOrderPayActivity.this, MainActivity.class);
        intent.putExtra("orderInfo", orderJson);
        intent.putExtra("mode", mode);

        startActivity(intent);
    }

    /**
     * Copies each OrderInfo field under its own key. If a put throws, the stack trace is printed
     * and the object is returned with only the fields set so far.
     */
    private JSONObject toJson(OrderInfo bean) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Version", bean.getVersion());
            jsonObject.put("BusiType", bean.getBusiType());
            jsonObject.put("MerId", bean.getMerId());
            jsonObject.put("MerBgUrl", bean.getMerBgUrl());
            jsonObject.put("RemoteAddr", bean.getRemoteAddr());
            jsonObject.put("MerOrderNo", bean.getMerOrderNo());
            jsonObject.put("OrderAmt", bean.getOrderAmt());
            jsonObject.put("TranDate", bean.getTranDate());
            jsonObject.put("TranTime", bean.getTranTime());
            jsonObject.put("AccessType", bean.getAccessType());
            jsonObject.put("InstuId", bean.getInstuId());
            jsonObject.put("AcqCode", bean.getAcqCode());
            jsonObject.put("TranType", bean.getTranType());
            jsonObject.put("CurryNo", bean.getCurryNo());
            jsonObject.put("SplitType", bean.getSplitType());
            jsonObject.put("SplitMethod", bean.getSplitMethod());
            jsonObject.put("MerSplitMsg", bean.getMerSplitMsg());
            jsonObject.put("BankInstNo", bean.getBankInstNo());
            jsonObject.put("MerPageUrl", bean.getMerPageUrl());
            jsonObject.put("CommodityMsg", bean.getCommodityMsg());
            jsonObject.put("MerResv", bean.getMerResv());
            jsonObject.put("TranReserved", bean.getTranReserved());
            jsonObject.put("CardTranData", bean.getCardTranData());
            jsonObject.put("PayTimeOut", bean.getPayTimeOut());
            jsonObject.put("TimeStamp", bean.getTimeStamp());
            jsonObject.put("RiskData", bean.getRiskData());
            jsonObject.put("Signature", bean.getSignature());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject;
    }

    private void setRecyclerPayOrder() {
        recycle_merge_order.setLayoutManager(new LinearLayoutManager(this));
        mergePayAdapter = new MergePayAdapter(MergeOrderPayActivity.this);
        recycle_merge_order.setAdapter(mergePayAdapter);
    }

    /**
     * Wallet and voucher rows toggle their flag and icon; third-party rows set payWay and mark
     * only their own icon. Every selection then recomputes the split through selectPayWay.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ll_order_merge_pay_wallet:
                if (isUsedWallet) {
                    isUsedWallet = false;
                    rb_order_merge_pay_wallet.setBackgroundResource(R.drawable.check_white_icon);
                } else {
                    isUsedWallet = true;
                    rb_order_merge_pay_wallet.setBackgroundResource(R.drawable.check_red_icon);
                }
                selectPayWay();
                break;

            case R.id.ll_order_merge_pay_aliPay:
                payWay = 0;
                rb_order_merge_pay_aliPay.setBackgroundResource(R.drawable.check_red_icon);
                rb_order_merge_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
                rb_order_merge_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
                selectPayWay();
                break;

            case R.id.ll_order_merge_pay_weiChat:
                payWay = 1;
                rb_order_merge_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                rb_order_merge_pay_cp.setBackgroundResource(R.drawable.check_white_icon);
                rb_order_merge_pay_weiChat.setBackgroundResource(R.drawable.check_red_icon);
                selectPayWay();
                break;

            case R.id.ll_order_merge_pay_cp:
                payWay = 2;
                rb_order_merge_pay_aliPay.setBackgroundResource(R.drawable.check_white_icon);
                rb_order_merge_pay_weiChat.setBackgroundResource(R.drawable.check_white_icon);
                rb_order_merge_pay_cp.setBackgroundResource(R.drawable.check_red_icon);
                selectPayWay();
                break;

            case R.id.ll_order_merge_pay_cash:
                if (isUsedCash) {
                    isUsedCash = false;
                    rb_order_merge_pay_cash.setBackgroundResource(R.drawable.check_white_icon);
                } else {
                    isUsedCash = true;
                    rb_order_merge_pay_cash.setBackgroundResource(R.drawable.check_red_icon);
                }
                selectPayWay();
                break;

            // Submitting uses whatever state selectPayWay last left, including a wallet flag it
            // may have cleared.
            case R.id.btn_pay:
                toPaySubmit();
                break;
        }
    }

    /**
     * payWay selects the method: 0 Alipay, 1 WeChat, 2 ChinaPay. With -1 no branch runs and
     * nothing happens.
     */
    public void PayWaySelected(long paymentId) {
        if (payWay == 0) {
            showProgressDialog("支付中...");
            mvpPresenter.consolidatedForAlipayRequest(paymentId);
        } else if (payWay == 1) {
            // WeChat payment is requested only when the app is installed and reports pay support;
            // otherwise a toast explains why nothing happens.
            if (WXHelper.isWXAppInstalled()) {
                if (WXHelper.checkWXPaySupport()) {
                    showProgressDialog("支付中...");
                    mvpPresenter.appConsolidatedForWeChatPayJSON(paymentId);
                } else {
                    MyToast.showTopToast(MergeOrderPayActivity.this, R.id.layout_content, getResources().getString(R.string.wx_not_support));
                }
            } else {
                MyToast.showTopToast(MergeOrderPayActivity.this, R.id.layout_content, getResources().getString(R.string.no_install_wx));
            }
        } else if (payWay == 2) {
            // ChinaPay takes the id as a string and shows no progress dialog; its reply arrives in
            // cpPaySucceed.
            mvpPresenter.cpPayReq(paymentId + "");
        }
    }

    /**
     * Hands the request string from the presenter to the Alipay helper.
     */
    @Override
    public void aliPaySuccess(String aliPayRequest) {
        AliPay(aliPayRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoad() {

    }

    /**
     * Dismisses the dialog opened before each presenter request; showLoad shows nothing.
     */
    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Both outcomes open the result screen, differing only in the success flag. The id matches the
     * one that was paid: the original one when no balance was ticked, otherwise the one returned
     * by verificatePasswordData.
     */
    private void AliPay(String aliPayRequest) {
        new AliPay(MergeOrderPayActivity.this, new AliPay.CallBack() {
            @Override
            public void success() {
                if (!isUsedWallet && !isUsedCash) {
                    IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, true, paymentId, activityType, true);
                } else {
                    IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, true, secondPaymentId, activityType, true);
                }
            }

            @Override
            public void fail() {
                if (!isUsedWallet && !isUsedCash) {
                    IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, false, paymentId, activityType, true);
                } else {
                    IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, false, secondPaymentId, activityType, true);
                }
            }
        }).pay(aliPayRequest);
    }

    /**
     * Passed unchanged as the mode extra to the ChinaPay activity.
     */
    private String mode = "00";

    /**
     * A non-null result from the ChinaPay library means that payment flow has returned. A null or
     * empty response code does nothing, "0000" with order info opens the result screen as success,
     * and any other code opens it as failure. The id follows the same rule as the Alipay callback.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.getResultInfo() != null) {
            ResultInfo resultInfo = Utils.getResultInfo();

            if (resultInfo.getRespCode() == null || resultInfo.getRespCode().equals("")) {
            } else if (resultInfo.getRespCode().equals("0000")) {
                Utils.getResultInfo();
                String orderinfo = ResultInfo.getOrderInfo();
                if (orderinfo != null) {
                    if (!isUsedWallet && !isUsedCash) {
                        IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, true, paymentId, activityType, true);
                    } else {
                        IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, true, secondPaymentId, activityType, true);
                    }
                    Log.d("云闪付", "--1-->应答码：" + resultInfo.getRespCode() +
                            "\n应答描述:" + resultInfo.getRespDesc() +
                            "\n详细结果：" + orderinfo);
                }
            } else {
                if (!isUsedWallet && !isUsedCash) {
                    IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, false, paymentId, activityType, true);
                } else {
                    IntentUtils.redirectPayEntry(MergeOrderPayActivity.this, false, secondPaymentId, activityType, true);
                }
                Log.d("云闪付", "---2--->应答码：" + resultInfo.getRespCode() +
                        "\n应答描述:" + resultInfo.getRespDesc());
            }

        }

        // Called on each resume, whether or not a ChinaPay result was present.
        CPGlobalInfo.init();
    }


}
