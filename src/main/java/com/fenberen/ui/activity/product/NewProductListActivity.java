/*
 * Shows new products in a two-column staggered grid with pull-to-refresh and a fixed footer.
 * onCreate sets the layout, lets ButterKnife fill recyclerProductList, builds the adapter in
 * initUI, and then asks ProductListPresenter for the first page. The presenter answers through the
 * ProductListView callbacks: getDataSuccess appends items, loadNoMore and loadMoreFail end or
 * pause load-more, and the layout callbacks switch between the loading, content, empty and error
 * states.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.filter.PropItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.presenter.product.ProductListPresenter;
import com.fenberen.ui.adapter.product.ProductAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.ui.widget.NoMoreLayout;
import com.fenberen.view.ProductListView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 新品列表
 */
public class NewProductListActivity extends PullAndMoreActivity<ProductListPresenter> implements ProductListView {

    /**
     * Filled by NewProductListActivity_ViewBinding during ButterKnife.bind, and set back to null
     * by its unbind.
     */
    EasyRecyclerView recyclerProductList;

    private ProductAdapter productAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_product);
        // Must follow setContentView, because the binding searches the window's decor view and
        // throws if recycler_product_list is not there yet.
        ButterKnife.bind(this);

        // initUI runs before getFirstData so that productAdapter already exists when
        // getDataSuccess adds the results.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        initToolBar("\u65b0\u54c1", true);
        initStateLayout();
        setRecyclerProduct();
    }

    private void setRecyclerProduct() {
        setSwipeToRefresh(recyclerProductList);
        // Two columns, stacked vertically; the setOrientation call below repeats what the
        // constructor already sets.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to close
        // gaps left by uneven item heights.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recyclerProductList.getRecyclerView().setLayoutManager(layoutManager);

        initBtnToTop(recyclerProductList.getRecyclerView());
        setScrollEvent(recyclerProductList.getRecyclerView(),true);

        productAdapter = new ProductAdapter(this,true);

        recyclerProductList.setAdapter(productAdapter);
        // Added only after the adapter exists; the footer stays after the items.
        addFooter();
    }

    private void addFooter() {
        productAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {

            @Override
            public View onCreateView(ViewGroup parent) {
                return new NoMoreLayout(parent.getContext());
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    /**
     * Only the leading argument separates this request from onRefresh's: 1 here and 2 there.
     * HomeApp.substationType is read each time a request is made.
     */
    @Override
    protected void getFirstData() {
        // 新品: the product list request with np=4, no filter.
        mvpPresenter.getNewProductListReq(1, null, "", "", 0, null, null, null, 1, 0, 0, 0, HomeApp.substationType, null, null);
    }

    @Override
    protected ProductListPresenter createPresenter() {
        return new ProductListPresenter(this, this);
    }

    @Override
    public void loadNoMore() {
        productAdapter.stopMore();
    }

    /**
     * Pauses load-more rather than ending it, which is what stopMore does in loadNoMore.
     */
    @Override
    public void loadMoreFail() {
        productAdapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int retCategoryId, List<GoodItem> shopBeans, List<PropItem> filter,
                               int page, long count, String title, int beenSet, String searchSort) {
        // Appends rather than replaces, so successive pages build up. For example, 20 shown items
        // plus a 20-item page gives 40.
        productAdapter.addAll(shopBeans);
    }

    @Override
    public void updateCategorySuccess(long retCategoryId) {

    }

    @Override
    public void getLocalLivingServiceListHeaderSucceed(List<CategoryTagData> data) {

    }

    @Override
    public void onRefresh() {
        // Clearing first means that after a refresh only the newly returned items show. Without
        // this step, the refreshed page would be appended to the old list.
        productAdapter.clear();
        mvpPresenter.getNewProductListReq(2, null, "", "", 0, null, null, null, 1, 0, 0, 0, HomeApp.substationType, null, null);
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
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // Uses the recycler's own empty view instead of a base-class state layout.
        recyclerProductList.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {

    }
}
