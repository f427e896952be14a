/*
 * Shows the activation details of one voucher: its telephone and secret code as text, a QR code
 * built from both, and a two-column grid of active members. onCreate sets the layout, reads
 * voucherId from the intent extras, binds the views, shows the loading layout and asks the
 * presenter for the details. The presenter answers with getVoucherActiveDetailedSucceed, which
 * fills every view in one pass. The other callbacks switch between content, empty and error
 * layouts, or open and close a progress dialog.
 */
package com.fenberen.ui.activity.coupon;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherActivationData;
import com.fenberen.presenter.coupon.VoucherActivationPresenter;
import com.fenberen.ui.adapter.coupon.VoucherCompanyListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.QRCodeUtil;
import com.fenberen.view.VoucherActivationView;

/**
 * @Describe 激活抵用券
 */

public class VoucherActivationActivity extends BaseLoadMvpActivity<VoucherActivationPresenter>
        implements VoucherActivationView {

    private RecyclerView recycler_voucher_company;
    private TextView tv_voucher_erCodeStr;
    private TextView tv_voucher_phone;
    private ImageView iv_voucher_erCode;

    /**
     * This stays 0 when the activity is started without extras, because initData only reads the id
     * when extras exist, and in that case 0 is what gets requested.
     */
    private long voucherId;

    /**
     * Created once in initRecycler and refilled on each successful load.
     */
    private VoucherCompanyListAdapter voucherCompanyListAdapter;


    @Override
    protected VoucherActivationPresenter createPresenter() {
        return new VoucherActivationPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voucher_activation);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Without this check, a missing extras bundle would throw before the id could be read.
        if (getIntent().getExtras() != null) {
            voucherId = getIntent().getExtras().getLong("voucherId");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("激活抵用券", true);


        tv_voucher_erCodeStr = (TextView) findViewById(R.id.tv_voucher_erCodeStr);
        tv_voucher_phone = (TextView) findViewById(R.id.tv_voucher_phone);
        iv_voucher_erCode = (ImageView) findViewById(R.id.iv_voucher_erCode);
        // Every view lookup here depends on setContentView having run first in onCreate.
        recycler_voucher_company = (RecyclerView) findViewById(R.id.recycler_voucher_company);

        initStateLayout();

        initRecycler();
    }


    private void initRecycler() {
        // Two columns, so five active members fill three rows with the last row half full.
        recycler_voucher_company.setLayoutManager(new GridLayoutManager(this, 2));
        voucherCompanyListAdapter = new VoucherCompanyListAdapter(this);
        recycler_voucher_company.setAdapter(voucherCompanyListAdapter);
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The result comes back through getVoucherActiveDetailedSucceed.
        mvpPresenter.getVoucherActiveDetailed(voucherId);
    }

    @Override
    public void getVoucherActiveDetailedSucceed(VoucherActivationData voucherActivationData) {
        String phone = voucherActivationData.getVoucher().getTelephone();
        String erCord = voucherActivationData.getVoucher().getSecretCode();

        // Adding "" makes a null phone show as the text "null" instead of passing null to setText.
        tv_voucher_phone.setText(phone + "");
        tv_voucher_erCodeStr.setText(erCord + "");

        // QR code content is "secretCode,telephone" with the app icon as logo
        if (erCord != null && phone != null && (!erCord.isEmpty()) && (!phone.isEmpty())) {
            // The app launcher icon is decoded to a bitmap and used as the logo in the middle of
            // the QR code.
            Bitmap bhmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
            Bitmap QRCode = QRCodeUtil.createQRCodeWithLogo(erCord + "," + phone, bhmp);
            iv_voucher_erCode.setImageBitmap(QRCode);
        }

        // The grid is only replaced when members exist, so an empty list leaves earlier rows in
        // place.
        if (voucherActivationData.getActiveMembers().size() > 0) {
            voucherCompanyListAdapter.clear();
            voucherCompanyListAdapter.addAll(voucherActivationData.getActiveMembers());
        }
    }

    @Override
    public void activeVoucherSucceed() {

    }

    /**
     * This does nothing, so the loading layout shown in onCreate is the only loading state shown.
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
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
        // Opens a blocking "加载中..." dialog, which is closed by hideLoad.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
