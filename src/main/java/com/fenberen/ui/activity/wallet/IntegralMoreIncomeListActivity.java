/*
 * Shows the full, paged list of income records in a pull-to-refresh EasyRecyclerView. Every
 * presenter request carries a mode: 1 for the first load, 2 for a pull refresh, 3 for loading the
 * next page. Results come back through getMySearchIntegralInJSONSucceed, whose flag decides
 * whether the adapter is cleared first. The end of paging and paging failures arrive as loadNoMore
 * and loadMoreFail, which stop or pause the adapter's load-more footer.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.wallet.IntegralHistoryBean;
import com.fenberen.presenter.wallet.MoreIntegralIncomePresenter;
import com.fenberen.ui.adapter.wallet.IntegralInAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.MoreIntegralIncomeView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

//我的积分
public class IntegralMoreIncomeListActivity extends PullAndMoreActivity<MoreIntegralIncomePresenter> implements MoreIntegralIncomeView {

    private EasyRecyclerView recycler_integral_income;
    private IntegralInAdapter integralInAdapter;

    @Override
    protected MoreIntegralIncomePresenter createPresenter() {
        return new MoreIntegralIncomePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initUI, which finds the recycler by id in this layout.
        setContentView(R.layout.activity_integral_income);

        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("收益明细", true);
        recycler_integral_income = (EasyRecyclerView) findViewById(R.id.recycler_integral_income);

        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        // Together with the next line, this routes pull gestures to onRefresh.
        setSwipeToRefresh(recycler_integral_income);
        recycler_integral_income.setRefreshListener(this);
        recycler_integral_income.setLayoutManager(new LinearLayoutManager(this));
        integralInAdapter = new IntegralInAdapter(this);
        initRecyclerArrayAdapter(integralInAdapter);
        recycler_integral_income.setAdapter(integralInAdapter);
    }

    @Override
    public void getMySearchIntegralInJSONSucceed(int flag, List<IntegralHistoryBean> objList) {
        // 1 = first load, 2 = refresh: replace the list; otherwise append
        if (flag == 1 || flag == 2) {
            integralInAdapter.clear();
        }
        // With ten rows per page, a first load and then one load-more leave twenty rows; a later
        // refresh that returns ten leaves ten.
        integralInAdapter.addAll(objList);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();

        // Mode 1 marks the first load, so its result replaces the list.
        mvpPresenter.getMyIntegerateInJSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Mode 2 also replaces the list, dropping any pages loaded so far.
        mvpPresenter.getMyIntegerateInJSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        // Mode 3 appends its result after the existing rows.
        mvpPresenter.getMyIntegerateInJSON(3);
    }

    @Override
    public void stopRefresh() {
        recycler_integral_income.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        integralInAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // pauseMore leaves the footer in its error state so the next page can be retried, while
        // stopMore ends paging.
        integralInAdapter.pauseMore();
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
        // Uses the recycler's own empty view rather than the activity's state layout.
        recycler_integral_income.showEmpty();
    }

    @Override
    public void showLayoutError(int netFlag) {
        commFailResult(netFlag);
    }

    /**
     * No progress dialog is shown here; the list's refresh and footer show progress, and hideLoad
     * still dismisses any open dialog.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
