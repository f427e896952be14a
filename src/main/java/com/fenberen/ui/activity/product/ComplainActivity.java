/*
 * Screen for reporting a product whose price was not the lowest: it reads a product id from the
 * launching intent, collects two amounts the user types, and sends them through ComplainPresenter.
 * Taps on the submit view go through onClick to submit, which validates the input and opens a
 * progress dialog before calling the presenter. getDataSuccessed closes the screen once the
 * presenter reports success.
 */
package com.fenberen.ui.activity.product;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.presenter.product.ComplainPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ComplainView;

public class ComplainActivity extends BaseLoadMvpActivity<ComplainPresenter> implements ComplainView, View.OnClickListener {

    private TextView tv_complain_submit;
    private EditText et_complain_endPrice, et_complain_lowPrice;
    private long productId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_complain);
        initData();
        initUI();
    }

    @Override
    protected ComplainPresenter createPresenter() {
        return new ComplainPresenter(this, this);
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        productId = bundle.getLong("productId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("举报", true);
        initStateLayout();
        et_complain_endPrice = (EditText) findViewById(R.id.et_complain_endPrice);
        et_complain_lowPrice = (EditText) findViewById(R.id.et_complain_lowPrice);
        tv_complain_submit = (TextView) findViewById(R.id.tv_complain_submit);
        tv_complain_submit.setOnClickListener(this);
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
    public void showLayoutError(int statusCode) {
        commFailResult(statusCode);
    }

    @Override
    public void showLayoutLoad() {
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
    public void onClick(View view) {
        // Taps that DoubleClickUtil judges too close to the previous one return here, which keeps
        // a quick double tap from submitting the report twice.
        if (DoubleClickUtil.isFastDoubleClick()) return;
        int id = view.getId();
        if (id == R.id.tv_complain_submit) {
            this.submit();
        }
    }

    /**
     * Only space characters are removed, so " 12 5 " becomes "125". The end price is checked
     * before the difference, so with both fields blank only the first prompt appears. Both values
     * go to the presenter as unparsed strings.
     */
    private void submit() {
        String endPrice = et_complain_endPrice.getText().toString().replace(" ", "");
        String lowPrice = et_complain_lowPrice.getText().toString().replace(" ", "");
        if (endPrice.isEmpty()) {
            MyToast.showTopToast(this, R.id.layout_content,"请填写达成的成交价格");
        } else if (lowPrice.isEmpty()) {
            MyToast.showTopToast(this, R.id.layout_content,"请填写相差金额");
        } else {
            showProgressDialog("正在提交...");
            mvpPresenter.nonLowestPriceReportJSON(productId, endPrice, lowPrice);
        }
    }

    @Override
    public void getDataSuccessed() {
        finish();
    }
}
