/*
 * Shows the paged history of brand voucher checks, with pull-to-refresh and load-more. Every fetch
 * goes through listYakoolCoinOrdersBySupplierIdJSON with a type code: 1 for the first load, 2 for
 * refresh and 3 for the next page. The same code comes back in getDataSuccess and decides whether
 * rows are replaced or appended. loadNoMore and loadMoreFail set the adapter's paging state, and
 * stopRefresh ends the pull indicator.
 */
package com.fenberen.ui.activity.brandVoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.fenberen.presenter.brandVoucher.CheckVoucherPresenter;
import com.fenberen.ui.adapter.brandVoucher.CheckDetailsListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.CheckVoucherView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 核券明细
 */

public class CheckVoucherListActivity extends PullAndMoreActivity<CheckVoucherPresenter> implements CheckVoucherView {

    private EasyRecyclerView recycler_details_news;

    private CheckDetailsListAdapter checkDetailsListAdapter;

    @Override
    protected CheckVoucherPresenter createPresenter() {
        return new CheckVoucherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_details_news);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("核券明细", true);
        recycler_details_news = (EasyRecyclerView) findViewById(R.id.recycler_details_news);
        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        // The base class sets up the refresh behaviour, and this activity is the refresh listener,
        // so a pull calls onRefresh below.
        setSwipeToRefresh(recycler_details_news);
        recycler_details_news.setRefreshListener(this);
        recycler_details_news.setLayoutManager(new LinearLayoutManager(this));
        checkDetailsListAdapter = new CheckDetailsListAdapter(this);
        initRecyclerArrayAdapter(checkDetailsListAdapter);
        recycler_details_news.setAdapter(checkDetailsListAdapter);
    }

    /**
     * 获取品牌抵扣券核券列表成功
     *
     * @param type
     * @param list
     */
    @Override
    public void getDataSuccess(int type, List<MyBrandVoucherData> list) {
        // First load and refresh clear the adapter, so the reply replaces what was shown. Type 3
        // appends, so page two lands after page one's rows.
        if ((type == 1 || type == 2)) {
            checkDetailsListAdapter.clear();
        }
        checkDetailsListAdapter.addAll(list);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listYakoolCoinOrdersBySupplierIdJSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listYakoolCoinOrdersBySupplierIdJSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listYakoolCoinOrdersBySupplierIdJSON(3);
    }

    /**
     * 停止刷新
     */
    @Override
    public void stopRefresh() {
        recycler_details_news.setRefreshing(false);
    }

    /**
     * 没有更多数据
     */
    @Override
    public void loadNoMore() {
        // stopMore ends paging for this list. pauseMore below stops it only for now, so loading
        // can resume after a failure.
        checkDetailsListAdapter.stopMore();
    }

    /**
     * 加载更多失败
     */
    @Override
    public void loadMoreFail() {
        checkDetailsListAdapter.pauseMore();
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
        // The empty state uses the EasyRecyclerView's own empty view, not the base showEmptyLayout
        // used by the other screens here.
        recycler_details_news.showEmpty();
    }

    @Override
    public void showLayoutError(int failCode) {
        commFailResult(failCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

}
