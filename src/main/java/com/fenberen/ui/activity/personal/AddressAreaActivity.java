/*
 * Shows the districts of one city for the address being edited. The address arrives as the
 * serializable extra "addressEntity". Its city name becomes the toolbar title, and its city id is
 * the key for the single presenter request. The getAreasSuccess callback then refills the adapter.
 * The presenter reports loading, content and error back through the view callbacks, which mostly
 * call the base activity's layout methods. The province and city callbacks do nothing, because
 * this screen requests only districts.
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
import com.fenberen.ui.adapter.personal.AddressAreaAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.NoMoreLayout;
import com.fenberen.view.ProvinceCityView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * 区域选择
 */

public class AddressAreaActivity extends BaseLoadMvpActivity<ProvinceCityPresenter> implements ProvinceCityView {


    /**
     * Filled by the generated binding during ButterKnife.bind, and null again after unbind.
     */
    EasyRecyclerView recyclerAddressArea;

    private AddressEntity addressEntity;
    private AddressAreaAdapter addressAreaAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_area);
        // Binding must come before initUI, which configures recyclerAddressArea.
        ButterKnife.bind(this);

        initData();
        initUI();
        // The loading layout is shown before the request is sent, so it is already visible while
        // the presenter works.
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
        // getExtras returns null when the intent has no extras, and a missing key gives a null
        // address. In both cases this screen fails here or in initUI.
        addressEntity = (AddressEntity) bundle.getSerializable("addressEntity");
    }

    @Override
    protected void initUI() {

        // initData must already have run: the title is the address's city name.
        initToolBar(addressEntity.getCity(), true);

        initStateLayout();

        setRecyclerAddressArea();
    }

    private void setRecyclerAddressArea() {
        recyclerAddressArea.setLayoutManager(new LinearLayoutManager(this));

        addressAreaAdapter = new AddressAreaAdapter(this);
        // The adapter is given the same address object that initData read.
        addressAreaAdapter.setAddressEntity(addressEntity);
        recyclerAddressArea.setAdapter(addressAreaAdapter);

        addFooter();
    }

    private void addFooter() {
        // A single footer is added when the adapter is built, and a NoMoreLayout appears after the
        // district rows.
        addressAreaAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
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
        mvpPresenter.getAreaDataReq(addressEntity.getCityId());
    }

    @Override
    public void getProvincesSuccess(List<ProvinceEntity> provinceEntities) {

    }

    @Override
    public void getCityListSuccess(List<CityEntity> cityEntities) {

    }

    @Override
    public void getAreasSuccess(List<AreaEntity> areaEntities) {
        // Clearing first makes each result replace the list, so a repeated request does not
        // duplicate rows.
        addressAreaAdapter.clear();
        addressAreaAdapter.addAll(areaEntities);
    }

    @Override
    public void hideLoad() {
        // When loading finishes, only the progress dialog is dismissed; showLoad does nothing on
        // this screen.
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

    }

    @Override
    public void showLayoutError(int code) {
        // Failure codes go to the base class's shared handler.
        commFailResult(code);
    }
}
