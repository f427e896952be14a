/*
 * Shows the cities of one province, chosen from the launching intent, as a list for picking a
 * delivery region. onCreate reads the province id and name, hands both to the adapter, shows the
 * loading layout and asks the presenter for that province's cities. Results come back through the
 * ProvinceCityView callbacks. Only getCityListSuccess fills the list, while the province and area
 * callbacks stay empty. Loading, content, empty and error states are forwarded to the base
 * activity or to the EasyRecyclerView.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.address.AreaEntity;
import com.fenberen.entity.address.CityEntity;
import com.fenberen.entity.address.ProvinceEntity;
import com.fenberen.presenter.personal.ProvinceCityPresenter;
import com.fenberen.ui.adapter.product.ShippingCityAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 配送至 — choose a city of the province passed in ("provinceId", "province"); the tap, handled by
 * the adapter, reports the region (FeightEvent 0) and closes the region screens.
 */
public class ShippingCityActivity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView {

    private EasyRecyclerView recyclerView;
    private ShippingCityAdapter adapter;
    /**
     * Province whose cities are requested; it is 0 when the intent has no "provinceId" extra, and
     * that 0 is still sent to the presenter.
     */
    private long provinceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shipping_region);
        provinceId = getIntent().getLongExtra("provinceId", 0);
        initToolBar("选择城市", true);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_shipping_region);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShippingCityAdapter(this);
        // The province name and id from the intent go to the adapter before any city is added; the
        // name is null if the "province" extra is missing.
        adapter.setAddressEntity(getIntent().getStringExtra("province"), provinceId);
        recyclerView.setAdapter(adapter);
        // The loading layout is shown before the request so the screen is not blank while cities
        // load; the layout callbacks below switch it afterwards.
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
        mvpPresenter.getCityDataReq(provinceId);
    }

    /**
     * Left empty because this screen requests only cities.
     */
    @Override
    public void getProvincesSuccess(List<ProvinceEntity> provinces) {
    }

    @Override
    public void getCityListSuccess(List<CityEntity> cities) {
        // Clearing first makes a repeated result replace the rows rather than append to them.
        adapter.clear();
        adapter.addAll(cities);
    }

    @Override
    public void getAreasSuccess(List<AreaEntity> areas) {
    }

    @Override
    public void showLoad() {
    }

    /**
     * hideLoad dismisses the progress dialog, while showLoad above does nothing.
     */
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
        recyclerView.showEmpty();
    }

    /**
     * Error codes go to the base activity's shared failure handling.
     */
    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }
}
