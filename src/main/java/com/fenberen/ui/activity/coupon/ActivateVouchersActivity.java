/*
 * Collects a phone number and an activation code, checks them and asks the presenter to activate a
 * voucher. The scan icon first requests camera and storage permissions; once they are granted, the
 * QR scanner opens. The scan result comes back as a VoucherEvent on EventBus and fills both
 * fields. The presenter reports back through the VoucherActivationView methods below, which show
 * or hide progress and clear the fields after a successful activation. EventBus registration
 * happens in onResume and is removed only in onDestroy.
 */
package com.fenberen.ui.activity.coupon;

import android.Manifest;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherActivationData;
import com.fenberen.event.VoucherEvent;
import com.fenberen.presenter.coupon.VoucherActivationPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.VoucherActivationView;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ActivateVouchersActivity extends BaseLoadMvpActivity<VoucherActivationPresenter> implements VoucherActivationView, View.OnClickListener {

    private EditText et_activate_phone, et_activate_erCode;
    private ImageView iv_activate_scan;
    private TextView tv_activate_ok;

    @Override
    protected VoucherActivationPresenter createPresenter() {
        // This activity is passed for both constructor arguments, and it implements
        // VoucherActivationView, so the presenter's callbacks below reach this screen.
        return new VoucherActivationPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activate_voucher);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("激活抵用券", true);

        et_activate_phone = findViewById(R.id.et_activate_phone);
        et_activate_erCode = findViewById(R.id.et_activate_erCode);
        iv_activate_scan = findViewById(R.id.iv_activate_scan);
        tv_activate_ok = findViewById(R.id.tv_activate_ok);

        initStateLayout();
        // 点击事件
        iv_activate_scan.setOnClickListener(this);
        tv_activate_ok.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_activate_scan:
                // 请求二维码扫描
                requestCameraPermission();
                break;
            case R.id.tv_activate_ok:
                // 激活操作
                String phone = et_activate_phone.getText().toString().replace(" ", "");;
                String code = et_activate_erCode.getText().toString().trim();
                // The checks run in order and stop at the first failure: empty phone, phone length
                // other than 11 (only the length is checked, not the digits), then empty code.
                // Only when all pass is a progress dialog shown and the request sent.
                if (phone.isEmpty()) {
                    MyToast.showTopToast(this, R.id.layout_content, "请填写手机号码");
                } else if (phone.length() != 11) {
                    MyToast.showTopToast(this, R.id.layout_content, "请填写11位的手机号");
                } else if (code.isEmpty()) {
                    MyToast.showTopToast(this, R.id.layout_content, "请填写激活码");
                } else {
                    showProgressDialog("正在激活...");
                    // The dialog shown above stays up until the presenter calls hideLoad.
                    mvpPresenter.getVoucherActive(phone,code);
                }
                break;
        }
    }

    @Override
    public void getVoucherActiveDetailedSucceed(VoucherActivationData gReturnData) {

    }

    // 激活抵用券成功
    @Override
    public void activeVoucherSucceed() {
        // Both inputs are emptied after success so the same code is not resubmitted by accident.
        et_activate_phone.getText().clear();
        et_activate_erCode.getText().clear();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutLoad() {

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
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    // 请求相机与存储权限
    private void requestCameraPermission() {
        // Request code 10004 must match the @PermissionSuccess annotation on redirectQRScan, which
        // PermissionGen invokes only after all three permissions are granted.
        PermissionGen.with(this)
                .addRequestCode(10004)
                .permissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .request();
    }

    @PermissionSuccess(requestCode = 10004)
    private void redirectQRScan() {
        IntentUtils.redirectQRScan(ActivateVouchersActivity.this, 1);
    }

    // 扫码结果格式：激活码,手机号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(VoucherEvent event){
        // Only what == 0 is handled; any other event type is ignored.
        switch (event.getWhat()){
            case 0:
                String result = event.getObj();
                if(result==null||result.isEmpty())return;
                // The text is split on commas: the first part becomes the code and the second the
                // phone, e.g. "A1B2,13800138000" gives code A1B2 and phone 13800138000. Parts
                // after the second are ignored, and fewer than two parts leave both fields
                // unchanged.
                String[] split = result.split(",");
                if(split.length<2)return;
                String code = split[0];
                String phone = split[1];
                et_activate_phone.setText(phone);
                et_activate_erCode.setText(code);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs again when returning from the scanner, and EventBus rejects registering
        // the same subscriber twice, hence the check.
        if(!EventBus.getDefault().isRegistered(this))EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Because unregistering waits until destruction, the activity keeps receiving events while
        // the scanner screen is on top of it.
        if(EventBus.getDefault().isRegistered(this))EventBus.getDefault().unregister(this);
    }
}
