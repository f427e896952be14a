/*
 * Lists the cities of the address's province. It also reads an integer "type" from the intent and
 * passes it to AddressCityAdapter when the adapter is created. The address comes from the
 * "addressEntity" extra: its province name becomes the toolbar title, and its province id is the
 * key for the presenter's city request. getCityListSuccess replaces the adapter's rows. An empty
 * result shows the recycler's own empty view. The province and district callbacks are empty here.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fenberen.R;
import com.fenberen.entity.address.AreaEntity;
import com.fenberen.entity.address.CityEntity;
import com.fenberen.entity.address.ProvinceEntity;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.presenter.personal.ProvinceCityPresenter;
import com.fenberen.ui.adapter.personal.AddressCityAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.NoMoreLayout;
import com.fenberen.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 市级选择
 */

public class AddressCityActivity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView {


    /**
     * Filled by ButterKnife.bind in onCreate; null before that call and after unbind.
     */
    EasyRecyclerView recyclerAddressCity;

    private AddressEntity addressEntity;
    private AddressCityAdapter addressCityAdapter;
    /**
     * Read from the "type" extra in initData; it is used only as a constructor argument for the
     * adapter.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_city);
        // Binding must come before initUI, which configures recyclerAddressCity.
        ButterKnife.bind(this);

        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected ProvinceCityPresenter createPresenter() {
        return new ProvinceCityPresenter(this, this);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        addressEntity = (AddressEntity) bundle.getSerializable("addressEntity");
        // getInt with a default means a missing "type" key gives 0 instead of an exception; only
        // the address extra is required.
        type = bundle.getInt("type", 0);
    }

    @Override
    protected void initUI() {

        // The title is the province name, so initData must already have set addressEntity.
        initToolBar(addressEntity.getProvince(), true);

        initStateLayout();

        setRecyclerAddressCity();
    }

    private void setRecyclerAddressCity() {
        recyclerAddressCity.setLayoutManager(new LinearLayoutManager(this));
        // type is fixed for the adapter's lifetime. onCreate calls initData before initUI, so the
        // value read from the intent is set by this point.
        addressCityAdapter = new AddressCityAdapter(this, type);
        addressCityAdapter.setAddressEntity(addressEntity);
        recyclerAddressCity.setAdapter(addressCityAdapter);

        addFooter();
    }

    private void addFooter() {
        // A NoMoreLayout footer is added once and is shown after the city rows.
        addressCityAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                NoMoreLayout noMoreLayout = new NoMoreLayout(parent.getContext());
                return noMoreLayout;
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    @Override
    protected void getFirstData() {
        // The city list is requested by province id only.
        mvpPresenter.getCityDataReq(addressEntity.getProvinceId());
    }

    @Override
    public void getProvincesSuccess(List<ProvinceEntity> provinceEntities) {

    }

    @Override
    public void getCityListSuccess(List<CityEntity> cityEntities) {
        // Clearing before adding replaces the list, so a repeated callback does not duplicate
        // cities.
        addressCityAdapter.clear();
        addressCityAdapter.addAll(cityEntities);
    }

    @Override
    public void getAreasSuccess(List<AreaEntity> areaEntities) {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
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
        // Uses EasyRecyclerView's built-in empty view instead of a base-class layout.
        recyclerAddressCity.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        // Error codes go to the base class's shared handler.
        commFailResult(code);
    }
}
