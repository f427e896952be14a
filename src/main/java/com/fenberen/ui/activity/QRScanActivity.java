package com.fenberen.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.fenberen.R;
import com.fenberen.ui.base.SwipeBackActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;

/**
 * 扫一扫. The camera is a device: this stand-in takes the scanned text from an input field and hands
 * it on as the callers read it. functionType 1 (vouchers) posts it as VoucherEvent 0 ("code,phone"
 * for activation); any other type returns it as the result extra "purchaseOrder" with result code 0
 * (the 核销 order number). An empty text is refused.
 */
public class QRScanActivity extends SwipeBackActivity implements View.OnClickListener {

    private EditText etScanResult;
    private int functionType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_scan);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent().getExtras() != null) {
            functionType = getIntent().getExtras().getInt("functionType");
        }
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("扫一扫", true);
        etScanResult = (EditText) findViewById(R.id.et_scan_result);
        findViewById(R.id.btn_scan_confirm).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String result = etScanResult.getText().toString().trim();
        if (TextUtils.isEmpty(result)) {
            MyToast.showCustomCenterToast(this, "未识别到二维码内容");
            return;
        }
        handleResult(result);
    }

    private void handleResult(String result) {
        if (functionType == 1) {
            IntentUtils.notifyActivateVoucher(result);
        } else {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putString("purchaseOrder", result);
            data.putExtras(bundle);
            setResult(0, data);
        }
        finish();
    }
}
