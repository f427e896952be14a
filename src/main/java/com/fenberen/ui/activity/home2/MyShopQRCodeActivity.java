/*
 * Shows one of two QR codes, chosen by the title passed in the intent. initData reads the title
 * and a unique key; initUI then picks the toolbar text, generates the code image from a relative
 * page path with query parameters, and sets whether the share button is visible. The big-view and
 * share buttons get click listeners but run no code.
 */
package com.fenberen.ui.activity.home2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.QRCodeUtil;

/**
 * 店铺首页的二维码页面
 *
 */
public class MyShopQRCodeActivity extends BaseLoadingActivity {

    private ImageView iv_shopCode_qr;
    private TextView tv_shopCode_big;
    private TextView tv_shopCode_share;

    private String titleName;
    private String uniqueKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_qr);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        titleName = bundle.getString("titleName");
        uniqueKey = bundle.getString("uniqueKey");
    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_shopCode_qr = (ImageView) findViewById(R.id.iv_shopCode_qr);
        tv_shopCode_big = (TextView) findViewById(R.id.tv_shopCode_big);
        tv_shopCode_share = (TextView) findViewById(R.id.tv_shopCode_share);
        // Only these two titles are handled. Any other title leaves the toolbar unset and the
        // image empty, and keeps the share button's visibility as the layout defines it.
        if (titleName.equals("我的二维码")) {
            initToolBar(titleName, true);
            // The shop code carries the member id from AppUtil and uniqueKey as query parameters,
            // and only this code shows the share button.
            Bitmap qrcode = QRCodeUtil.createQRCode("/pagesB/list-products/products-categorytag-detail?companyInfoId=" + AppUtil.getMemberId()+"&smid="+uniqueKey);
            iv_shopCode_qr.setImageBitmap(qrcode);
            tv_shopCode_share.setVisibility(View.VISIBLE);
        } else if (titleName.equals("我的收款码")) {
            initToolBar(titleName, true);
            // The payment code puts uniqueKey into both of its query parameters and hides the
            // share button.
            Bitmap qrcode = QRCodeUtil.createQRCode("/pagesC/order/shop-offline-pay?uk="+uniqueKey + "&smid=" +uniqueKey);
            iv_shopCode_qr.setImageBitmap(qrcode);
            tv_shopCode_share.setVisibility(View.GONE);
        }
        tv_shopCode_big.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        tv_shopCode_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
