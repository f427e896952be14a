/*
 * Lists the adjustable items for the phone number passed in by AdjustPriceActivity and lets them
 * be repriced. getFirstData requests the list for that phone. setAfterChangeData sends one item's
 * new price through the presenter. Its success callback requests the list for the same phone
 * again, so a successful change is followed by a fresh list.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fenberen.R;
import com.fenberen.entity.personal.AdjustPriceInfo;
import com.fenberen.presenter.personal.AdjustPricePhonePresenter;
import com.fenberen.ui.adapter.personal.AdjustPriceListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.AdjustPriceView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class AdjustPriceListActivity extends BaseLoadMvpActivity<AdjustPricePhonePresenter> implements AdjustPriceView {


    private EasyRecyclerView recycler_adjust;
    private AdjustPriceListAdapter adjustPriceListAdapter;
    private String phone;

    @Override
    protected AdjustPricePhonePresenter createPresenter() {
        return new AdjustPricePhonePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_adjust);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Without extras, phone stays null and is still passed to the presenter in getFirstData.
        if (bundle != null) {
            phone = bundle.getString("phone");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("修改价格", true);
        recycler_adjust = (EasyRecyclerView) findViewById(R.id.recycler_adjust);
        initStateLayout();
        initRecycler();
    }

    public void setAfterChangeData(long id, String newPrice, String changedDescription){
        showProgressDialog("正在调价中...");
        // newPrice must be a whole number, since Long.parseLong throws NumberFormatException on
        // decimals or blanks. The value is scaled by 100 and sent as a string, so 25 is sent as
        // 2500.
        long price = Long.parseLong(newPrice) * 100;
        mvpPresenter.getmodifyItemProductJSONData(id, "" + price, changedDescription);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getSupplierGetUserCartJSONData(phone);
    }

    private void initRecycler() {
        recycler_adjust.setLayoutManager(new LinearLayoutManager(this));
        adjustPriceListAdapter = new AdjustPriceListAdapter(this, this);
        recycler_adjust.setAdapter(adjustPriceListAdapter);
    }


    @Override
    public void getDataSuccessed(List<AdjustPriceInfo> list) {
        // An empty result hides the recycler but leaves the adapter's earlier items in place.
        if (list.size() > 0) {
            recycler_adjust.setVisibility(View.VISIBLE);
            adjustPriceListAdapter.clear();
            adjustPriceListAdapter.addAll(list);
        }else {
            recycler_adjust.setVisibility(View.GONE);
        }
    }

    @Override
    public void getChangedDataSuccessed() {
        // The same phone request as getFirstData is reused, so the adjusted price shows up after
        // the reload.
        mvpPresenter.getSupplierGetUserCartJSONData(phone);
    }


    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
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
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }
}
