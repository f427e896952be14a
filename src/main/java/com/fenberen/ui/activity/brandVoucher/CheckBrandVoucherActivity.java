/*
 * Entry screen for brand voucher checking. One button opens a QR scanner once the storage and
 * camera permissions are granted, and a relabelled inherited button opens the check history.
 * Permission requests go through PermissionGen, which routes the granted result to redirectQRScan
 * by matching request code 10004.
 */
package com.fenberen.ui.activity.brandVoucher;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.utils.IntentUtils;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

/**
 * 去核券
 */
public class CheckBrandVoucherActivity extends BaseLoadingActivity implements View.OnClickListener {

    private TextView tv_check;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_brand_voucher);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("去核券", true);
        tv_check = (TextView) findViewById(R.id.tv_check);
        // tv_delete is inherited from the base class. It is relabelled and made visible here so it
        // works as the details entry, and onClick tells it apart by its id.
        tv_delete.setText("明细");
        tv_delete.setVisibility(View.VISIBLE);
        tv_check.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_check://核券
                requestCameraPermission();
                break;
            case R.id.tv_delete://明细
                ActivityUtil.startActivity(this, CheckVoucherListActivity.class, null);
                break;
        }
    }

    /**
     * 请求相机权限（读写权限）
     */
    private void requestCameraPermission() {
        // This request code must match the @PermissionSuccess annotation on redirectQRScan, or a
        // successful grant never opens the scanner.
        PermissionGen.with(this)
                .addRequestCode(10004)
                .permissions(
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA")
                .request();
    }

    @PermissionSuccess(requestCode = 10004)
    private void redirectQRScan() {
        IntentUtils.redirectQRScan(this, 1);
    }

}
