/*
 * Shows the user's cash balance and a list of cash history records, with two tabs that each
 * request data with their own selector value, 1 or 2. onCreate inflates the layout, registers with
 * the default EventBus, binds the views and asks CashPresenter for data using the current num. The
 * presenter answers through the CashView callbacks, which either fill the balance text and the
 * adapter or switch the base class's loading, content, empty and error layouts. num is the state
 * shared by the tab clicks and getFirstData, so the last tab picked decides what a reload
 * requests.
 */
package com.fenberen.ui.activity.cash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.cash.CashHistoryListInfo;
import com.fenberen.event.WalletEvent;
import com.fenberen.presenter.cash.CashPresenter;
import com.fenberen.ui.adapter.cash.CashHistoryAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.CashView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 现金券
 */
public class CashCouponActivity extends BaseLoadMvpActivity<CashPresenter> implements CashView, View.OnClickListener{
    private TextView tv_cash_balance, tv_cash_recently, tv_cash_before;
    private LinearLayout ll_cash_recently, ll_cash_before;
    private RecyclerView recycle_cash_record;
    private CashHistoryAdapter cashHistoryAdapter;
    /**
     * Selector passed to getCashCouponJSONData: 1 for the ll_cash_recently tab, 2 for
     * ll_cash_before. Starting at 1 makes the first request the same as tapping ll_cash_recently.
     */
    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_coupon);
        // The isRegistered check matters because EventBus throws when the same subscriber
        // registers twice. Registration also needs at least one @Subscribe method, which onEvent
        // supplies.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Views must be bound before getFirstData, since the presenter's success callback writes
        // straight to tv_cash_balance and the adapter.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected CashPresenter createPresenter() {
        return new CashPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的现金",true);
        tv_cash_balance = (TextView) findViewById(R.id.tv_cash_balance);
        tv_cash_recently = (TextView) findViewById(R.id.tv_cash_recently);
        ll_cash_recently = (LinearLayout) findViewById(R.id.ll_cash_recently);
        tv_cash_before = (TextView) findViewById(R.id.tv_cash_before);
        ll_cash_before = (LinearLayout) findViewById(R.id.ll_cash_before);
        recycle_cash_record = (RecyclerView) findViewById(R.id.recycle_cash_record);

        initStateLayout();
        initRecyclerRecord();

        ll_cash_recently.setOnClickListener(this);
        ll_cash_before.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A second tap within the utility's double-click window is dropped, so fast taps don't
        // send duplicate requests.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_cash_recently:
                // Only the chosen tab's TextView stays visible. INVISIBLE rather than GONE keeps
                // the space both tabs take in the layout unchanged.
                tv_cash_recently.setVisibility(View.VISIBLE);
                tv_cash_before.setVisibility(View.INVISIBLE);
                num = 1;
                mvpPresenter.getCashCouponJSONData(num);
                break;
            case R.id.ll_cash_before:
                tv_cash_before.setVisibility(View.VISIBLE);
                tv_cash_recently.setVisibility(View.INVISIBLE);
                num = 2;
                mvpPresenter.getCashCouponJSONData(num);
                break;
            default:
                break;
        }
    }

    private void initRecyclerRecord() {
        recycle_cash_record.setLayoutManager(new LinearLayoutManager(this));
        cashHistoryAdapter = new CashHistoryAdapter(this);
        recycle_cash_record.setAdapter(cashHistoryAdapter);
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Reuses num, so a reload after a tab change asks for that tab's data; for example, after
        // tapping ll_cash_before it sends 2.
        mvpPresenter.getCashCouponJSONData(num);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        switch (event.getWhat()) {
            default:
                break;
        }
    }

    @Override
    public void getCashBalanceAndListSucceed(String cashBalance, List<CashHistoryListInfo> list) {
        // The balance text is written whether or not the list has entries.
        tv_cash_balance.setText(cashBalance);
        // A non-empty list replaces the adapter's contents through clear then addAll instead of
        // appending to them. An empty list hides the RecyclerView.
        if (list.size() > 0) {
            recycle_cash_record.setVisibility(View.VISIBLE);
            cashHistoryAdapter.clear();
            cashHistoryAdapter.addAll(list);
        }else {
            recycle_cash_record.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops the default bus from keeping a reference to the destroyed
        // activity and delivering events to it.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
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
    public void showLayoutError(int type) {
        // The error type is handed unchanged to the base class's commFailResult.
        commFailResult(type);
    }

    @Override
    public void showLoad() {
        // showLoad and hideLoad drive a progress dialog, separate from the state layouts switched
        // by showLayoutContent, showLayoutEmpty and showLayoutError.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

}
