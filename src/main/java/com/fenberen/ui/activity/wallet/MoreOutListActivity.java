/*
 * Shows the full, paged list of wallet expense records with pull to refresh and load more.
 * MoreWalletOutPresenter receives a mode for each request (1 first load, 2 refresh, 3 next page)
 * together with a null second argument. getMySearchWalletOutJSONSucceed clears the adapter for
 * modes 1 and 2 before adding rows, and only appends for any other flag. loadNoMore and
 * loadMoreFail end or pause paging on the adapter footer.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.wallet.WalletHistoryBean;
import com.fenberen.presenter.wallet.MoreWalletOutPresenter;
import com.fenberen.ui.adapter.wallet.WalletOutAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.MoreWalletOutView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

//我的钱包
public class MoreOutListActivity extends PullAndMoreActivity<MoreWalletOutPresenter> implements MoreWalletOutView {

    private EasyRecyclerView recycler_wallet_out;
    private WalletOutAdapter walletOutAdapter;

    @Override
    protected MoreWalletOutPresenter createPresenter() {
        return new MoreWalletOutPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initUI, which finds the recycler by id in this layout.
        setContentView(R.layout.activity_wallet_out);

        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("支出明细", true);
        recycler_wallet_out = (EasyRecyclerView) findViewById(R.id.recycler_wallet_out);

        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        // This line and the next send pull gestures to onRefresh.
        setSwipeToRefresh(recycler_wallet_out);
        recycler_wallet_out.setRefreshListener(this);
        recycler_wallet_out.setLayoutManager(new LinearLayoutManager(this));
        walletOutAdapter = new WalletOutAdapter(this);
        initRecyclerArrayAdapter(walletOutAdapter);
        recycler_wallet_out.setAdapter(walletOutAdapter);
    }

    @Override
    public void getMySearchWalletOutJSONSucceed(int flag, List<WalletHistoryBean> objList) {
        // 1 = first load, 2 = refresh: replace the list; otherwise append
        if (flag == 1 || flag == 2) {
            walletOutAdapter.clear();
        }
        // For mode 3 the rows are appended: two pages of six give twelve rows, and a refresh
        // returning six leaves six.
        walletOutAdapter.addAll(objList);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();

        // The first page is requested with mode 1.
        mvpPresenter.getMySearchWalletOutJSON(1, null);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        // A refresh uses mode 2, so all earlier pages are dropped.
        mvpPresenter.getMySearchWalletOutJSON(2, null);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        // Load-more uses mode 3, and its result is appended.
        mvpPresenter.getMySearchWalletOutJSON(3, null);
    }

    @Override
    public void stopRefresh() {
        recycler_wallet_out.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // No more pages exist, so the footer stops loading.
        walletOutAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // The footer pauses after a failure so the page can be requested again.
        walletOutAdapter.pauseMore();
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
        // Shows the recycler's empty view instead of the activity's empty layout.
        recycler_wallet_out.showEmpty();
    }

    @Override
    public void showLayoutError(int netFlag) {
        commFailResult(netFlag);
    }

    /**
     * Empty: the refresh spinner and the footer show progress instead of a dialog.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
