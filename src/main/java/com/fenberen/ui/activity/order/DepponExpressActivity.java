/*
 * Shows logistics trace records taken from data the caller passes in rather than from a request.
 * The launching intent carries a serialized DepponExpressData under "depponData", and its tracking
 * number and trace list fill the waybill view and the record adapter. The copy button places the
 * displayed waybill number on the clipboard.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.order.DepponExpressData;
import com.fenberen.entity.order.TraceListInfo;
import com.fenberen.ui.adapter.order.DepponRecordAdapter;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

public class DepponExpressActivity extends BaseLoadingActivity {

    private TextView tv_deppon_unit, tv_deoppn_orderId, tv_deoppn_copy;
    private RecyclerView recycler_deppon_record;
    private DepponExpressData expressData;
    private DepponRecordAdapter recordAdapter;
    private List<TraceListInfo> list = new ArrayList<>();
    private String numId;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_deppon);
        // initView must run first because initData writes into tv_deoppn_orderId and
        // recordAdapter, which initView creates.
        initView();
        initData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the intent to carry extras. A null payload or a null response part leaves the
        // views untouched; once the response part exists, its trace list is used without a null
        // check.
        expressData = (DepponExpressData) getIntent().getExtras().getSerializable("depponData");
        if(expressData != null && expressData.getResponseParam() != null) {
            numId = expressData.getResponseParam().getTracking_number();
            tv_deoppn_orderId.setText(numId);
            list = expressData.getResponseParam().getTrace_list();
            // An empty trace list leaves the adapter as it was created, with no rows.
            if(list.size() > 0) {
                recordAdapter.clear();
                recordAdapter.addAll(list);
            }
        }
    }

    private void initView() {
        tv_deppon_unit = (TextView) findViewById(R.id.tv_deppon_unit);

        tv_deoppn_orderId = (TextView) findViewById(R.id.tv_deoppn_orderId);
        tv_deoppn_copy = (TextView) findViewById(R.id.tv_deoppn_copy);

        recycler_deppon_record = (RecyclerView) findViewById(R.id.recycler_deppon_record);
        // Nested scrolling is turned off, so the list takes no part in scroll coordination with an
        // enclosing scrolling parent.
        recycler_deppon_record.setNestedScrollingEnabled(false);
        initToolBar("物流详情", true);
        initStateLayout();

        initRecyclerRecord();

        tv_deoppn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = tv_deoppn_orderId.getText().toString().trim();
                ClipBoardUtil.copyContent(DepponExpressActivity.this, content);
                MyToast.showCustomCenterToast(DepponExpressActivity.this, "运单号已复制到粘贴板");
            }
        });

    }

    private void initRecyclerRecord() {
        recycler_deppon_record.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new DepponRecordAdapter(this);
        recycler_deppon_record.setAdapter(recordAdapter);
    }
}
