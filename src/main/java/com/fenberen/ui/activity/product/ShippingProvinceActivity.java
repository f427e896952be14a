/*
 * Shows every province as a list, as the first step of picking a product's delivery region.
 * onCreate shows the loading layout and asks the presenter for provinces. The presenter answers
 * through the ProvinceCityView callbacks, and only getProvincesSuccess fills the adapter; the city
 * and area callbacks stay empty. Unlike the city screen, this one reads no intent extras. Loading,
 * content, empty and error states are forwarded to the base activity or to the EasyRecyclerView.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.address.AreaEntity;
import com.fenberen.entity.address.CityEntity;
import com.fenberen.entity.address.ProvinceEntity;
import com.fenberen.presenter.personal.ProvinceCityPresenter;
import com.fenberen.ui.adapter.product.ShippingProvinceAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 配送至 — choose a province: the first step of picking the delivery region of a product detail;
 * a tap opens that province's cities (ShippingCityActivity).
 */
public class ShippingProvinceActivity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView {

    private EasyRecyclerView recyclerView;
    private ShippingProvinceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_region);
        initToolBar("选择省份", true);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_shipping_region);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShippingProvinceAdapter(this);
        recyclerView.setAdapter(adapter);
        // The loading layout must be up before the request so the list is not shown blank; the
        // layout callbacks below replace it once results or errors arrive.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected ProvinceCityPresenter createPresenter() {
        // The presenter receives this activity for both of its arguments.
        return new ProvinceCityPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getProvinceDataReq();
    }

    @Override
    public void getProvincesSuccess(List<ProvinceEntity> provinces) {
        // Clearing before adding means a second province result replaces the list instead of
        // duplicating every row.
        adapter.clear();
        adapter.addAll(provinces);
    }

    /**
     * City and area results are unused here because only provinces are requested.
     */
    @Override
    public void getCityListSuccess(List<CityEntity> cities) {
    }

    @Override
    public void getAreasSuccess(List<AreaEntity> areas) {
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
        // The empty state is drawn by the EasyRecyclerView itself, not by the base activity's
        // layouts.
        recyclerView.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }
}
