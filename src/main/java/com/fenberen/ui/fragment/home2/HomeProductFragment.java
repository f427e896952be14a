/*
 * Shows a two-column grid of products for one layout tag, fetched through HomeProductPresenter and
 * listed in HomeProductAdapter. Every request passes a type code: 1 for the first load, 2 for
 * pull-to-refresh and 3 for load-more. The presenter hands the products back through
 * getListProductsByLayoutTagId. It then drives the spinner, the load-more footer and the empty,
 * error and content layouts through the other view callbacks. onViewCreated must restore the tag
 * id before getData runs, because every request sends it.
 */
package com.fenberen.ui.fragment.home2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenberen.R;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.presenter.home.HomeProductPresenter;
import com.fenberen.ui.adapter.newHome2.HomeProductAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.view.newHome.HomeProductView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class HomeProductFragment extends BaseLoadFragment<HomeProductPresenter> implements HomeProductView {
    private EasyRecyclerView recyclerShop;
    HomeProductAdapter homeProductAdapter;
    /**
     * Tag whose products are listed; sent unchanged with every presenter request.
     */
    private long layoutTagId;
    private String keyWord;
    LinearLayout ll_filter;

    public HomeProductFragment() {
    }

    /**
     * The id is kept in the field and in the arguments Bundle, so a recreated instance reads it
     * back in onViewCreated.
     */
    public static HomeProductFragment getInstance(long id) {
        HomeProductFragment sf = new HomeProductFragment();
        sf.layoutTagId = id;
        Bundle args = new Bundle();
        args.putLong("layoutTagId", id);
        sf.setArguments(args);
        return sf;
    }

    @Override
    protected HomeProductPresenter createPresenter() {
        return new HomeProductPresenter(getContext(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shopcenter, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            // The stored argument wins when present, and the default keeps the field value. A copy
            // rebuilt through the empty constructor, with the field at 0, still gets the tag
            // passed to getInstance.
            layoutTagId = getArguments().getLong("layoutTagId", layoutTagId);
        }
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recyclerShop = (EasyRecyclerView) view.findViewById(R.id.recycler_shop);
        ll_filter = (LinearLayout) view.findViewById(R.id.ll_filter);
        // The shared layout has a filter row that this list does not use.
        ll_filter.setVisibility(View.GONE);
        setRecycler(view);
    }

    private void setRecycler(View view) {
        setSwipeRefreshLayout(recyclerShop);
        // GridLayoutManager extends LinearLayoutManager; span count 2 lays the items out in two
        // columns.
        LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerShop.setLayoutManager(layoutManager);

        homeProductAdapter = new HomeProductAdapter(getActivity());
        initRecyclerArrayAdapter(homeProductAdapter);
        recyclerShop.setAdapter(homeProductAdapter);
        // A swipe calls onRefresh here, which sends request type 2.
        recyclerShop.setRefreshListener(this);
    }

    @Override
    public void getListProductsByLayoutTagId(int type, List<GoodItem> list) {
        // type 2 = refresh: replace the current list
        if (type == 2) {
            homeProductAdapter.clear();
        }
        // Types 1 and 3 append, so a load-more page of 10 after 20 items leaves 30 rows.
        homeProductAdapter.addAll(list);
    }

    @Override
    protected void getData() {
        super.getData();
        mvpPresenter.getListProductsByLayoutTagId(1, layoutTagId);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getListProductsByLayoutTagId(2, layoutTagId);
    }

    @Override
    public void onLoadMore() {
        // The presenter ends this either with loadNoMore, when no further page exists, or with
        // loadMoreFail.
        mvpPresenter.getListProductsByLayoutTagId(3, layoutTagId);
    }

    @Override
    public void stopRefresh() {
        recyclerShop.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // The adapter stops asking for more pages once the end is reported.
        homeProductAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more after a failure instead of ending it, unlike loadNoMore.
        homeProductAdapter.pauseMore();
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
        // The empty state is shown by the recycler view itself, not by the base class layouts.
        recyclerShop.showEmpty();
    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {
    }
}
