/*
 * Shows the home feed in an EasyRecyclerView backed by HomeAdapter, with a fixed "no more" footer.
 * The first load and pull-to-refresh both go through HomePresenter.getHomeDataReq and differ only
 * in the argument passed. Results replace the whole list. The presenter then drives refresh,
 * paging and load, content, empty and error states through the HomeView callbacks.
 */
package com.fenberen.ui.fragment.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bdhome.bdsdk.widget.recyclerview.FullyLinearLayoutManager;
import com.fenberen.R;
import com.fenberen.presenter.home.HomePresenter;
import com.fenberen.ui.adapter.home.HomeAdapter;
import com.fenberen.ui.base.BaseHomeFragment;
import com.fenberen.ui.widget.NoMoreLayout;
import com.fenberen.view.HomeView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 首页
 */
public class HomeFragment extends BaseHomeFragment<HomePresenter> implements HomeView {
    private HomeAdapter homeAdapter;

    EasyRecyclerView recyclerHome;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view is set up before loading starts, so the adapter exists when getDataSuccess
        // arrives.
        initUI(view);
        showLoading();
        getData();
    }

    @Override
    protected void initUI(View rootView) {
        super.initUI(rootView);
        setRecyclerHome(rootView);
    }

    private void setRecyclerHome(View rootView) {
        // The recycler view is handed to the base class's swipe-refresh setup before the adapter
        // and listener are attached.
        setSwipeRefreshLayout(recyclerHome);
        recyclerHome.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        homeAdapter = new HomeAdapter(getActivity());
        initBtnToTop(rootView, recyclerHome.getRecyclerView());
        setScrollEvent(recyclerHome.getRecyclerView(), false);
        recyclerHome.setAdapter(homeAdapter);
        recyclerHome.setRefreshListener(this);
        // homeAdapter is created a few lines earlier, so the footer always attaches to a live
        // adapter.
        addFooter();
    }

    private void addFooter() {
        homeAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return new NoMoreLayout(parent.getContext());
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    @Override
    protected void getData() {
        // The initial load passes 1, and onRefresh passes 2 for the same request.
        mvpPresenter.getHomeDataReq(1);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getHomeDataReq(2);
    }

    @Override
    public void getDataSuccess(List<Object> objectList) {
        // Clearing before adding makes each result replace the list instead of appending to it, so
        // a refresh never shows items twice.
        homeAdapter.clear();
        homeAdapter.addAll(objectList);
    }

    @Override
    public void stopRefresh() {
        recyclerHome.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Paging stops for good, while pauseMore below leaves room for a retry after a failure.
        homeAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        homeAdapter.pauseMore();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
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
        // The empty state shows 暂无数据 with a blank second line.
        showEmpty("暂无数据", "");
    }

    @Override
    public void showLayoutError(int result) {
        commFailResult(result);
    }
}
