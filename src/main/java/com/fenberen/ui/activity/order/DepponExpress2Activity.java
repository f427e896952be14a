/*
 * Shows a purchase order's logistics details: carrier name, waybill number and a list of trace
 * records fetched through DepponExpressPresenter. onCreate finds the views and builds the record
 * adapter, then reads purchaseOrderId from the launching intent. It then shows the loading layout
 * and asks the presenter for the logistics info. The presenter reports back through the
 * DepponExpressView callbacks, and getLogisticInfoSuccess fills the views. A copy button puts the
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
import com.fenberen.entity.order.DepponExpressInfo;
import com.fenberen.entity.order.TraceListInfo;
import com.fenberen.presenter.order.DepponExpressPresenter;
import com.fenberen.ui.adapter.order.DepponRecordAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.MyToast;
import com.fenberen.view.DepponExpressView;

import java.util.ArrayList;
import java.util.List;

public class DepponExpress2Activity extends BaseLoadMvpActivity<DepponExpressPresenter> implements DepponExpressView {

    private TextView tv_deppon_unit, tv_deoppn_orderId, tv_deoppn_copy;
    private RecyclerView recycler_deppon_record;
    private DepponExpressData expressData;
    private DepponRecordAdapter recordAdapter;
    /**
     * Holds the trace entries last shown; it is replaced by the response's list only when that
     * list is non-empty.
     */
    private List<TraceListInfo> list = new ArrayList<>();
    private Long purchaseOrderId;

    @Override
    protected DepponExpressPresenter createPresenter() {
        return new DepponExpressPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The order matters here. initView creates recordAdapter and the text views that the
        // success callback writes to, and initData must set purchaseOrderId before getFirstData
        // sends it.
        setContentView(R.layout.activity_deppon);
        initView();
        initData();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Requires the intent to carry extras. Bundle.getLong yields 0 when the key is missing,
        // and that 0 is then sent as the order id.
        purchaseOrderId = getIntent().getExtras().getLong("purchaseOrderId");
    }

    private void initView() {
        tv_deppon_unit = (TextView) findViewById(R.id.tv_deppon_unit);

        tv_deoppn_orderId = (TextView) findViewById(R.id.tv_deoppn_orderId);
        tv_deoppn_copy = (TextView) findViewById(R.id.tv_deoppn_copy);

        recycler_deppon_record = (RecyclerView) findViewById(R.id.recycler_deppon_record);
        recycler_deppon_record.setNestedScrollingEnabled(false);
        initToolBar("物流详情", true);
        initStateLayout();

        initRecyclerRecord();

        tv_deoppn_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever text the waybill view currently shows, trimmed of surrounding
                // whitespace.
                String content = tv_deoppn_orderId.getText().toString().trim();
                ClipBoardUtil.copyContent(DepponExpress2Activity.this, content);
                MyToast.showCustomCenterToast(DepponExpress2Activity.this, "运单号已复制到粘贴板");
            }
        });
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.seeLogisticInfoJSON(purchaseOrderId);
    }

    private void initRecyclerRecord() {
        recycler_deppon_record.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new DepponRecordAdapter(this);
        recycler_deppon_record.setAdapter(recordAdapter);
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
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        super.dismissProgressDialog();
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutError(int resCode) {
        // Hands failure handling for the given result code to the base class.
        commFailResult(resCode);
    }

    @Override
    public void getLogisticInfoSuccess(DepponExpressInfo info) {
        tv_deppon_unit.setText(info.getLogisticsCompany());
        tv_deoppn_orderId.setText(info.getLogisticsNo());

        // The carrier and waybill are set even without trace data. The record list is replaced
        // only when a trace payload is present and its list is non-empty; otherwise the adapter
        // keeps the rows it showed before.
        if(info.getDepponTracejson() != null) {
            expressData = info.getDepponTracejson();
            list.clear();
            if (expressData.getResponseParam().getTrace_list().size() > 0) {
                list = info.getDepponTracejson().getResponseParam().getTrace_list();
                recordAdapter.clear();
                recordAdapter.addAll(list);
            }
        }
    }
}
