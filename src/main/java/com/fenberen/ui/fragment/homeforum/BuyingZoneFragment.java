/*
 * Shows group-buying products from BuyingFragmentPresenter in a two-column EasyRecyclerView. First
 * load, pull-to-refresh and load-more all call one request, passing type 1, 2 or 3. Every success
 * replaces the whole adapter contents with the list it receives. The presenter drives loading,
 * empty, error and end-of-paging states through the BuyingFragmentView callbacks.
 */
package com.fenberen.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.presenter.home.BuyingFragmentPresenter;
import com.fenberen.ui.adapter.home.BuyingZoneAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.view.BuyingFragmentView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 拼购专区: the group-buying products of the substation in a two-column grid, with pull-to-refresh
 * and load-more.
 */
public class BuyingZoneFragment extends BaseLoadFragment<BuyingFragmentPresenter> implements BuyingFragmentView {

    private EasyRecyclerView recyclerBuying;
    private BuyingZoneAdapter buyingZoneAdapter;

    @Override
    protected BuyingFragmentPresenter createPresenter() {
        return new BuyingFragmentPresenter(getContext(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_buying_zone, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must run before getData, since the success and paging callbacks use
        // recyclerBuying and buyingZoneAdapter.
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recyclerBuying = (EasyRecyclerView) view.findViewById(R.id.recycler_buying);
        recyclerBuying.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        // Base-class wiring for pull-to-refresh on this list; the adapter gets the load-more
        // wiring before it is attached.
        setSwipeRefreshLayout(recyclerBuying);
        buyingZoneAdapter = new BuyingZoneAdapter(getActivity());
        initRecyclerArrayAdapter(buyingZoneAdapter);
        recyclerBuying.setAdapter(buyingZoneAdapter);
        initBtnToTop(view, recyclerBuying.getRecyclerView());
    }

    private void getProductList(int type) {
        // Only the type changes between calls; every other filter is sent empty or zero.
        mvpPresenter.getProductListReq(type, "", "", "", null, null, "", 0, 0, 0);
    }

    @Override
    protected void getData() {
        getProductList(1);
    }

    @Override
    public void onRefresh() {
        getProductList(2);
    }

    @Override
    public void onLoadMore() {
        getProductList(3);
    }

    /**
     * Pages 1 and refresh bring that page, load-more the whole list so far: either way the list
     * shown is replaced.
     */
    @Override
    public void getDataSuccess(int type, List<Object> l1, List<GoodItem> l2) {
        // Clear then addAll, so a null-free empty list leaves an empty grid rather than stale
        // items.
        buyingZoneAdapter.clear();
        buyingZoneAdapter.addAll(l2);
    }

    @Override
    public void stopRefresh() {
        // Ends the pull-to-refresh spinner, whether the refresh succeeded or failed.
        recyclerBuying.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        // pauseMore marks the failed page so it can be asked for again, whereas stopMore below
        // ends paging.
        buyingZoneAdapter.pauseMore();
    }

    @Override
    public void loadNoMore() {
        buyingZoneAdapter.stopMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutEmpty() {
        showEmpty(getStringById(R.string.no_data_hint), "");
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    /**
     * Empty: this screen shows no dialog on load, but hideLoad still dismisses one.
     */
    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
