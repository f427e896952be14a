/*
 * Shows the wallet's balance, four profit figures and two record lists, one for income and one for
 * expense, all filled by presenter callbacks. onCreate binds the views and adapters, shows the
 * loading layout, then getFirstData sends two requests to the presenter. Their results arrive in
 * getMySearchWalletInJSONSucceed and getMySearchWalletOutJSONSucceed, and each either replaces its
 * adapter's items or hides its list. The activity registers on the default EventBus in onCreate
 * and unregisters in onDestroy, so while it is alive a WalletEvent with what 1 re-runs both
 * requests. The two "more" links and the withdraw text open other screens.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.wallet.WalletInfo;
import com.fenberen.event.WalletEvent;
import com.fenberen.presenter.wallet.WalletPresenter;
import com.fenberen.ui.adapter.wallet.WalletHistoryAdapter;
import com.fenberen.ui.adapter.wallet.WalletOutAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.WalletView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的钱包
 */
public class WalletActivity extends BaseLoadMvpActivity<WalletPresenter> implements WalletView, View.OnClickListener {

    /**
     * Only tv_wallet_more1, tv_wallet_more2 and tv_wallet_cash get click listeners; the other text
     * views are only written from WalletInfo.
     */
    private TextView tv_wallet_balance, tv_wallet_cash, tv_wallet_today, tv_wallet_week, tv_wallet_month, tv_wallet_total,
            tv_wallet_more1, tv_wallet_more2;
    private RecyclerView recycle_wallet_benefit, recycle_wallet_expend;

    private WalletHistoryAdapter walletInAdapter;
    private WalletOutAdapter walletOutAdapter;

    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // EventBus's register throws if this subscriber is already registered, so the check guards
        // against a second registration of the same instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initUI must run before getFirstData, because the success callbacks write into the views
        // and adapters that initUI creates.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected WalletPresenter createPresenter() {
        return new WalletPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的钱包", true);

        tv_wallet_balance = findViewById(R.id.tv_wallet_balance);
        tv_wallet_cash = findViewById(R.id.tv_wallet_cash);

        tv_wallet_today = findViewById(R.id.tv_wallet_today);
        tv_wallet_week = findViewById(R.id.tv_wallet_week);
        tv_wallet_month = findViewById(R.id.tv_wallet_month);
        tv_wallet_total = findViewById(R.id.tv_wallet_total);

        tv_wallet_more1 = findViewById(R.id.tv_wallet_more1);
        tv_wallet_more2 = findViewById(R.id.tv_wallet_more2);

        recycle_wallet_benefit = findViewById(R.id.recycle_wallet_benefit);
        recycle_wallet_expend = findViewById(R.id.recycle_wallet_expend);

        initStateLayout();
        initRecyclerRecord();//初始化钱包收益的RecyclerView视图
        initRecyclerWalletOut();//初始化钱包支出的RecyclerView视图

        tv_wallet_more1.setOnClickListener(this);
        tv_wallet_more2.setOnClickListener(this);
        tv_wallet_cash.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtil.isFastDoubleClick()) {//防止快速重复点击
            return;
        }
        switch (v.getId()) {
            case R.id.tv_wallet_more1:
                // Each target screen is started with null extras, so it receives no data from this
                // screen.
                ActivityUtil.startActivity(WalletActivity.this, MoreIncomeListActivity.class, null);
                break;
            case R.id.tv_wallet_more2:
                ActivityUtil.startActivity(WalletActivity.this, MoreOutListActivity.class, null);
                break;
            case R.id.tv_wallet_cash:
                ActivityUtil.startActivity(WalletActivity.this, WithdrawActivity.class, null);
                break;
        }
    }

    /**
     * 初始化钱包收益的RecyclerView视图
     */
    private void initRecyclerRecord() {
        recycle_wallet_benefit.setLayoutManager(new LinearLayoutManager(this));
        walletInAdapter = new WalletHistoryAdapter(this);
        recycle_wallet_benefit.setAdapter(walletInAdapter);
    }

    /**
     * 初始化钱包支出的RecyclerView视图
     */
    private void initRecyclerWalletOut() {
        recycle_wallet_expend.setLayoutManager(new LinearLayoutManager(this));
        walletOutAdapter = new WalletOutAdapter(this);
        recycle_wallet_expend.setAdapter(walletOutAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Each request has its own success callback, and each callback touches only its own list,
        // so neither result depends on the other.
        mvpPresenter.getMySearchWalletInJSON(null);//获取我的钱包收益信息
        mvpPresenter.getMySearchWalletOutJSON();//获取我的钱包支出信息
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        // Only what == 1 is handled; any other value is ignored.
        switch (event.getWhat()) {
            case 1://更新钱包数据
                getFirstData();
                break;

        }
    }

    /**
     * method Description: 获取我的钱包收益信息成功
     */
    @Override
    public void getMySearchWalletInJSONSucceed(WalletInfo walletInfo) {
        // The balance is set exactly as returned, while each profit figure gets 元 appended; for
        // example, a day profit of 12.5 shows as "12.5元".
        tv_wallet_balance.setText(walletInfo.getMyWalletBalance());

        tv_wallet_today.setText(walletInfo.getDayProfit() + "元");
        tv_wallet_week.setText(walletInfo.getWeekProfit() + "元");
        tv_wallet_month.setText(walletInfo.getMonthProfit() + "元");
        tv_wallet_total.setText(walletInfo.getAllProfit() + "元");

        // A non-empty list replaces the adapter contents (clear, then addAll), so a refresh does
        // not stack duplicates. An empty list only hides the RecyclerView and leaves the previous
        // items in the adapter.
        if (walletInfo.getWalletHistoryData().getData().size() > 0) {
            recycle_wallet_benefit.setVisibility(View.VISIBLE);
            walletInAdapter.clear();
            walletInAdapter.addAll(walletInfo.getWalletHistoryData().getData());
        } else {
            recycle_wallet_benefit.setVisibility(View.GONE);
        }
    }

    /**
     * method Description: 获取我的钱包支出信息成功
     */
    @Override
    public void getMySearchWalletOutJSONSucceed(WalletInfo walletInfo) {
        // Same replace-or-hide rule as the income list, applied to the expense adapter.
        if (walletInfo.getWalletHistoryData().getData().size() > 0) {
            recycle_wallet_expend.setVisibility(View.VISIBLE);
            walletOutAdapter.clear();
            walletOutAdapter.addAll(walletInfo.getWalletHistoryData().getData());
        } else {
            recycle_wallet_expend.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in onCreate, so events stop reaching this instance once it is
        // destroyed.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Left empty, so a presenter request for the load layout changes nothing on this screen.
     */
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
        // Error codes are handed to the base class's commFailResult.
        commFailResult(errorCode);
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
}
