/*
 * Shows a paged, pull-to-refresh list of RechargeRecordInfo records that
 * PhoneRechargeReportPresenter fetches with the fixed second argument 1001. onCreate sets the
 * layout, builds the EasyRecyclerView and its adapter, shows the loading layout and asks for the
 * first page. Every request carries a pull type: 1 for the first load, 2 for a refresh and 3 for
 * load-more. The presenter hands that type back to getDataSuccess, which uses it to replace or
 * extend the list.
 */
package com.fenberen.ui.activity.recharge;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.newHome2.RechargeRecordInfo;
import com.fenberen.presenter.recharge.PhoneRechargeReportPresenter;
import com.fenberen.ui.adapter.recharge.ElectricityRechargeReportListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.PhoneRechargeReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class ElectricityRechargeReportActivity extends PullAndMoreActivity<PhoneRechargeReportPresenter> implements PhoneRechargeReportView {

    private EasyRecyclerView recycler_voucher_send;
    private ElectricityRechargeReportListAdapter electricityRechargeReportListAdapter;

    @Override
    protected PhoneRechargeReportPresenter createPresenter() {
        return new PhoneRechargeReportPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("充值明细", true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();

        setRecyclerSend();
    }

    private void setRecyclerSend() {
        // setRefreshListener makes a pull on the list call this activity's onRefresh.
        // initRecyclerArrayAdapter gives the adapter to the base class before the recycler shows
        // it.
        setSwipeToRefresh(recycler_voucher_send);
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        electricityRechargeReportListAdapter = new ElectricityRechargeReportListAdapter(this);
        initRecyclerArrayAdapter(electricityRechargeReportListAdapter);
        recycler_voucher_send.setAdapter(electricityRechargeReportListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(1, 1001);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(2, 1001);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(3, 1001);
    }

    @Override
    public void getDataSuccess(int pullType, List<RechargeRecordInfo> recordList) {
        // Pull types 1 and 2 drop the old rows before appending, while 3 only appends. For
        // example, 30 shown rows followed by a refresh returning 10 leave 10, but a load-more
        // returning 10 leaves 40.
        if (pullType == 1 || pullType == 2) {
            electricityRechargeReportListAdapter.clear();
        }
        electricityRechargeReportListAdapter.addAll(recordList);
    }

    @Override
    public void deleteSucceed() {

    }

    @Override
    public void stopRefresh() {
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        electricityRechargeReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        electricityRechargeReportListAdapter.pauseMore();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int errorTag) {
        commFailResult(errorTag);
    }

}
