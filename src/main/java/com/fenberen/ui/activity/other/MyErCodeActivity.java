package com.fenberen.ui.activity.other;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.ui.base.SwipeBackActivity;
import com.fenberen.utils.QRCodeUtil;

/**
 * 二维码: the QR code of the shared link ("codeString", the app's download page), with the app
 * icon in its middle.
 */
public class MyErCodeActivity extends SwipeBackActivity {

    private ImageView iv_er_code;
    private String codeString;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_er_code);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        codeString = bundle == null ? "" : bundle.getString("codeString", "");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("二维码", true);
        iv_er_code = (ImageView) findViewById(R.id.iv_er_code);
        Bitmap logo = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        // An empty link gives no code, and the image stays blank.
        Bitmap bitmap = QRCodeUtil.createQRCodeWithLogo(codeString, logo);
        if (bitmap != null) {
            iv_er_code.setImageBitmap(bitmap);
        }
    }
}
