/*
 * Shows the available voucher batches in a two-column pull-to-refresh grid. The list is requested
 * again in onResume, so it reloads each time the screen returns to the foreground. A pull-down
 * sends the same request. Each success stops the refresh spinner and replaces the adapter's
 * contents.
 */
package com.fenberen.ui.activity.coupon;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherBatchInfo;
import com.fenberen.presenter.coupon.IssueStaticsVouchersPresenter;
import com.fenberen.ui.adapter.coupon.IssueStaticsVoucherAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.IssueStaticsVouchersView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class IssueStaticsVouchersActivity extends PullAndMoreActivity<IssueStaticsVouchersPresenter> implements IssueStaticsVouchersView{
    private EasyRecyclerView recyclerVoucher;
    private IssueStaticsVoucherAdapter  issueVoucherAdapter;

    @Override
    protected IssueStaticsVouchersPresenter createPresenter() {
        return new IssueStaticsVouchersPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_issue_static_voucher);
        initUI();
        // Only the loading layout is set here; the first request waits for onResume, which always
        // follows onCreate.
        showLoadLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("发抵用券",true);
        recyclerVoucher= (EasyRecyclerView) findViewById(R.id.recycler_issue_voucher);
        initStateLayout();
        setRecycler();
    }

    private void setRecycler() {
        setSwipeToRefresh(recyclerVoucher);
        // The refresh listener routes pull-downs on the grid to onRefresh below.
        recyclerVoucher.setRefreshListener(this);

        recyclerVoucher.setLayoutManager(new GridLayoutManager(this,2));

        issueVoucherAdapter=new IssueStaticsVoucherAdapter(this);
        recyclerVoucher.setAdapter(issueVoucherAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListStaticsVoucherBatchs(1,null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListStaticsVoucherBatchs(1,null);
    }

    @Override
    public void getListStaticsVoucherBatchsSuccess(List<VoucherBatchInfo> followInfoList){
        recyclerVoucher.setRefreshing(false);
        // Clearing first means a refresh replaces the batches rather than appending them a second
        // time.
        issueVoucherAdapter.clear();
        issueVoucherAdapter.addAll(followInfoList);
    }

    @Override
    public void stopRefresh() {
        recyclerVoucher.setRefreshing(false);
    }

    /**
     * stopMore ends the adapter's load-more footer when there is nothing further to load, while
     * pauseMore below pauses it after a failed load so that it can be retried.
     */
    @Override
    public void loadNoMore() {
        issueVoucherAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        issueVoucherAdapter.pauseMore();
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
        // The empty state uses EasyRecyclerView's own empty view rather than showEmptyLayout.
        recyclerVoucher.showEmpty();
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
        dismissProgressDialog();
    }


}
