/*
 * Collects an electricity payment and turns it into an order. On start the presenter is asked for
 * two lists, amounts and areas, and for the province and city tree. The callbacks fill two
 * three-column grids and the data the picker uses. Picking an amount or area entry, through the
 * public getAmountSelectAdapterData and getAreaSelectAdapterData, and picking in the province/city
 * picker set voucherRechargeId, area, province and city. submit checks those fields together with
 * the two typed fields before asking the presenter to create the order, and the created order is
 * handed to the wallet payment page.
 */
package com.fenberen.ui.activity.recharge;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenberen.R;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.CityInfo;
import com.fenberen.entity.address.ProvinceInfo;
import com.fenberen.entity.recharge.VoucherRechargeInfo;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.presenter.recharge.ElectricityRechargePresenter;
import com.fenberen.ui.adapter.recharge.EleAmountSelectListAdapter;
import com.fenberen.ui.adapter.recharge.EleAreaSelectListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ElectricityRechargeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 电费缴费: pick an amount and the grid area, the province and city, enter the account number and
 * the account holder; an order of type 1001 (the electricity records' type) is created and paid on
 * the wallet payment page (from 4).
 */
public class ElectricityRechargeActivity extends BaseLoadMvpActivity<ElectricityRechargePresenter> implements ElectricityRechargeView, View.OnClickListener {

    private RecyclerView recycleView_amount, recycleView_area;
    private TextView tv_ele_city, tv_ele_jf, tv_ele_total, tv_ele_next;
    private EditText et_ele_account, et_ele_name;

    /**
     * Id of the picked amount entry; 0 means nothing picked yet, which submit rejects.
     */
    private long voucherRechargeId;
    /**
     * Area content, province and city all start empty; an empty province blocks submit, while an
     * empty city or area is sent as it is.
     */
    private String area = "";
    private String province = "";
    private String city = "";
    /**
     * Replaced only by a non-null province list from getAddressAllSuccess; while it is empty,
     * tapping the city field asks for the list again instead of opening the picker.
     */
    private List<ProvinceInfo> provinceList = new ArrayList<>();

    @Override
    protected ElectricityRechargePresenter createPresenter() {
        return new ElectricityRechargePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_electricity);
        initUI();
        // The load layout shows until a presenter callback switches it to content, empty or error.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("电费缴费", true);
        initStateLayout();
        recycleView_amount = (RecyclerView) findViewById(R.id.recycleView_amount);
        recycleView_area = (RecyclerView) findViewById(R.id.recycleView_area);
        tv_ele_city = (TextView) findViewById(R.id.tv_ele_city);
        et_ele_account = (EditText) findViewById(R.id.et_ele_account);
        et_ele_name = (EditText) findViewById(R.id.et_ele_name);
        tv_ele_jf = (TextView) findViewById(R.id.tv_ele_jf);
        tv_ele_total = (TextView) findViewById(R.id.tv_ele_total);
        tv_ele_next = (TextView) findViewById(R.id.tv_ele_next);
        // tv_delete belongs to the base toolbar and is reused here as the link to the payment
        // records page.
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("查看明细");
        tv_delete.setOnClickListener(this);
        tv_ele_city.setOnClickListener(this);
        tv_ele_next.setOnClickListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Both requests go out at once and may answer in either order; each answer fills only its
        // own part of the page.
        mvpPresenter.listElectricityFeesJSON();
        mvpPresenter.getProvinceCityAreaData();
    }

    @Override
    public void onClick(View v) {
        // A second tap inside the double-click window is dropped, so one tap cannot create two
        // orders or open a page twice.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_delete:
                ActivityUtil.startActivity(this, ElectricityRechargeReportActivity.class, null);
                break;
            case R.id.tv_ele_city:
                if (provinceList.isEmpty()) {
                    // The list did not arrive (yet): ask again and let the user retry.
                    MyToast.showCustomCenterToast(this, "正在获取城市列表，请稍后再试");
                    mvpPresenter.getProvinceCityAreaData();
                } else {
                    showPickerView();
                }
                break;
            case R.id.tv_ele_next:
                submit();
                break;
        }
    }

    private void submit() {
        // Spaces are removed from anywhere in the account, e.g. "1234 5678" becomes "12345678",
        // while the name is only trimmed at its ends.
        String account = et_ele_account.getText().toString().replace(" ", "");
        String name = et_ele_name.getText().toString().trim();
        // Checks follow the form's order and stop at the first failure, so only one toast shows
        // per tap.
        if (voucherRechargeId == 0) {
            MyToast.showCustomCenterToast(this, "请选择缴费金额！");
            return;
        }
        if (province.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请选择所在城市！");
            return;
        }
        if (account.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入缴费户号！");
            return;
        }
        if (name.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入户名！");
            return;
        }
        // The dialog stays up until the presenter calls hideLoad.
        showProgressDialog("请稍等...");
        // 1001 goes first as the order type, then the picked product, the account, the location,
        // the area and the name.
        mvpPresenter.insertYakoolCoinOrder3Json(1001, voucherRechargeId, account, province, city, area, name);
    }

    /**
     * 省市两级选择
     */
    private void showPickerView() {
        // Builds the two parallel lists the picker needs: cities at index i holds the city names
        // of provinces at index i.
        final List<String> provinces = new ArrayList<>();
        final List<List<String>> cities = new ArrayList<>();
        for (ProvinceInfo provinceInfo : provinceList) {
            provinces.add(provinceInfo.getProvince());
            List<String> names = new ArrayList<>();
            // A null city list still adds an empty inner list, so both lists keep the same length
            // and the picker indices stay aligned.
            if (provinceInfo.getCities() != null) {
                for (CityInfo cityInfo : provinceInfo.getCities()) {
                    names.add(cityInfo.getCity());
                }
            }
            cities.add(names);
        }
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                province = provinces.get(options1);
                // options2 indexes the chosen province's cities; a province with none leaves city
                // empty and the field shows the province followed by a space.
                city = cities.get(options1).isEmpty() ? "" : cities.get(options1).get(options2);
                tv_ele_city.setText(province + " " + city);
            }
        }).setTitleText("选择城市").build();
        pvOptions.setPicker(provinces, cities);
        pvOptions.show();
    }

    @Override
    public void getElectricityListSucceed(List<VoucherRechargeInfo> electricInfoList, List<VoucherRechargeInfo> oilInfoList) {
        // The first amount and the first area start picked, as the adapters highlight them.
        if (electricInfoList != null && electricInfoList.size() > 0) {
            getAmountSelectAdapterData(electricInfoList.get(0));
            // Both grids use three columns; a null or empty list leaves its grid without an
            // adapter and its field unset.
            recycleView_amount.setLayoutManager(new GridLayoutManager(this, 3));
            recycleView_amount.setAdapter(new EleAmountSelectListAdapter(this, electricInfoList));
        }
        if (oilInfoList != null && oilInfoList.size() > 0) {
            // The first entry's content text becomes area before any tap.
            getAreaSelectAdapterData(oilInfoList.get(0));
            recycleView_area.setLayoutManager(new GridLayoutManager(this, 3));
            recycleView_area.setAdapter(new EleAreaSelectListAdapter(this, oilInfoList));
        }
    }

    /**
     * Sets the product that submit sends and its two price labels.
     */
    public void getAmountSelectAdapterData(VoucherRechargeInfo rechargeInfo) {
        voucherRechargeId = rechargeInfo.getVoucherRechargeId();
        // The activity amount goes to the 缴费 label and the pay amount to the total label, each as
        // its string form passed through AppUtil.subZeroAndDot.
        tv_ele_jf.setText("￥ " + AppUtil.subZeroAndDot("" + rechargeInfo.getActivityAmount()));
        tv_ele_total.setText("￥ " + AppUtil.subZeroAndDot("" + rechargeInfo.getPayAmount()));
    }

    public void getAreaSelectAdapterData(VoucherRechargeInfo rechargeInfo) {
        // A null content becomes the empty string, so submit never sends null for area.
        area = rechargeInfo.getContent() == null ? "" : rechargeInfo.getContent();
    }

    @Override
    public void getAddressAllSuccess(AddressAllData data) {
        // A null answer or null province list keeps the previous list, so after a failed load the
        // city field keeps re-requesting.
        if (data != null && data.getProvince() != null) {
            provinceList = data.getProvince();
        }
    }

    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean orderCode) {
        // The created order goes to the payment page with source 4 and both flags false.
        IntentUtils.toWalletPayWay(this, 4, orderCode, false, false);
    }

    /**
     * Empty: the load layout is shown only from onCreate.
     */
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
    public void showLayoutError(int errorTag) {
        // Error codes are handled by the base class.
        commFailResult(errorTag);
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
