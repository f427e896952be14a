/*
 * Shows product categories as a sectioned three-column grid and loads them through a
 * CategoryPresenter. onViewCreated sets up the grid, shows the loading state, and asks the
 * presenter for data keyed by HomeApp.substationType. The presenter answers through the
 * CategoryView callbacks, and getDataSuccess hands the resulting list to the adapter. The
 * remaining callbacks map presenter states to the base fragment's loading, content, empty and
 * error displays.
 */
package com.fenberen.ui.fragment.home;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.category.TitleCategory;
import com.fenberen.presenter.home.CategoryPresenter;
import com.fenberen.ui.adapter.category.CategoryNewItemAdapter;
import com.fenberen.ui.base.BaseHomeFragment;
import com.fenberen.view.CategoryView;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseHomeFragment<CategoryPresenter> implements CategoryView {

    @BindView(R.id.recycler_classify)
    RecyclerView recyclerClassify;
    private CategoryNewItemAdapter categoryNewItemAdapter;
    /**
     * Starts empty and serves only as the initial list given to the adapter. Later results reach
     * the adapter through setTitleCategories, not through this list.
     */
    private List<TitleCategory> titleCategories = new ArrayList<>();

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_category, container, false);
    }

    @Override
    protected CategoryPresenter createPresenter() {
        return new CategoryPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must run before getData, because getDataSuccess writes into
        // categoryNewItemAdapter, which setRecyclerClassify creates.
        initUI(view);
        showLoading();
        getData();
    }

    @Override
    protected void initUI(View view) {
        setRecyclerClassify(view);
    }

    private void setRecyclerClassify(View view) {
        categoryNewItemAdapter = new CategoryNewItemAdapter(titleCategories, getActivity());
        // SectionedSpanSizeLookup sizes each cell by the adapter's sections, so a section header
        // can span all three columns while an item takes one.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(categoryNewItemAdapter, layoutManager));
        recyclerClassify.setLayoutManager(layoutManager);
        initBtnToTop(view, recyclerClassify);
        setScrollEvent(recyclerClassify, false);
        recyclerClassify.setAdapter(categoryNewItemAdapter);
    }




    @Override
    public void getDataSuccess(List<TitleCategory> titleCategories) {
        categoryNewItemAdapter.setTitleCategories(titleCategories);
    }

    @Override
    protected void getData() {
        // The substation type selects which category set the presenter requests. ClassifyFragment
        // passes null in the same call.
        mvpPresenter.getCategoryDataReq(HomeApp.substationType);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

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
        // The empty state has a blank first argument and a fixed message meaning no data yet.
        showEmpty("", "暂无数据");
    }

    @Override
    public void showLayoutError(int code) {
        // Error display is left to the base fragment, which receives the code the presenter
        // reported.
        commFailResult(code);
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void showLoad() {

    }
}
