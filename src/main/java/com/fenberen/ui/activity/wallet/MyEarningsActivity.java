/*
 * Shows the user's earnings for today, this week, this month and in total, plus a recent
 * wallet-history list, all loaded through WalletPresenter. onCreate registers the activity on the
 * default EventBus, binds the views, shows the loading layout and requests the data.
 * getMySearchWalletInJSONSucceed then fills the four totals and swaps the list contents. A
 * WalletEvent whose what value is 1 reruns the same request, and onDestroy removes the EventBus
 * registration. Tapping the "more" text opens MoreIncomeListActivity.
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

/**
 * @describe 累计收益
 */

public class MyEarningsActivity extends BaseLoadMvpActivity<WalletPresenter> implements WalletView, View.OnClickListener {
    //今日收益
    private TextView tv_wallet_today;
    //本周收益
    private TextView tv_wallet_week;
    //本月收益
    private TextView tv_wallet_month;
    //累计收益
    private TextView tv_wallet_total;
    //查看更多
    private TextView tv_wallet_more1;

    private RecyclerView recycle_wallet_benefit;
    private WalletHistoryAdapter walletInAdapter;

    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_earnings);
        // The isRegistered check keeps the same subscriber from being registered twice, because
        // EventBus rejects a second register call with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound before showLoadLayout and getFirstData run, because the result
        // callback writes straight into these fields and the state layout is prepared inside
        // initUI.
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
        initToolBar("累计收益", true);

        tv_wallet_today = (TextView) findViewById(R.id.tv_wallet_today);
        tv_wallet_week = (TextView) findViewById(R.id.tv_wallet_week);
        tv_wallet_month = (TextView) findViewById(R.id.tv_wallet_month);
        tv_wallet_total = (TextView) findViewById(R.id.tv_wallet_total);
        tv_wallet_more1 = (TextView) findViewById(R.id.tv_wallet_more1);

        recycle_wallet_benefit = (RecyclerView) findViewById(R.id.recycle_wallet_benefit);
        // Prepares the loading, content and empty states that showLoadLayout, showContentLayout
        // and showEmptyLayout switch between.
        initStateLayout();
        initRecyclerRecord();

        tv_wallet_more1.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Rapid repeated taps are dropped here, so one burst of taps cannot open the detail screen
        // more than once.
        if (DoubleClickUtil.isFastDoubleClick()) {//防抖动，连续点击
            return;
        }
        if (v.getId() == R.id.tv_wallet_more1) {
            // No extras are passed, so the list screen starts with no arguments from this one.
            ActivityUtil.startActivity(this, MoreIncomeListActivity.class, null);
        }

    }

    /**
     * The adapter is created once and kept for the activity's lifetime; each later result clears
     * it and refills it instead of replacing it.
     */
    private void initRecyclerRecord() {
        recycle_wallet_benefit.setLayoutManager(new LinearLayoutManager(this));
        walletInAdapter = new WalletHistoryAdapter(this);
        recycle_wallet_benefit.setAdapter(walletInAdapter);

    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        // This is also the reload path used by onEvent, so every refresh requests the totals and
        // the history together.
        mvpPresenter.getMySearchWalletInJSON(null);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, which the view updates triggered
     * through getFirstData need.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent walletEvent) {
        // Only what == 1 triggers a reload; events with any other value reach this method and are
        // ignored.
        if (walletEvent.getWhat() == 1) {
            getFirstData();
        }
    }

    @Override
    public void getMySearchWalletInJSONSucceed(WalletInfo walletInfo) {
        // The value is string-concatenated with the suffix, so 12.5 is shown as "12.5元", and a
        // null value would appear as the text "null" followed by the suffix.
        tv_wallet_today.setText(walletInfo.getDayProfit() + "元");
        tv_wallet_week.setText(walletInfo.getWeekProfit() + "元");
        tv_wallet_month.setText(walletInfo.getMonthProfit() + "元");
        tv_wallet_total.setText(walletInfo.getAllProfit() + "元");

        // For a non-empty list, clear comes before addAll, so a reload replaces the rows instead
        // of appending duplicates. For an empty list the view is only hidden, and the adapter
        // keeps its earlier rows out of sight.
        if (walletInfo.getWalletHistoryData().getData().size() > 0) {
            recycle_wallet_benefit.setVisibility(View.VISIBLE);
            walletInAdapter.clear();
            walletInAdapter.addAll(walletInfo.getWalletHistoryData().getData());
        } else {
            recycle_wallet_benefit.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMySearchWalletOutJSONSucceed(WalletInfo walletInfo) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering drops the bus's reference to this destroyed activity, so later
        // WalletEvents no longer reach it.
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
     * The body is empty because onCreate already shows the loading layout directly before the
     * first request.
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
        // The error code goes to the base class's commFailResult, which decides how the failure is
        // presented.
        commFailResult(errorCode);
    }

}
