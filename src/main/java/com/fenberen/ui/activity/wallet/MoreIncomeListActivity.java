/*
 * Shows the full, paged list of wallet income records with pull to refresh and load more. Requests
 * go to MoreWalletIncomePresenter with a mode (1 first load, 2 refresh, 3 next page); every call
 * here passes null as the second argument. The result callback clears the adapter for modes 1 and
 * 2 and appends otherwise. Paging end and failure stop or pause the adapter footer through
 * loadNoMore and loadMoreFail.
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

//我的钱包
public class MoreIncomeListActivity extends PullAndMoreActivity<MoreWalletIncomePresenter> implements MoreWalletIncomeView {

    private EasyRecyclerView recycler_wallet_income;
    private WalletHistoryAdapter walletHistoryAdapter;

    @Override
    protected MoreWalletIncomePresenter createPresenter() {
        return new MoreWalletIncomePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be in place before initUI looks up the recycler in it.
        setContentView(R.layout.activity_wallet_income);

        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("收益明细", true);
        recycler_wallet_income = (EasyRecyclerView) findViewById(R.id.recycler_wallet_income);

        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        // Enables the swipe gesture; the listener set next sends it to onRefresh.
        setSwipeToRefresh(recycler_wallet_income);
        recycler_wallet_income.setRefreshListener(this);
        recycler_wallet_income.setLayoutManager(new LinearLayoutManager(this));
        walletHistoryAdapter = new WalletHistoryAdapter(this);
        initRecyclerArrayAdapter(walletHistoryAdapter);
        recycler_wallet_income.setAdapter(walletHistoryAdapter);
    }

    @Override
    public void getMySearchWalletInJSONSucceed(int flag, List<WalletHistoryBean> objList) {
        // 1 = first load, 2 = refresh: replace the list; otherwise append
        if (flag == 1 || flag == 2) {
            walletHistoryAdapter.clear();
        }
        // Example: the first load returns eight rows and a load-more returns five, giving thirteen
        // rows; a refresh that returns eight brings the list back to eight.
        walletHistoryAdapter.addAll(objList);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();

        // Mode 1 with a null second argument starts the first page.
        mvpPresenter.getMySearchWalletInJSON(1, null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // Mode 2 reloads from the start and replaces the existing rows.
        mvpPresenter.getMySearchWalletInJSON(2, null);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        // Mode 3 fetches the following page for appending.
        mvpPresenter.getMySearchWalletInJSON(3, null);
    }

    @Override
    public void stopRefresh() {
        recycler_wallet_income.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Marks the end of paging so no further load-more fires.
        walletHistoryAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses rather than stops, so a failed page can be retried from the footer.
        walletHistoryAdapter.pauseMore();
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
        // The empty state is drawn by the recycler itself.
        recycler_wallet_income.showEmpty();
    }

    @Override
    public void showLayoutError(int netFlag) {
        commFailResult(netFlag);
    }

    /**
     * Deliberately empty: no progress dialog is used on this screen.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
