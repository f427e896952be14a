/*
 * Shows the products of one advertising activity as a refreshable list. The activity id comes from
 * the "advertisingItem" extra, whose URL field holds the id as a number. ProductPicPresenter loads
 * the products for the first load and for each pull-to-refresh, and passes them back through the
 * ProductPicView callbacks, which fill ProductPicAdapter and switch the loading, content, empty
 * and error states.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.advertise.ActivityProductsInfo;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.presenter.advertise.ProductPicPresenter;
import com.fenberen.ui.adapter.advertise.ProductPicAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.newHome.ProductPicView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ProductPicListActivity extends PullAndMoreActivity<ProductPicPresenter> implements ProductPicView {


    /**
     * Replaced by the latest result in getListActivityProductsSucceed.
     */
    List<ActivityProductsInfo> productsInfoList = new ArrayList<>();
    private EasyRecyclerView recycler_schedule;
    private ProductPicAdapter productPicAdapter;
    private String titleName;
    private long activityId;
    AdvertisingItem advertisingItem;

    @Override
    protected ProductPicPresenter createPresenter() {
        return new ProductPicPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_schedule);
        initData();
        initUI();
        // getFirstData is called before setRecyclerNews creates the adapter, so
        // getListActivityProductsSucceed needs the presenter's answer to arrive after onCreate
        // returns.
        showLoadLayout();
        getFirstData();
        setRecyclerNews();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Needs extras holding an "advertisingItem"; without them this line throws a
        // NullPointerException.
        advertisingItem = (AdvertisingItem) bundle.getSerializable("advertisingItem");
        titleName = advertisingItem.getAdvertisingItemName();
        // Long.valueOf throws NumberFormatException unless the URL field is a plain decimal
        // number, such as "42".
        activityId = Long.valueOf(advertisingItem.getAdvertisingItemURL());
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("活动详情", true);
        recycler_schedule = (EasyRecyclerView) findViewById(R.id.recycler_schedule);
        initStateLayout();
    }

    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_schedule);
        recycler_schedule.setRefreshListener(this);
        recycler_schedule.setLayoutManager(new LinearLayoutManager(this));
        productPicAdapter = new ProductPicAdapter(this);
        recycler_schedule.setAdapter(productPicAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListActivityProducts20221108JSON(activityId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh sends the same request as the first load, and the success callback replaces the
        // whole list.
        mvpPresenter.getListActivityProducts20221108JSON(activityId);
    }

    @Override
    public void getListActivityProductsSucceed(List<ActivityProductsInfo> productsInfos) {
        this.productsInfoList = productsInfos;
        productPicAdapter.clear();
        productPicAdapter.setListData(productsInfos);
        productPicAdapter.addAll(productsInfos);
    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void stopRefresh() {
        recycler_schedule.setRefreshing(false);
    }

    @Override
    public void showLoad() {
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
        recycler_schedule.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void loadNoMore() {
    }



}
