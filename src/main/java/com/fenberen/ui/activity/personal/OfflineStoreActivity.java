/*
 * Shows one offline store. Tapping either location view hands a fixed address to
 * ChooseMapToThirdUtils, and tapping the phone text passes a fixed number to
 * AppUtil.intentPhoneCall.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.base.BaseLoadingActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ChooseMapToThirdUtils;

/**
 * 线下体验店
 */
public class OfflineStoreActivity extends BaseLoadingActivity implements View.OnClickListener {

    /**
     * Bound as a TextView in initUI, and clicking it opens the same map chooser as
     * iv_offline_location2.
     */
    private TextView iv_offline_location1;
    private TextView tv_offline_phone;
    private ImageView iv_offline_location2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offline_store);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("线下体验店", true);
        iv_offline_location1 = (TextView) findViewById(R.id.iv_offline_location1);
        tv_offline_phone = (TextView) findViewById(R.id.tv_offline_phone);
        iv_offline_location2 = (ImageView) findViewById(R.id.iv_offline_location2);
        // All three views share this activity's onClick, which tells them apart by view id.
        tv_offline_phone.setOnClickListener(this);
        iv_offline_location1.setOnClickListener(this);
        iv_offline_location2.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both location views fall through to the same map call, so they behave the same.
            case R.id.iv_offline_location1:
            case R.id.iv_offline_location2:
                ChooseMapToThirdUtils.ChooseMapTothird(this,"示例省示例市示例区示例路1号乐居家超级家居MALL");
                break;
            case R.id.tv_offline_phone:
                AppUtil.intentPhoneCall(this,"13800000000");
                break;
        }
    }
}
