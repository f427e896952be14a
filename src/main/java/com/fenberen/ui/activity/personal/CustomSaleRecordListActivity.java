/*
 * Shows the remark records kept for one company and lets the user add a new one. The company is
 * identified by values passed in the launch intent. onCreate reads them in initData, then initUI
 * binds the views, attaches the adapter, shows the loading layout and asks the presenter for the
 * list. The presenter answers through listCompanyInfoRemarkForSaleSucceed, which replaces the
 * adapter contents. Tapping the add icon opens an input panel; saving sends its text and shows a
 * progress dialog, and on success the panel closes and the list is fetched again for the same
 * companyInfoId.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.RemarkRecordBean;
import com.fenberen.presenter.personal.CustomSalesRecordPresenter;
import com.fenberen.ui.adapter.newHome2.CustomRemarkRecordAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.newHome.CustomSalesRecordView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class CustomSaleRecordListActivity extends BaseLoadMvpActivity<CustomSalesRecordPresenter> implements CustomSalesRecordView, View.OnClickListener {
    private TextView tv_sale_record_shopName;
    private TextView tv_sale_record_num;
    private EasyRecyclerView recycler_sale_record;
    private ImageView iv_sale_record_add;
    private LinearLayout ll_sale_record_add;
    private EditText et_sale_record_content;
    private TextView tv_sale_record_save, tv_sale_record_cancel;
    /**
     * These three fields are filled once in initData and read by initUI and by both presenter
     * requests, so initData must run first.
     */
    private String companyName;
    private long twoImbalance;
    private long companyInfoId;
    private CustomRemarkRecordAdapter customRemarkRecordAdapter;


    @Override
    protected CustomSalesRecordPresenter createPresenter() {
        return new CustomSalesRecordPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_custom_sale_record);
        // Runs before initUI because initUI writes companyName and twoImbalance into the header
        // and getFirstData sends companyInfoId.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // The caller must supply all three keys; Bundle.getLong returns 0 for a missing key, so a
        // missing id would be sent as 0.
        Bundle extras = getIntent().getExtras();
        companyName = extras.getString("companyName");
        twoImbalance = extras.getLong("twoImbalance");
        companyInfoId = extras.getLong("companyInfoId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("记录", true);
        tv_sale_record_shopName = (TextView) findViewById(R.id.tv_sale_record_shopName);
        tv_sale_record_num = (TextView) findViewById(R.id.tv_sale_record_num);
        recycler_sale_record = (EasyRecyclerView) findViewById(R.id.recycler_sale_record);
        iv_sale_record_add = (ImageView) findViewById(R.id.iv_sale_record_add);
        ll_sale_record_add = (LinearLayout) findViewById(R.id.ll_sale_record_add);
        et_sale_record_content = (EditText) findViewById(R.id.et_sale_record_content);
        tv_sale_record_save = (TextView) findViewById(R.id.tv_sale_record_save);
        tv_sale_record_cancel = (TextView) findViewById(R.id.tv_sale_record_cancel);
        initStateLayout();
        // The adapter must exist before getFirstData, since the success callback writes into
        // customRemarkRecordAdapter.
        setRecycler();
        showLoadLayout();
        getFirstData();
        tv_sale_record_shopName.setText(companyName);
        // The number is shown as an integer with a percent sign, so 15 appears as "15%".
        tv_sale_record_num.setText(twoImbalance + "%");
        iv_sale_record_add.setOnClickListener(this);
        tv_sale_record_save.setOnClickListener(this);
        tv_sale_record_cancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The add icon and the input panel swap visibility: add shows the panel and hides the
        // icon, while cancel and a successful save do the reverse.
        switch (v.getId()) {
            case R.id.iv_sale_record_add:
                ll_sale_record_add.setVisibility(View.VISIBLE);
                iv_sale_record_add.setVisibility(View.GONE);
                break;
            case R.id.tv_sale_record_save:
                // trim strips outer whitespace, so "  note " is sent as "note"; the dialog opened
                // next is closed by hideLoad.
                String content = et_sale_record_content.getText().toString().trim();
                showProgressDialog();
                mvpPresenter.addRemarkRecordForSaleJSON(companyInfoId, content);
                break;
            case R.id.tv_sale_record_cancel:
                // Clearing the text means the panel starts empty the next time it is opened.
                et_sale_record_content.setText("");
                ll_sale_record_add.setVisibility(View.GONE);
                iv_sale_record_add.setVisibility(View.VISIBLE);
                break;
        }
    }

    /*
         RecyclerView
     */
    private void setRecycler() {
        // A plain vertical list with no refresh or load-more wiring, so the whole list comes from
        // a single request.
        recycler_sale_record.setLayoutManager(new LinearLayoutManager(this));
        customRemarkRecordAdapter = new CustomRemarkRecordAdapter(this);
        customRemarkRecordAdapter.removeAllHeader();
        recycler_sale_record.setAdapter(customRemarkRecordAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.listCompanyInfoRemarkForSaleJSON(companyInfoId);
    }

    @Override
    public void listCompanyInfoRemarkForSaleSucceed(List<RemarkRecordBean> remarkRecordBeanList) {
        // Clearing before adding replaces the list, so reloading after a save does not duplicate
        // entries already shown.
        customRemarkRecordAdapter.clear();
        customRemarkRecordAdapter.addAll(remarkRecordBeanList);
    }

    @Override
    public void addRemarkRecordForSaleSucceed() {
        // Resets the panel the same way cancel does, then reloads so the new record appears in the
        // list.
        et_sale_record_content.setText("");
        ll_sale_record_add.setVisibility(View.GONE);
        iv_sale_record_add.setVisibility(View.VISIBLE);
        mvpPresenter.listCompanyInfoRemarkForSaleJSON(companyInfoId);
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
        // Empty results use the list's own empty view rather than a base-class layout.
        recycler_sale_record.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog opened when Save was tapped.
        dismissProgressDialog();
    }
}
