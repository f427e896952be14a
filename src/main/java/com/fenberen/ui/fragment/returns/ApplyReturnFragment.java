/*
 * Lists orders that can be taken into after-sales, in a recycler with pull-to-refresh and
 * load-more. The presenter fetches pages for load flag 1 (first load), 2 (refresh) or 3 (more),
 * then calls back the view methods here to fill the adapter and switch between the loading,
 * content, empty and error layouts. onViewCreated builds the list, shows the loading layout and
 * starts the first load. onResume refreshes once isFirst has been cleared.
 */
package com.fenberen.ui.fragment.returns;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fenberen.R;
import com.fenberen.entity.returns.ReturnOrder;
import com.fenberen.presenter.returns.ReturnOrderPresenter;
import com.fenberen.ui.adapter.order.ReturnOrderAdapter;
import com.fenberen.ui.base.BaseReturnFragment;
import com.fenberen.view.ReturnOrderView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 申请售后 订单列表
 */

public class ApplyReturnFragment extends BaseReturnFragment<ReturnOrderPresenter> implements ReturnOrderView {

    @BindView(R.id.recycler_apply_return)
    EasyRecyclerView recyclerApplyReturn;

    private ReturnOrderAdapter returnOrderAdapter;

    /**
     * Starts true and is cleared at the end of onViewCreated. onResume refreshes only while it is
     * false.
     */
    private boolean isFirst = true;


    @Override
    public void hasLogin() {

    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_apply_return, parent, false);
    }

    @Override
    protected ReturnOrderPresenter createPresenter() {
        return new ReturnOrderPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUI(view);

        // Shown before the request, so the loading layout stays up until the presenter reports
        // content, empty or error.
        showLoading();

        getData();

        isFirst = false;
    }

    @Override
    protected void initUI(View rootView) {
        setRecyclerApplyReturn(rootView);
    }

    private void setRecyclerApplyReturn(View rootView) {
        // Swipe refresh, layout manager, back-to-top button and scroll handling are set up first.
        // The adapter goes through the base class setup before it is attached.
        setSwipeRefreshLayout(recyclerApplyReturn);
        recyclerApplyReturn.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(rootView, recyclerApplyReturn.getRecyclerView());
        setScrollEvent(recyclerApplyReturn.getRecyclerView(), false);
        returnOrderAdapter = new ReturnOrderAdapter(getActivity());
        initRecyclerArrayAdapter(getActivity(), returnOrderAdapter);
        recyclerApplyReturn.setAdapter(returnOrderAdapter);
    }

    @Override
    public void notificationUpdate(int position) {

    }


    @Override
    public void getDataSuccess(int loadFlag, List<ReturnOrder> orderList) {
        // 1 = first load, 2 = refresh: replace the list instead of appending
        if (loadFlag == 1 || loadFlag == 2) {
            returnOrderAdapter.clear();
        }
        // Flag 3 appends: 10 rows plus a page of 10 gives 20. Flags 1 and 2 clear first, so a
        // refresh returning 10 rows leaves exactly 10.
        returnOrderAdapter.addAll(orderList);
    }

    @Override
    protected void getData() {
        // Flag 1 is the first load; onRefresh sends 2 and onLoadMore sends 3, which getDataSuccess
        // uses to decide between replacing and appending.
        mvpPresenter.getReturnOrdersReq(1);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getReturnOrdersReq(2);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getReturnOrdersReq(3);
    }

    @Override
    public void hideLoad() {
        // Only the progress dialog is dismissed here. showLoad is empty, so the presenter's
        // showLoad call does nothing for this screen.
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        // The content layout is shown first so that the recycler, and with it its empty view, is
        // visible.
        showContent();
        recyclerApplyReturn.showEmpty();
    }

    @Override
    public void showLayoutError(int errorTpe) {
        commFailResult(errorTpe);
    }

    @Override
    public void stopRefresh() {
        recyclerApplyReturn.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        returnOrderAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pausing rather than stopping lets the load-more footer resume, unlike stopMore in
        // loadNoMore, which ends paging.
        returnOrderAdapter.pauseMore();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The first visit is already covered by getData in onViewCreated; later resumes reload
        // page one via flag 2.
        if (!isFirst) {
            onRefresh();
        }

    }
}
