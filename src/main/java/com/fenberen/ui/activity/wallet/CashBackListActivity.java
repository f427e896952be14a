/*
 * Paged list of cash-back history with pull-to-refresh and load-more. First load, refresh and
 * load-more call the presenter with first argument 1, 2 and 3 respectively, and always 2 as the
 * second argument. The success callback receives a num value and clears the adapter when it is 1
 * or 2, otherwise it appends, so a page for load-more is added below the existing rows.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.wallet.WalletHistoryBean;
import com.fenberen.presenter.wallet.MoreWalletIncomePresenter;
import com.fenberen.ui.adapter.wallet.WalletHistoryAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.MoreWalletIncomeView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class CashBackListActivity extends PullAndMoreActivity<MoreWalletIncomePresenter> implements MoreWalletIncomeView {

    private EasyRecyclerView recycler_wallet_income;
    private WalletHistoryAdapter walletHistoryAdapter;

    @Override
    protected MoreWalletIncomePresenter createPresenter() {
        return new MoreWalletIncomePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_income);
        initUI();
        showLoadLayout();
        getFirstData();
    }


    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("返现明细", true);
        recycler_wallet_income = (EasyRecyclerView) findViewById(R.id.recycler_wallet_income);
        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_wallet_income);
        recycler_wallet_income.setRefreshListener(this);
        recycler_wallet_income.setLayoutManager(new LinearLayoutManager(this));
        walletHistoryAdapter = new WalletHistoryAdapter(this);
        initRecyclerArrayAdapter(walletHistoryAdapter);
        recycler_wallet_income.setAdapter(walletHistoryAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getMySearchWalletInJSON(1, 2);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getMySearchWalletInJSON(2, 2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getMySearchWalletInJSON(3, 2);
    }

    @Override
    public void stopRefresh() {
        recycler_wallet_income.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // stopMore ends further paging once no more data exists. pauseMore, used on failure,
        // leaves paging resumable.
        walletHistoryAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        walletHistoryAdapter.pauseMore();
    }

    @Override
    public void showLoad() {

    }

    /**
     * showLoad opens nothing on this screen, so this dismissal only matters if a dialog is already
     * open.
     */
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
        // The recycler's own empty view is used here instead of the activity's state layout.
        recycler_wallet_income.showEmpty();
    }

    @Override
    public void showLayoutError(int error) {
        commFailResult(error);
    }

    @Override
    public void getMySearchWalletInJSONSucceed(int num, List<WalletHistoryBean> list) {
        // num 1 (first load) or 2 (refresh) replaces the rows; 3, or any other value, appends. For
        // example, a refresh returning 10 items leaves exactly those 10 rows.
        if (num == 1 || num == 2) {
            walletHistoryAdapter.clear();
        }
        walletHistoryAdapter.addAll(list);
    }
}
