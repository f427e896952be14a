/*
 * Shows brand store addresses that the caller passes in whole under the "list" extra, with no
 * request of its own. initData must run before initUI so that initRecycler gives the adapter the
 * received list and not the empty default.
 */
package com.fenberen.ui.activity.brandVoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenberen.R;
import com.fenberen.entity.product.ProductInMembersData;
import com.fenberen.ui.adapter.brandVoucher.BrandShopListAdapter;
import com.fenberen.ui.base.BaseLoadingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 品牌店铺地址列表
 */
public class BrandShopListActivity extends BaseLoadingActivity {

    private RecyclerView recycler_store_address;
    private List<ProductInMembersData> brandShopList = new ArrayList<>();
    private BrandShopListAdapter brandShopListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_store_address);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            // With extras present, the field is replaced by whatever sits under "list", which is
            // null when that key is absent. Without extras, the empty default stays.
            brandShopList = (List<ProductInMembersData>) bundle.getSerializable("list");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("品牌店铺地址", true);
        recycler_store_address = (RecyclerView) findViewById(R.id.recycler_store_address);
        initRecycler();
    }

    private void initRecycler() {
        recycler_store_address.setLayoutManager(new LinearLayoutManager(this));
        brandShopListAdapter = new BrandShopListAdapter(this, brandShopList);
        recycler_store_address.setAdapter(brandShopListAdapter);
    }

}
