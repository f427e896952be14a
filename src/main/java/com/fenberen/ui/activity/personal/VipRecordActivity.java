/*
 * Shows a purchase record list that another screen passes in the intent extra "vipRecordList" as a
 * serializable list, with no request of its own. initData runs before initUI because initUI fills
 * the adapter from that list.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenberen.R;
import com.fenberen.entity.personal.VipRecordData;
import com.fenberen.ui.adapter.personal.VipRecordAdapter;
import com.fenberen.ui.base.BaseLoadingActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户购买明细View
 */
public class VipRecordActivity extends BaseLoadingActivity {

    RecyclerView rv_vip_record;
    List<VipRecordData> vipRecordDataList = new ArrayList<>();
    VipRecordAdapter vipRecordAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_viprecord);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // Replaces the initial empty list with the list carried by the intent extras.
        vipRecordDataList = (List<VipRecordData>) getIntent().getExtras().getSerializable("vipRecordList");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("购买记录明细", true);
        rv_vip_record = (RecyclerView) findViewById(R.id.rv_vip_record);
        initRecyclerRecord();
        // An empty list adds nothing and the view stays blank.
        if (vipRecordDataList.size() > 0) {
            vipRecordAdapter.addAll(vipRecordDataList);
        }
    }

    /**
     * 初始化Adapter
     */
    private void initRecyclerRecord() {
        rv_vip_record.setLayoutManager(new LinearLayoutManager(this));
        vipRecordAdapter = new VipRecordAdapter(this);
        rv_vip_record.setAdapter(vipRecordAdapter);
    }

}
