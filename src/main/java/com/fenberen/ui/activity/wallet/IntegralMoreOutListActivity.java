/*
 * Shows the full, paged list of expense records with pull to refresh and load more. Each request
 * passes a mode to MoreIntegralOutPresenter: 1 for the first load, 2 for a refresh, 3 for the next
 * page. getMySearchIntegralOutJSONSucceed uses the returned flag to decide between replacing and
 * appending rows. loadNoMore and loadMoreFail drive the adapter's load-more footer, and the empty
 * case uses the recycler's own empty view.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.wallet.IntegralHistoryBean;
import com.fenberen.presenter.wallet.MoreIntegralOutPresenter;
import com.fenberen.ui.adapter.wallet.IntegralOutAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.MoreIntegralOutView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

//我的积分
public class IntegralMoreOutListActivity extends PullAndMoreActivity<MoreIntegralOutPresenter> implements MoreIntegralOutView {

    private EasyRecyclerView recycler_integral_out;
    private IntegralOutAdapter integralOutAdapter;

    @Override
    protected MoreIntegralOutPresenter createPresenter() {
        return new MoreIntegralOutPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before initUI so that the findViewById calls there resolve against this layout.
        setContentView(R.layout.activity_integral_out);

        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("支出明细", true);
        recycler_integral_out = (EasyRecyclerView) findViewById(R.id.recycler_integral_out);

        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        // Pull gestures reach onRefresh through this activity, registered on the next line.
        setSwipeToRefresh(recycler_integral_out);
        recycler_integral_out.setRefreshListener(this);
        recycler_integral_out.setLayoutManager(new LinearLayoutManager(this));
        integralOutAdapter = new IntegralOutAdapter(this);
        initRecyclerArrayAdapter(integralOutAdapter);
        recycler_integral_out.setAdapter(integralOutAdapter);
    }

    @Override
    public void getMySearchIntegralOutJSONSucceed(int flag, List<IntegralHistoryBean> objList) {
        // 1 = first load, 2 = refresh: replace the list; otherwise append
        if (flag == 1 || flag == 2) {
            integralOutAdapter.clear();
        }
        // Modes 1 and 2 reset the rows, so a refresh after three loaded pages shows only the
        // refreshed page; mode 3 adds to the end.
        integralOutAdapter.addAll(objList);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();

        // The first load uses mode 1.
        mvpPresenter.getMyIntegerateOutJSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        mvpPresenter.getMyIntegerateOutJSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();

        // The next page is requested with mode 3, so its rows are appended.
        mvpPresenter.getMyIntegerateOutJSON(3);
    }

    @Override
    public void stopRefresh() {
        recycler_integral_out.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Called when no further page exists; the footer stops asking for more.
        integralOutAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // A failed page pauses the footer so loading can resume, instead of ending paging.
        integralOutAdapter.pauseMore();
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
        // An empty result shows the recycler's empty view, not the activity's empty layout.
        recycler_integral_out.showEmpty();
    }

    @Override
    public void showLayoutError(int netFlag) {
        commFailResult(netFlag);
    }

    /**
     * Left empty: progress is shown by the refresh spinner and the list footer.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
