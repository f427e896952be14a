/*
 * Shows a list of provinces for an address. It reads an address entity and a type flag from the
 * launching intent, builds the recycler and its adapter with them, shows the loading layout and
 * asks ProvinceCityPresenter for provinces. The presenter answers through the ProvinceCityView
 * callbacks. The province callback replaces the adapter's contents, and the state callbacks switch
 * between the loading, content, empty and error views. The city and area callbacks of the shared
 * view interface do nothing here.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenberen.R;
import com.fenberen.entity.address.AreaEntity;
import com.fenberen.entity.address.CityEntity;
import com.fenberen.entity.address.ProvinceEntity;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.presenter.personal.ProvinceCityPresenter;
import com.fenberen.ui.adapter.personal.AddressProvinceAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.NoMoreLayout;
import com.fenberen.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class AddressProvinceActivity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView {
    @BindView(R.id.recycler_address_province)
    EasyRecyclerView recyclerAddressProvince;

    private int type;
    private AddressEntity addressEntity;

    private AddressProvinceAdapter addressProvinceAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_province);
        // Binding has to come after setContentView so the recycler exists, and before initUI,
        // which configures that bound field.
        ButterKnife.bind(this);
        // initData runs before initUI because the adapter is built with type and addressEntity.
        // Swapping the two calls would hand the adapter the defaults 0 and null.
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
        // getExtras is dereferenced without a check, so the activity must be started with extras.
        // The serializable under addressEntity may be absent and becomes null, and type falls back
        // to 0.
        addressEntity = (AddressEntity) bundle.getSerializable("addressEntity");
        type = bundle.getInt("type",0);
    }

    @Override
    protected void initUI() {
        initToolBar("选择省份", true);
        initStateLayout();
        setRecyclerAddressProvince();
    }

    private void setRecyclerAddressProvince() {
        recyclerAddressProvince.setLayoutManager(new LinearLayoutManager(this));
        addressProvinceAdapter = new AddressProvinceAdapter(this, type);
        addressProvinceAdapter.setAddressEntity(addressEntity);
        recyclerAddressProvince.setAdapter(addressProvinceAdapter);

        addFooter();
    }

    /**
     * The footer is a fixed NoMoreLayout, so onBindView has nothing to fill in.
     */
    private void addFooter() {
        addressProvinceAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return new NoMoreLayout(parent.getContext());
            }

            @Override
            public void onBindView(View headerView) {

            }
        });
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getProvinceDataReq();
    }

    @Override
    public void getAreasSuccess(List<AreaEntity> areaEntityList) {

    }

    @Override
    public void getProvincesSuccess(List<ProvinceEntity> provinceEntities) {
        // Clearing first makes each province result a full replacement instead of an append to
        // earlier results.
        addressProvinceAdapter.clear();
        addressProvinceAdapter.addAll(provinceEntities);
    }

    @Override
    public void getCityListSuccess(List<CityEntity> cityEntityList) {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Only the progress dialog is dismissed here. showLoad is empty, so this screen never
        // opens that dialog itself.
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
        // The empty state is shown by the EasyRecyclerView itself rather than by the base class's
        // layout switch.
        recyclerAddressProvince.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }
}
