/*
 * Shows a voucher-purchase QR code for one of two voucher types, picked with two tabs, and a
 * refresh button reloads it. voucherType (2 for the first tab, 3 for the second) goes to the
 * presenter's getMemberCenterData on the first load, on each tab switch and on refresh.
 * getDataSuccess turns the returned string into a QR bitmap, passing the launcher icon as its
 * logo. Before each request, showLoad opens a progress dialog that hideLoad later dismisses.
 */
package com.fenberen.ui.activity.personal;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.presenter.personal.QRCordPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.QRCodeUtil;
import com.fenberen.view.QRcordView;

/**
 * 我的二维码
 *
 */

public class MyQRCodeActivity extends BaseLoadMvpActivity<QRCordPresenter> implements QRcordView, View.OnClickListener{

    private ImageView iv_code_qr,iv_code_refresh;
    private TextView tv_er_tab1,tv_er_line1,tv_er_tab2,tv_er_line2;
    private LinearLayout ll_er_tab1,ll_er_tab2;
    /**
     * Defaults to the first tab's type. It keeps its value between requests, so refresh reloads
     * the tab that is currently selected.
     */
    private int voucherType = 2;

    @Override
    protected QRCordPresenter createPresenter() {
        return new QRCordPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_er_code);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("购券二维码", true);

        iv_code_qr = (ImageView) findViewById(R.id.iv_code_qr);
        iv_code_refresh = (ImageView) findViewById(R.id.iv_code_refresh);

        tv_er_tab1 = (TextView) findViewById(R.id.tv_er_tab1);
        tv_er_line1 = (TextView) findViewById(R.id.tv_er_line1);
        ll_er_tab1 = (LinearLayout) findViewById(R.id.ll_er_tab1);

        tv_er_tab2 = (TextView) findViewById(R.id.tv_er_tab2);
        tv_er_line2 = (TextView) findViewById(R.id.tv_er_line2);
        ll_er_tab2 = (LinearLayout) findViewById(R.id.ll_er_tab2);

        initStateLayout();
        ll_er_tab1.setOnClickListener(this);
        ll_er_tab2.setOnClickListener(this);
        iv_code_refresh.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_er_tab1:
                // Selecting a tab sets its type, colours its text and underline red, and greys the
                // other tab with a white underline.
                voucherType = 2;
                tv_er_tab1.setTextColor(getResources().getColor(R.color.red2));
                tv_er_tab2.setTextColor(getResources().getColor(R.color.grey700));
                tv_er_line1.setBackgroundColor(getResources().getColor(R.color.red2));
                tv_er_line2.setBackgroundColor(getResources().getColor(R.color.white));
                showLoad();
                mvpPresenter.getMemberCenterData(voucherType);
                break;
            case R.id.ll_er_tab2:
                // Mirror of the first tab with type 3.
                voucherType = 3;
                tv_er_tab2.setTextColor(getResources().getColor(R.color.red2));
                tv_er_tab1.setTextColor(getResources().getColor(R.color.grey700));
                tv_er_line2.setBackgroundColor(getResources().getColor(R.color.red2));
                tv_er_line1.setBackgroundColor(getResources().getColor(R.color.white));
                showLoad();
                mvpPresenter.getMemberCenterData(voucherType);
                break;
            case R.id.iv_code_refresh:
                showLoad();
                mvpPresenter.getMemberCenterData(voucherType);
                break;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getMemberCenterData(voucherType);
    }

    @Override
    public void getDataSuccess(String erCord) {
        Log.d("er", "erCord===>" + erCord);
        // An empty result clears the previous image, so another tab's code is never left visible.
        if (!erCord.isEmpty()) {
            // The launcher icon is decoded again for every code that is shown.
            Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Bitmap bitmap = QRCodeUtil.createQRCodeWithLogo(erCord, logo);
            iv_code_qr.setImageBitmap(bitmap);
        } else {
            iv_code_qr.setImageDrawable(null);
        }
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

    /**
     * Left empty because onCreate already calls showLoadLayout before the first request.
     */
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
}
