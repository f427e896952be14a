/*
 * Shows one paid brand voucher taken from the extra "voucherData": its description, total amount,
 * order number and a QR code made from that number. The same text is shown as 券号 and encoded in
 * the code, so what is scanned matches what the member reads. Tapping the shop line opens the shop
 * list for the voucher's brandVoucherId.
 */
package com.fenberen.ui.activity.brandVoucher;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.QRCodeUtil;

/**
 * 使用品牌券: shows the paid voucher with a QR code of its order number, which the shop scans on
 * its 去核券 page; 适用门店 lists the shops that take it.
 */
public class UseBrandVoucherActivity extends BaseLoadingActivity {

    private MyBrandVoucherData voucherData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_use_brand_voucher);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // The extras must exist and hold a MyBrandVoucherData, and they are read before initUI
        // uses voucherData.
        voucherData = (MyBrandVoucherData) getIntent().getExtras().getSerializable("voucherData");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("使用品牌券", true);
        TextView tv_use_name = (TextView) findViewById(R.id.tv_use_name);
        TextView tv_use_amount = (TextView) findViewById(R.id.tv_use_amount);
        TextView tv_use_orderNo = (TextView) findViewById(R.id.tv_use_orderNo);
        ImageView iv_use_qrCode = (ImageView) findViewById(R.id.iv_use_qrCode);
        TextView tv_use_shops = (TextView) findViewById(R.id.tv_use_shops);

        // Concatenating with "" turns the id into the text used for both the label and the QR
        // code.
        String orderNo = "" + voucherData.getYakoolCoinOrderId();
        tv_use_name.setText(voucherData.getOrderDescription());
        tv_use_amount.setText("￥ " + voucherData.getTotalAmountString());
        tv_use_orderNo.setText("券号：" + orderNo);
        // The bitmap is built in this call, on the UI thread, while the page is set up.
        iv_use_qrCode.setImageBitmap(QRCodeUtil.createQRCode(orderNo));
        tv_use_shops.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toBrandShopList2Activity(UseBrandVoucherActivity.this, voucherData.getBrandVoucherId());
            }
        });
    }
}
