/*
 * Transfers wallet money to another account identified by a phone number. onCreate binds the
 * views, shows the loading layout and asks the presenter for the balance, which arrives in
 * getWalletBalanceSucceed. Tapping the pay text runs doValidate, which also stores the cleaned
 * phone and amount into fields. Only when validation passes are those fields sent to
 * getTransferGiveOperateData. On success the screen shows a toast, calls
 * IntentUtils.notifyUpdateWallet and finishes.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.presenter.wallet.WalletDonationPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.WalletDonationView;

/**
 * 钱包转赠
 */
public class WalletDonationActivity extends BaseLoadMvpActivity<WalletDonationPresenter> implements WalletDonationView {
    private TextView tv_donation_balance;
    private EditText et_donation_account;
    private EditText et_donation_money;
    private TextView tv_donation_pay;

    /**
     * Both fields are overwritten on every doValidate call, even one that fails, and they are read
     * by the transfer request only right after a passing call.
     */
    private String phone;//手机号
    private String money;//金额

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_donation);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected WalletDonationPresenter createPresenter() {
        return new WalletDonationPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("钱包转赠", true);
        tv_donation_balance = findViewById(R.id.tv_donation_balance);
        et_donation_account = findViewById(R.id.et_donation_account);
        et_donation_money = findViewById(R.id.et_donation_money);
        tv_donation_pay = findViewById(R.id.tv_donation_pay);
        initStateLayout();

        tv_donation_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleClickUtil.isFastDoubleClick()) {
                    return;
                }
                // doValidate must run first because it fills phone and money; the request is sent
                // only when it returns true.
                if (doValidate()) {
                    mvpPresenter.getTransferGiveOperateData(money, phone);
                }
            }
        });
    }

    /**
     * method Description : 校验输入部分是否合法
     *
     * @return ：boolean
     */
    private boolean doValidate() {
        // All spaces are removed from the phone, so "123 4567 8901" becomes "12345678901", while
        // the amount is only trimmed at its ends.
        phone = et_donation_account.getText().toString().replace(" ", "");
        money = et_donation_money.getText().toString().trim();
        StringBuilder msg = new StringBuilder();

        // The checks are nested, so at most one message is collected, taken in this order: empty
        // phone, length not 11, first character not "1", empty amount. The amount is neither
        // parsed nor compared with the balance here.
        if (TextUtils.isEmpty(phone)) {
            msg.append("请输入手机号\n");
        } else {
            if (phone.length() != 11) {
                msg.append("请输入11位的手机号码\n");
            } else {
                if (!phone.substring(0, 1).equals("1")) {
                    msg.append("请输入正确的手机号码\n");
                } else {
                    if (TextUtils.isEmpty(money)) {
                        msg.append("请填写金额\n");
                    }
                }
            }
        }

        if (!TextUtils.isEmpty(msg)) {
            // Every message ends in "\n", so the last character is cut off before the text is
            // shown in the top toast.
            MyToast.showTopToast(WalletDonationActivity.this, R.id.layout_content, msg.substring(0, msg.length() - 1));
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getWalletBalanceData();
    }

    /**
     * method Description: 获取钱包余额成功
     */
    @Override
    public void getWalletBalanceSucceed(double money) {
        // The balance is shown with a "¥ " prefix and formatted by AppUtil.doubleToString.
        tv_donation_balance.setText("¥ "+ AppUtil.doubleToString(money));
    }

    /**
     * method Description: 钱包转赠成功
     */
    @Override
    public void getTransferGiveOperateSucceed() {
        MyToast.showCustomCenterToast(this, "转赠成功");
        // The update notice is sent before finish, while this activity still exists.
        IntentUtils.notifyUpdateWallet();
        finish();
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

    @Override
    public void showLayoutLoad() {
        // Unlike WalletActivity, a load-layout request here shows the progress dialog.
        showProgressDialog("加载中...");
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }
}
