/*
 * Shows the stores that belong to one brand voucher. The voucher id comes from the launching
 * intent, initUI asks the presenter for the store list, and the list comes back through
 * getBrandShopList. onCreate must run initData before initUI, because initUI passes brandVoucherId
 * straight to the presenter. The RecyclerView gets its layout manager and adapter only when the
 * data arrives, so until then the list has no adapter.
 */
package com.fenberen.ui.activity.brandVoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenberen.R;
import com.fenberen.entity.product.ProductInMembersData;
import com.fenberen.presenter.brandVoucher.BrandShopPresenter;
import com.fenberen.ui.adapter.brandVoucher.BrandShopList2Adapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.BrandShopView;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌店铺地址
 */
public class BrandShopList2Activity extends BaseLoadMvpActivity<BrandShopPresenter> implements BrandShopView {

    private RecyclerView recycler_store_address;
    private List<ProductInMembersData> brandShopList = new ArrayList<>();
    private BrandShopList2Adapter brandShopListAdapter2;
    /**
     * Boxed Long, so it stays null when the intent has no extras, and that null is passed to the
     * presenter.
     */
    private Long brandVoucherId;

    @Override
    protected BrandShopPresenter createPresenter() {
        return new BrandShopPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_store_address);
        initData();
        initUI();
        showLoadLayout();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // Bundle.getLong yields 0 when the key is absent, so a bundle without "brandVoucherId"
            // gives id 0 rather than null.
            brandVoucherId = bundle.getLong("brandVoucherId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("品牌店铺地址", true);
        recycler_store_address = (RecyclerView) findViewById(R.id.recycler_store_address);
        initStateLayout();
        mvpPresenter.selectStoresByBrandVoucherJSON(brandVoucherId);
    }

    private void initRecycler() {
        recycler_store_address.setLayoutManager(new LinearLayoutManager(this));
        brandShopListAdapter2 = new BrandShopList2Adapter(this, brandShopList);
        recycler_store_address.setAdapter(brandShopListAdapter2);
    }

    /**
     * 加载店铺地址
     */
    @Override
    public void getBrandShopList(List<ProductInMembersData> list) {
        // The field is replaced by the presenter's list rather than filled, and initRecycler
        // builds a new adapter and layout manager around it on every call.
        brandShopList = list;
        initRecycler();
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
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int failCode) {
        commFailResult(failCode);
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
