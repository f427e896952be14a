/*
 * Takes a recharge amount, plus a phone number in the for-others variant, and creates a coin order
 * that is then paid on the wallet payment page. isForOthers is the single switch: an override
 * returning true changes the title, shows the phone row, hides the for-others link and adds the
 * phone checks in submit. Typing an amount asks the presenter for the credited total, shown in
 * tv_recharge_achieve. getFirstData loads the proportion list into the adapter.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.wallet.AchieveTotalMoneyBean;
import com.fenberen.entity.wallet.RechargeProportionBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.presenter.wallet.WalletRechargePresenter;
import com.fenberen.ui.adapter.wallet.RechargeProportionAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.WalletRechargeView;

import java.util.List;

/**
 * 钱包充值: enter an amount, see what it brings in after the recharge proportions listed below,
 * then a coin order is created and paid on the wallet payment page (from 2: wallet recharge).
 */
public class WalletRechargeActivity extends BaseLoadMvpActivity<WalletRechargePresenter> implements WalletRechargeView, View.OnClickListener {

    private LinearLayout ll_recharge_phone;
    private EditText et_recharge_phone;
    private EditText et_recharge_money;
    private TextView tv_recharge_achieve, tv_recharge_next;
    private RecyclerView recycler_recharge_proportion;
    private RechargeProportionAdapter proportionAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected WalletRechargePresenter createPresenter() {
        return new WalletRechargePresenter(this, this);
    }

    /**
     * 帮他人充值 (WalletRechargeForOthersActivity) also asks for the phone of the member to top up.
     */
    protected boolean isForOthers() {
        return false;
    }

    @Override
    protected void initUI() {
        super.initUI();
        // isForOthers is read here from onCreate, so an override must not rely on state set later.
        initToolBar(isForOthers() ? "帮他人充值" : "钱包充值", true);
        ll_recharge_phone = findViewById(R.id.ll_recharge_phone);
        et_recharge_phone = findViewById(R.id.et_recharge_phone);
        et_recharge_money = findViewById(R.id.et_recharge_money);
        tv_recharge_achieve = findViewById(R.id.tv_recharge_achieve);
        tv_recharge_next = findViewById(R.id.tv_recharge_next);
        recycler_recharge_proportion = findViewById(R.id.recycler_recharge_proportion);
        initStateLayout();

        // The phone row shows only when recharging for others, and the toolbar link only when not.
        ll_recharge_phone.setVisibility(isForOthers() ? View.VISIBLE : View.GONE);
        if (!isForOthers()) {
            tv_delete.setVisibility(View.VISIBLE);
            tv_delete.setText("帮他人充值");
            tv_delete.setOnClickListener(this);
        }
        tv_recharge_next.setOnClickListener(this);

        recycler_recharge_proportion.setLayoutManager(new LinearLayoutManager(this));
        recycler_recharge_proportion.setNestedScrollingEnabled(false);
        proportionAdapter = new RechargeProportionAdapter(this);
        recycler_recharge_proportion.setAdapter(proportionAdapter);

        // Each valid amount asks what it brings in; an invalid one clears the line.
        et_recharge_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String money = s.toString().trim();
                // The old total is cleared first, so a stale value never sits next to new input;
                // e.g. "0" or "abc" leaves it blank and sends nothing.
                tv_recharge_achieve.setText("");
                if (parseMoney(money) > 0) {
                    // The trimmed text is sent as typed, e.g. "10.50", not the parsed double, and
                    // each edit with a positive value sends its own request.
                    mvpPresenter.getAchieveTotalMoneyData(money);
                }
            }
        });
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getRechargeProportionData();
    }

    @Override
    public void onClick(View v) {
        // A second tap inside the double-click window is dropped, so one tap cannot create two
        // orders.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_delete:
                ActivityUtil.startActivity(this, WalletRechargeForOthersActivity.class, null);
                break;
            case R.id.tv_recharge_next:
                submit();
                break;
        }
    }

    /**
     * Unparsable text counts as 0, which every caller treats as invalid; e.g. "" and "1.2.3" both
     * give 0.
     */
    private static double parseMoney(String money) {
        try {
            return Double.parseDouble(money);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void submit() {
        String phone = null;
        if (isForOthers()) {
            // Spaces anywhere are removed, so a number typed in 3-4-4 groups still counts as 11
            // digits.
            phone = et_recharge_phone.getText().toString().replace(" ", "");
            if (phone.isEmpty()) {
                MyToast.showCustomCenterToast(this, "请输入手机号码！");
                return;
            }
            // Only the length of 11 and the leading 1 are checked.
            if (phone.length() != 11 || !phone.startsWith("1")) {
                MyToast.showCustomCenterToast(this, "请输入正确的手机号！");
                return;
            }
        }
        String money = et_recharge_money.getText().toString().trim();
        // Empty and non-positive amounts get different toasts, and what is sent is the trimmed
        // text, not the parsed value.
        if (TextUtils.isEmpty(money)) {
            MyToast.showCustomCenterToast(this, "请填写充值金额！");
            return;
        }
        if (parseMoney(money) <= 0) {
            MyToast.showCustomCenterToast(this, "请输入正确的充值金额！");
            return;
        }
        showProgressDialog("请稍等...");
        // The presenter sends its second argument as the order's amount and its first as the
        // target telephone (none when recharging one's own wallet).
        mvpPresenter.getCreateYakoolCoinOrderData(phone, money);
    }

    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrder) {
        // Both the own and the for-others flows pay with source 2.
        IntentUtils.toWalletPayWay(this, 2, yakoolCoinOrder, false, false);
    }

    @Override
    public void getAchieveTotalMoneySuccessed(AchieveTotalMoneyBean achieveTotalMoney) {
        // The credited total's string form passes through AppUtil.subZeroAndDot after the 到账金额
        // label.
        tv_recharge_achieve.setText("到账金额：¥ " + AppUtil.subZeroAndDot("" + achieveTotalMoney.getTotalMoney()));
    }

    @Override
    public void getRechargeProportionSuccessed(List<RechargeProportionBean> listData) {
        // The proportion list replaces the adapter contents rather than adding to them.
        proportionAdapter.clear();
        proportionAdapter.addAll(listData);
    }

    @Override
    public void showLoad() {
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
        commFailResult(errorCode);
    }
}
