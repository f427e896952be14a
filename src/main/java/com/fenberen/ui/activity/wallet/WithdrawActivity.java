/*
 * Loads the withdrawable balance and the member's bank account through the presenter when the page
 * opens. The member then types an amount, or fills in the full balance, and submits a whole-yuan
 * withdrawal once it passes the local checks. The presenter calls back getWithdrawBalanceSucceed
 * with the balance and account, which sets the balance and memberId fields that submit later
 * reads. It calls getWithdrawBalanceSucceed2 once the application is accepted, which refreshes the
 * wallet and closes the page. Until the first callback arrives, balance is 0, so any positive
 * amount is refused as over the balance.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.Member;
import com.fenberen.presenter.wallet.WithdrawPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.WithdrawView;

/**
 * 提现: shows the withdrawable balance and the member's bank account, and applies for a
 * withdrawal of a whole amount not above the balance.
 */
public class WithdrawActivity extends BaseLoadMvpActivity<WithdrawPresenter> implements WithdrawView, View.OnClickListener {

    private TextView tv_withdraw_balance, tv_withdraw_bankName, tv_withdraw_bankAccount, tv_withdraw_all, tv_withdraw_ok;
    private EditText et_withdraw_money;

    /**
     * Replaced on each balance callback; both the 全部 button and the over-balance check in submit
     * read this value.
     */
    private long balance;//可提现金额（元）
    /**
     * Starts as the logged-in member's id from AppUtil and is replaced by the id the balance
     * callback returns when it carries member data.
     */
    private long memberId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw);
        initUI();
        // The loading layout is put up before the first request, so the page has something to show
        // while the balance loads.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("提现", true);
        tv_withdraw_balance = findViewById(R.id.tv_withdraw_balance);
        tv_withdraw_bankName = findViewById(R.id.tv_withdraw_bankName);
        tv_withdraw_bankAccount = findViewById(R.id.tv_withdraw_bankAccount);
        et_withdraw_money = findViewById(R.id.et_withdraw_money);
        tv_withdraw_all = findViewById(R.id.tv_withdraw_all);
        tv_withdraw_ok = findViewById(R.id.tv_withdraw_ok);
        initStateLayout();
        tv_withdraw_all.setOnClickListener(this);
        tv_withdraw_ok.setOnClickListener(this);
        memberId = AppUtil.getMemberId();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The same action submits withdrawals; an amount of 0 only reads the balance.
        mvpPresenter.getWithdrawYourMoneyData(0);
    }

    @Override
    public void onClick(View v) {
        // Taps that come within DoubleClickUtil's window are dropped, so a quick double tap on 确定
        // does not call submit twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_withdraw_all:
                // Fills the field with the whole balance as plain digits (a balance of 250 becomes
                // "250") and moves the cursor to the end.
                et_withdraw_money.setText("" + balance);
                et_withdraw_money.setSelection(et_withdraw_money.getText().length());
                break;
            case R.id.tv_withdraw_ok:
                submit();
                break;
        }
    }

    private void submit() {
        String money = et_withdraw_money.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            MyToast.showCustomCenterToast(this, "请填写提现金额！");
            return;
        }
        // Only whole numbers within int range parse. Input such as "10.5", or a value past
        // Integer.MAX_VALUE, throws and is treated as 0, which the next check rejects with the
        // same message as zero or negative input.
        int amount;
        try {
            amount = Integer.parseInt(money);
        } catch (NumberFormatException e) {
            amount = 0;
        }
        if (amount <= 0) {
            MyToast.showCustomCenterToast(this, "请输入正确的提现金额！");
            return;
        }
        // Compares against the last loaded balance: with a balance of 250, an entry of 300 stops
        // here, while 250 goes through.
        if (amount > balance) {
            MyToast.showCustomCenterToast(this, "可提现余额不足！");
            return;
        }
        // The progress dialog is shown before the request is sent; the success callback then
        // finishes the activity.
        showProgressDialog("请稍等...");
        mvpPresenter.getWithdrawYourMoneyData2(amount, memberId);
    }

    /**
     * method Description: 获取可提现金额和会员的银行账户成功
     */
    @Override
    public void getWithdrawBalanceSucceed(Member memberData, long balance, String balanceString) {
        // Stored before the views are updated, so a later 全部 or submit uses this balance. The
        // label prefers the server's formatted string and falls back to the raw number when that
        // string is null.
        this.balance = balance;
        tv_withdraw_balance.setText("¥ " + (balanceString == null ? "" + balance : balanceString));
        if (memberData != null) {
            memberId = memberData.getMemberId();
            // The bank line is the account name, plus the branch address in full-width brackets
            // when there is one: name A with address B gives "A（B）". A null name becomes empty
            // text.
            String bank = memberData.getBankAccountName() == null ? "" : memberData.getBankAccountName();
            if (!TextUtils.isEmpty(memberData.getBankAddress())) {
                bank += "（" + memberData.getBankAddress() + "）";
            }
            tv_withdraw_bankName.setText(bank);
            // An empty account number shows 未绑定银行卡 instead of a blank line.
            tv_withdraw_bankAccount.setText(TextUtils.isEmpty(memberData.getBankAccount()) ? "未绑定银行卡" : memberData.getBankAccount());
        }
    }

    /**
     * method Description: 提现申请成功
     */
    @Override
    public void getWithdrawBalanceSucceed2(String message) {
        MyToast.showCustomCenterToast(this, TextUtils.isEmpty(message) ? "提现申请已提交" : message);
        // Notifies wallet screens of the change through IntentUtils before this page closes.
        IntentUtils.notifyUpdateWallet();
        finish();
    }

    @Override
    public void showLoad() {
        // Progress dialog for presenter requests; hideLoad dismisses it.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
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
        // Errors go to the base class's shared failure handling, together with the code received.
        commFailResult(errorCode);
    }
}
