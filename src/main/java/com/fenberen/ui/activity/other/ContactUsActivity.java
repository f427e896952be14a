package com.fenberen.ui.activity.other;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.presenter.personal.ContactUsPresenter;
import com.fenberen.ui.base.BaseMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.ContactUsView;

/**
 * 联系客服: the service line with its hours; a tap dials it.
 */
public class ContactUsActivity extends BaseMvpActivity<ContactUsPresenter> implements ContactUsView, View.OnClickListener {

    private LinearLayout ll_contact_phone;
    private TextView tv_contact_phone;

    @Override
    protected ContactUsPresenter createPresenter() {
        return new ContactUsPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        initUI();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("联系客服", true);
        ll_contact_phone = (LinearLayout) findViewById(R.id.ll_contact_phone);
        tv_contact_phone = (TextView) findViewById(R.id.tv_contact_phone);
        ll_contact_phone.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_contact_phone) {
            AppUtil.intentPhoneCall(this, tv_contact_phone.getText().toString());
        }
    }

    @Override
    public void showLoad() {
        showProgressDialog();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
