/*
 * Shows a pull-to-refresh, load-more list of CompanyInfo records fetched through
 * MyShopListPresenter. Each request carries a task id (1 first load, 2 refresh, 3 load more). The
 * presenter answers through the MyShopListView callbacks, which replace or extend the adapter
 * contents and switch between the loading, content, empty and error layouts. The recycler and
 * adapter must be set up in initUI before the first request, since the result callbacks write to
 * them.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.presenter.personal.MyShopListPresenter;
import com.fenberen.ui.adapter.newHome2.MyShopAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.newHome.MyShopListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class MyShopListActivity extends PullAndMoreActivity<MyShopListPresenter> implements MyShopListView {

    private EasyRecyclerView recycler_my_shop;
    private MyShopAdapter myShopAdapter;

    @Override
    protected MyShopListPresenter createPresenter() {
        // The activity itself is passed for both constructor arguments.
        return new MyShopListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_shop);
        // initUI runs before getFirstData so that myShopAdapter already exists when the presenter
        // delivers the first page.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的店铺", true);
        recycler_my_shop = (EasyRecyclerView) findViewById(R.id.recycler_my_shop);
        initStateLayout();
        setRecyclerNews();
    }

    private void setRecyclerNews() {
        setSwipeToRefresh(recycler_my_shop);
        recycler_my_shop.setRefreshListener(this);
        recycler_my_shop.setLayoutManager(new LinearLayoutManager(this));
        myShopAdapter = new MyShopAdapter(this);
        initRecyclerArrayAdapter(myShopAdapter);
        recycler_my_shop.setAdapter(myShopAdapter);
    }

    // taskId: 1 = first load, 2 = refresh, 3 = load more
    @Override
    public void getListSupplierCompanyInfo(int taskId, List<CompanyInfo> companyInfos) {
        // First load and refresh replace the list, so a refresh that returns 10 shops leaves
        // exactly 10 rows. Task id 3 appends the new rows after the existing ones instead.
        if (taskId == 1 || taskId == 2) {
            myShopAdapter.clear();
        }
        myShopAdapter.addAll(companyInfos);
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
        // stopMore ends the load-more footer once the presenter reports that no further pages
        // exist. A failed page goes to pauseMore below instead.
        myShopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        myShopAdapter.pauseMore();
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
