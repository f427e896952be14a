/*
 * Lists all provinces for the address being edited, using AddressProvinceAdapter2. The toolbar
 * title is a fixed string, and the presenter's province request takes no arguments. The address
 * from the "addressEntity" extra therefore reaches only the adapter. getProvincesSuccess replaces
 * the adapter's rows, and an empty result shows the recycler's own empty view. The city and
 * district callbacks are empty, because only provinces are requested here.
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
import com.fenberen.ui.adapter.personal.AddressProvinceAdapter2;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.NoMoreLayout;
import com.fenberen.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 省份选择
 */

public class AddressProvince2Activity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView {


    /**
     * Set by ButterKnife.bind in onCreate; every method below that uses it needs bind to have run.
     */
    EasyRecyclerView recyclerAddressProvince;

    private AddressEntity addressEntity;
    private AddressProvinceAdapter2 addressProvinceAdapter2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_province);
        ButterKnife.bind(this);

        // initData runs before initUI, because setRecyclerAddressProvince hands addressEntity to
        // the adapter.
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
        // Here the address is read only for the adapter. A missing extras bundle still throws,
        // because bundle would be null.
        addressEntity = (AddressEntity) bundle.getSerializable("addressEntity");
    }

    @Override
    protected void initUI() {

        // The title is a fixed literal rather than a field of the address, unlike the city and
        // district screens.
        initToolBar("选择省份", true);

        initStateLayout();

        setRecyclerAddressProvince();
    }

    private void setRecyclerAddressProvince() {
        recyclerAddressProvince.setLayoutManager(new LinearLayoutManager(this));
        addressProvinceAdapter2 = new AddressProvinceAdapter2(this);
        // The adapter is given the address object read in initData.
        addressProvinceAdapter2.setAddressEntity(addressEntity);
        recyclerAddressProvince.setAdapter(addressProvinceAdapter2);

        addFooter();
    }

    private void addFooter() {
        // A NoMoreLayout footer is added once and is shown after the province rows.
        addressProvinceAdapter2.addFooter(new RecyclerArrayAdapter.ItemView() {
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
        // The province list needs no key, so the request takes no arguments.
        mvpPresenter.getProvinceDataReq();
    }

    @Override
    public void getProvincesSuccess(List<ProvinceEntity> provinceEntities) {
        // clear then addAll swaps in the full province list; a repeated callback does not
        // duplicate rows.
        addressProvinceAdapter2.clear();
        addressProvinceAdapter2.addAll(provinceEntities);
    }

    @Override
    public void getCityListSuccess(List<CityEntity> cityEntities) {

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
        recyclerAddressProvince.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        // Error codes go to the base class's shared handler.
        commFailResult(code);
    }
}
