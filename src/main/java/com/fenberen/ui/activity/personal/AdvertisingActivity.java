/*
 * Shows a promotion image under a toolbar and, when the image is tapped, asks for external storage
 * read and write permissions through PermissionGen. initData, when it runs, reads messageId and
 * messageName from the intent extras. Those extras must be present, because getExtras is not
 * null-checked.
 */
package com.fenberen.ui.activity.personal;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.ui.widget.ResizableImageView;

import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

public class AdvertisingActivity extends BaseLoadingActivity {
    private ResizableImageView iv_advertisement_pic;
    private String imageUrl;
    private long messageId;
    private String messageName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertisement);
        initUI();

    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        messageId = bundle.getLong("messageId");
        messageName = bundle.getString("messageName");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("推广", true);
        iv_advertisement_pic = (ResizableImageView) findViewById(R.id.iv_advertisement_pic);
        iv_advertisement_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestWritePermission();
            }
        });
    }


    private void requestWritePermission() {
        // The code 10006 ties this request to the method annotated with
        // @PermissionSuccess(requestCode = 10006), so the two values must stay equal.
        PermissionGen.needPermission(AdvertisingActivity.this, 10006,
                new String[]{
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                }
        );
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @PermissionSuccess(requestCode = 10006)
    private void writePic() {

    }
}
