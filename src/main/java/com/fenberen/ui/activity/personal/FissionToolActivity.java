/*
 * Lists company entries from the presenter, with pull-to-refresh and load-more. Requests carry a
 * page type: 1 for the first load from onCreate, 2 for a pull refresh and 3 for the next page. The
 * same value comes back in getListSupplierCompanyInfo, where types 1 and 2 replace the adapter
 * contents and type 3 appends. The presenter ends refresh and load-more through stopRefresh,
 * loadNoMore and loadMoreFail, and changes the screen state through the showLayout callbacks.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.presenter.personal.MyShopListPresenter;
import com.fenberen.ui.adapter.newHome2.FissionToolAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.newHome.MyShopListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/***
 * 裂变工具
 */
public class FissionToolActivity extends PullAndMoreActivity<MyShopListPresenter>
        implements MyShopListView {
    private EasyRecyclerView recycler_my_shop;
    private FissionToolAdapter fissionToolAdapter;

    @Override
    protected MyShopListPresenter createPresenter() {
        return new MyShopListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop);
        initUI();
        // The loading layout is shown before the request so that it covers the list until the
        // presenter reports content, empty or an error.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("店铺活动", true);
        recycler_my_shop = (EasyRecyclerView) findViewById(R.id.recycler_my_shop);
        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        // A pull on the list reaches onRefresh through the listener registered on the next line.
        setSwipeToRefresh(recycler_my_shop);
        recycler_my_shop.setRefreshListener(this);
        recycler_my_shop.setLayoutManager(new LinearLayoutManager(this));
        fissionToolAdapter = new FissionToolAdapter(FissionToolActivity.this);
        // The base class receives the adapter before it is attached, and the adapter must exist
        // before the first result arrives.
        initRecyclerArrayAdapter(fissionToolAdapter);
        recycler_my_shop.setAdapter(fissionToolAdapter);
    }

    @Override
    public void getListSupplierCompanyInfo(int pageType, List<CompanyInfo> companyInfoList) {
        // Replaces the list on a first load or refresh; for example, 8 shown plus a load-more of 8
        // gives 16, and a refresh drops back to the returned 8.
        if (pageType == 1 || pageType == 2) {
            fissionToolAdapter.clear();
        }
        fissionToolAdapter.addAll(companyInfoList);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listSupplierCompanyInfo(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.listSupplierCompanyInfo(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.listSupplierCompanyInfo(3);
    }

    @Override
    public void stopRefresh() {
        recycler_my_shop.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Stops further load-more requests after the last page.
        fissionToolAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more after a failed page rather than ending it.
        fissionToolAdapter.pauseMore();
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
        // Uses the list's own empty view.
        recycler_my_shop.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
