/*
 * Lists the shops offering one local living-service product, sorted or filtered by the user's
 * position. initData reads the product id and the latitude and longitude strings from the extras,
 * initUI builds a one-column list, and getFirstData asks PublicShopListPresenter for the shops.
 * The presenter answers through the PublicShopView callbacks, which fill PublicShopListAdapter or
 * switch between the loading dialog, content, empty and error states.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.presenter.home.PublicShopListPresenter;
import com.fenberen.ui.adapter.home.PublicShopListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.newHome.PublicShopView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class PublicShopListActivity extends BaseLoadMvpActivity<PublicShopListPresenter> implements PublicShopView {

    private long productId;
    private PublicShopListAdapter publicShopListAdapter;
    private EasyRecyclerView recycleView;
    private String longitude,latitude;

    @Override
    protected PublicShopListPresenter createPresenter() {
        return new PublicShopListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycleview_easy);
        initData();
        initUI();
        // The loading layout is shown here directly, which is why showLayoutLoad below can stay
        // empty.
        showLoadLayout();
        getFirstData();
    }


    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Needs extras; getLong gives 0 for a missing product id and getString gives null for a
        // missing coordinate.
        productId = bundle.getLong("productId");
        latitude = bundle.getString("latitude");
        longitude = bundle.getString("longitude");

    }

    @Override
    protected void initUI() {
        super.initUI();
        recycleView = (EasyRecyclerView) findViewById(R.id.recyclerview);
        initToolBar("店铺列表",true);
        initStateLayout();
        initRecycler();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The coordinates are passed on as the strings received, and this is the only request,
        // since no refresh listener is set.
        mvpPresenter.localLivingServiceProductInMember(productId,longitude,latitude);
    }

    private void initRecycler() {
        // A span count of 1 lays the shops out as a single column.
        final GridLayoutManager manager = new GridLayoutManager(this,1);
        recycleView.setLayoutManager(manager);
        publicShopListAdapter = new PublicShopListAdapter(this);
        recycleView.setAdapter(publicShopListAdapter);
    }

    @Override
    public void localLivingServiceProductInMemberSucceed(List<CompanyInfo> companyInfos) {
        // Clearing first makes each answer replace the list instead of adding to it.
        publicShopListAdapter.clear();
        publicShopListAdapter.addAll(companyInfos);
    }


    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        recycleView.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }



}
