/*
 * Shows a cash-back summary (today, last 7 days, this month, total) above a short history list,
 * with a link to the full list screen. Data is requested in onCreate and again whenever a
 * WalletEvent with what equal to 1 arrives on the main thread. EventBus registration in onCreate
 * is paired with unregistration in onDestroy. Results arrive in getMySearchWalletInJSONSucceed,
 * and the outgoing-wallet callback is left empty.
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
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.WalletView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CashBackActivity extends BaseLoadMvpActivity<WalletPresenter> implements WalletView, View.OnClickListener {

    private TextView tv_cash_today;//今日收益
    private TextView tv_cash_week;//近7日
    private TextView tv_cash_month;//本月
    private TextView tv_cash_total;//总收益
    private TextView tv_cash_more1;//明细
    private RecyclerView recycle_cash_benefit;
    private WalletHistoryAdapter walletInAdapter;
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_back);
        // EventBus throws if the same subscriber registers twice, so the check keeps registration
        // to once.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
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
        initToolBar("消费返现", true);
        tv_cash_today = (TextView) findViewById(R.id.tv_cash_today);
        tv_cash_week = (TextView) findViewById(R.id.tv_cash_week);
        tv_cash_month = (TextView) findViewById(R.id.tv_cash_month);
        tv_cash_total = (TextView) findViewById(R.id.tv_cash_total);
        tv_cash_more1 = (TextView) findViewById(R.id.tv_cash_more1);
        recycle_cash_benefit = (RecyclerView) findViewById(R.id.recycle_cash_benefit);
        initStateLayout();
        initRecyclerRecord();
        tv_cash_more1.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped, so the list screen is not opened twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_cash_more1:
                ActivityUtil.startActivity(this, CashBackListActivity.class, null);
                break;
        }
    }

    private void initRecyclerRecord() {
        recycle_cash_benefit.setLayoutManager(new LinearLayoutManager(this));
        walletInAdapter = new WalletHistoryAdapter(this);
        recycle_cash_benefit.setAdapter(walletInAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getMySearchWalletInJSON(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        // Only what == 1 triggers a reload; events with any other value are ignored.
        // ThreadMode.MAIN delivers the event on the UI thread, where the reload and the resulting
        // view updates run.
        if (event.getWhat() == 1) {
            getFirstData();
        }
    }

    @Override
    public void getMySearchWalletOutJSONSucceed(WalletInfo info) {

    }


    @Override
    public void getMySearchWalletInJSONSucceed(WalletInfo info) {
        // Amounts are shown exactly as the getters return them, with "元" appended and no number
        // formatting.
        tv_cash_today.setText(info.getDayProfit() + "元");
        tv_cash_week.setText(info.getWeekProfit() + "元");
        tv_cash_month.setText(info.getMonthProfit() + "元");
        tv_cash_total.setText(info.getAllProfit() + "元");
        // getWalletHistoryData() and its getData() must not be null here. An empty list hides the
        // recycler without clearing the adapter, so earlier rows remain but are not visible.
        if (info.getWalletHistoryData().getData().size() > 0) {
            recycle_cash_benefit.setVisibility(View.VISIBLE);
            // Clearing first makes event-driven reloads replace the rows instead of appending to
            // them.
            walletInAdapter.clear();
            walletInAdapter.addAll(info.getWalletHistoryData().getData());
        } else {
            recycle_cash_benefit.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard makes this call harmless if registration never happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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
     * Left empty, so the loading layout only appears from the showLoadLayout call in onCreate.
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
    public void showLayoutError(int error) {
        commFailResult(error);
    }
}
