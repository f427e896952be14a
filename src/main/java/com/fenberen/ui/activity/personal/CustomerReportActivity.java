/*
 * Shows a paged list of report entries with pull-to-refresh and load-more. Every request to the
 * presenter carries a page type: 1 for the first load, 2 for a refresh and 3 for the next page.
 * The presenter passes the same value back in getDataSuccess, where types 1 and 2 replace the list
 * and type 3 appends to it. The presenter also ends the refresh spinner and the load-more state
 * through stopRefresh, loadNoMore and loadMoreFail.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.personal.VoucherReportsInfo;
import com.fenberen.presenter.personal.CustomerReportPresenter;
import com.fenberen.ui.adapter.personal.CustomerReportListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.CustomerReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 报备明细
 */
public class CustomerReportActivity extends PullAndMoreActivity<CustomerReportPresenter> implements CustomerReportView {
    private EasyRecyclerView recycler_voucher_send;
    private CustomerReportListAdapter customerReportListAdapter;

    @Override
    protected CustomerReportPresenter createPresenter() {
        return new CustomerReportPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        // The adapter is attached inside initUI, so it exists before getFirstData can deliver
        // results.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("报备明细", true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }

    /*
     设置RecyclerView
  */
    private void setRecyclerSend() {
        // Together with setRefreshListener(this), a pull gesture on this list calls onRefresh.
        setSwipeToRefresh(recycler_voucher_send);
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        customerReportListAdapter = new CustomerReportListAdapter(this);
        // The adapter is handed to the base class before it is attached to the list.
        initRecyclerArrayAdapter(customerReportListAdapter);
        recycler_voucher_send.setAdapter(customerReportListAdapter);
    }

    /*
            请求数据
         */
    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListVoucherReportsJSONData(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListVoucherReportsJSONData(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getListVoucherReportsJSONData(3);
    }

    @Override
    public void getDataSuccess(int pageType, List<VoucherReportsInfo> voucherReportsInfoList) {
        // For example, a first load of 10 items shows 10, load-more with 10 more shows 20, and a
        // refresh then clears the list and shows only the new first page.
        if (pageType == 1 || pageType == 2) {
            customerReportListAdapter.clear();
        }
        customerReportListAdapter.addAll(voucherReportsInfoList);
    }

    @Override
    public void stopRefresh() {
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends load-more for this list once the presenter reports there are no more
        // pages.
        customerReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // pauseMore halts load-more after a failed page instead of ending it.
        customerReportListAdapter.pauseMore();
    }

    /*
       LoadLayout
    */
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
        // Empty results use the list's own empty view.
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes any progress dialog shown by the base activity.
        dismissProgressDialog();
    }
}
