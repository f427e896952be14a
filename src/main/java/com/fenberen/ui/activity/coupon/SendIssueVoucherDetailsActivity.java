/*
 * Shows a list of the vouchers issued from one voucher batch, with pull-to-refresh and paging.
 * onCreate sets the layout first, then reads the batch id, then builds the views, then shows the
 * loading layout and requests the first page. Each request passes a load type and the batch id as
 * a string to the presenter. The presenter answers through the view callbacks below:
 * getDataSuccess fills the adapter, and the other callbacks stop the refresh spinner, end or pause
 * paging, or switch the page between loading, content, empty and error states.
 */
package com.fenberen.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.coupon.SendIssueVoucherInfo;
import com.fenberen.presenter.coupon.SendIssueVoucherDetailsPresenter;
import com.fenberen.ui.adapter.coupon.SendIssueVoucherDetailsListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.SendIssueVoucherDetailsView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * @Describe 发券明细
 */

public class SendIssueVoucherDetailsActivity extends PullAndMoreActivity<SendIssueVoucherDetailsPresenter>
        implements SendIssueVoucherDetailsView {


    /**
     * Swipe-refresh list that holds the issued vouchers, and whose empty view is used by
     * showLayoutEmpty.
     */
    private EasyRecyclerView recycler_voucher_send;

    /**
     * The batch id is read once from the intent and sent with every request as a decimal string,
     * so 1024 is sent as "1024".
     */
    private long voucherBatchId;
    private SendIssueVoucherDetailsListAdapter detailsListAdapter;

    @Override
    protected SendIssueVoucherDetailsPresenter createPresenter() {
        return new SendIssueVoucherDetailsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        // initData runs before getFirstData so that voucherBatchId is already set when the first
        // request is sent.
        initData();
        initUI();
        // This loading layout stays up until the presenter calls showLayoutContent,
        // showLayoutEmpty or showLayoutError.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        voucherBatchId = bundle.getLong("voucherBatchId");
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("发券明细", true);

        // This only works after setContentView in onCreate, because before that findViewById finds
        // nothing.
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();

    }


    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        // Pull gestures are routed to this activity's onRefresh.
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        detailsListAdapter = new SendIssueVoucherDetailsListAdapter(this);
        // The same adapter instance is later used for clear, addAll, stopMore and pauseMore, so it
        // must not be replaced.
        initRecyclerArrayAdapter(detailsListAdapter);
        recycler_voucher_send.setAdapter(detailsListAdapter);
    }

    // Load types passed to the presenter: 1 = first load, 2 = pull refresh, 3 = load more
    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListVoucherData(1, voucherBatchId + "");
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListVoucherData(2, voucherBatchId + "");
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Type 3 keeps the rows already shown, so 10 rows plus a page of 10 gives 20.
        mvpPresenter.getListVoucherData(3, voucherBatchId + "");
    }

    @Override
    public void getDataSuccess(int type, List<SendIssueVoucherInfo> voucherInfoList) {
        // A first load, a refresh or a reset (4) replaces the list. A load-more (3) appends to it.
        if (type == 1 || type == 2 || type == 4) {
            detailsListAdapter.clear();
        }
        detailsListAdapter.addAll(voucherInfoList);
    }

    @Override
    public void stopRefresh() {
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Called when the presenter reports that no further pages exist, so load-more is ended.
        detailsListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more rather than ending it, unlike loadNoMore.
        detailsListAdapter.pauseMore();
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
        // Uses the recycler's own empty view rather than a base-class empty layout.
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog, although showLoad in this class opens none.
        dismissProgressDialog();
    }
}
