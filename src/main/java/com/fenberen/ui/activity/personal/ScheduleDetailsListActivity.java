/*
 * Lists the orders settled by one supplier transfer, taking the transfer id from the
 * merchantTransferId extra and using SupplierOrderListPresenter's transfer-detail request. The
 * whole list arrives in one reply. First load and refresh therefore send the same request, and the
 * success callback replaces the adapter's contents. The screen shares SupplierOrderListView with
 * the other supplier screens, so the callbacks for order pages, transfer records and order actions
 * are left empty here.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.personal.ScheduleDetailInfo;
import com.fenberen.entity.personal.ScheduleInfo;
import com.fenberen.entity.personal.SupplierInfo;
import com.fenberen.presenter.personal.SupplierOrderListPresenter;
import com.fenberen.ui.adapter.personal.ScheduleDetailListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.SupplierOrderListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 转账明细: the orders paid with one transfer ("merchantTransferId"), each opening its order.
 */
public class ScheduleDetailsListActivity extends PullAndMoreActivity<SupplierOrderListPresenter> implements SupplierOrderListView {

    private EasyRecyclerView recycler_schedule_detail;
    private ScheduleDetailListAdapter scheduleDetailListAdapter;
    private long merchantTransferId;

    @Override
    protected SupplierOrderListPresenter createPresenter() {
        return new SupplierOrderListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_schedule_detail);
        // initData runs before getFirstData so that the request carries the id read from the
        // extras.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // With no extras the id is 0, and that 0 is still sent to the presenter.
        merchantTransferId = bundle == null ? 0 : bundle.getLong("merchantTransferId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("转账明细", true);
        recycler_schedule_detail = (EasyRecyclerView) findViewById(R.id.recycler_schedule_detail);
        initStateLayout();
        setSwipeToRefresh(recycler_schedule_detail);
        recycler_schedule_detail.setLayoutManager(new LinearLayoutManager(this));
        scheduleDetailListAdapter = new ScheduleDetailListAdapter(this);
        recycler_schedule_detail.setAdapter(scheduleDetailListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The id is the only argument, so a refresh repeats exactly the first request.
        mvpPresenter.getTransferDetailOrders(merchantTransferId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getTransferDetailOrders(merchantTransferId);
    }

    @Override
    public void getTransferDetailOrdersSuccess(List<ScheduleDetailInfo> data) {
        // Clearing before adding makes a refresh replace the rows rather than append a second copy
        // of them.
        scheduleDetailListAdapter.clear();
        scheduleDetailListAdapter.addAll(data);
    }

    /**
     * Left empty because these results belong to the other screens that share this presenter and
     * view interface.
     */
    @Override
    public void getDataSuccess(int total, List<SupplierInfo> items, int totalOrderNumber) {
    }

    @Override
    public void getSupplierChequesSuccess(List<ScheduleInfo> items) {
    }

    @Override
    public void receivingOrderSuccess(int receivingStatus) {
    }

    @Override
    public void deliverySuccess(int deliveryStatus) {
    }

    @Override
    public void stopRefresh() {
        recycler_schedule_detail.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
    }

    @Override
    public void loadNoMore() {
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // The rows are cleared so the EasyRecyclerView shows its empty view instead of the rows
        // from the last reply.
        scheduleDetailListAdapter.clear();
        recycler_schedule_detail.showEmpty();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        // Error handling is left to the base class's commFailResult, which receives the
        // presenter's code.
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
        showProgressDialog();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
