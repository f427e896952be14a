/*
 * Builds the recruitment form. onCreate registers with EventBus, binds the views and requests the
 * recruitment data. getMemberRecruitSuccess keeps that data in driveData, which later supplies the
 * city list and the taken counts. The kind and the city are not chosen here: onClick opens the
 * picker screens, and the two onEvent handlers receive their results on the main thread and fill
 * membership and city. submit checks the fields in order and sends the application, whose success
 * calls delayFinish. onDestroy undoes the EventBus registration.
 */
package com.fenberen.ui.activity.member;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.member.MembershipDriveData;
import com.fenberen.entity.personal.BasicTypeEntity;
import com.fenberen.event.BasicTypeEvent;
import com.fenberen.event.MembershipCityEvent;
import com.fenberen.presenter.member.MembershipDrivePresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MembershipDriveView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员招募: the recruitment text (head and foot) around an application form: name, phone, the kind
 * of membership (picked in BasicTypeActivity as "membership") and the city (picked in
 * SelectMemberCityActivity, MembershipCityEvent 0), under which the number of partner places
 * already taken in that city is shown.
 */
public class MembershipDriveActivity extends BaseLoadMvpActivity<MembershipDrivePresenter> implements MembershipDriveView, View.OnClickListener {

    private TextView tv_drive_head, tv_drive_foot, tv_drive_membership, tv_drive_city, tv_drive_taken, tv_drive_submit;
    private EditText et_drive_name, et_drive_phone;
    private LinearLayout ll_drive_membership, ll_drive_city;

    /**
     * Null until the first answer and after a null answer. While it is null, the city row does
     * nothing and no taken count is shown.
     */
    private MembershipDriveData driveData;
    /**
     * 0 means nothing has been chosen yet; the picker offers only ids 1 and 2.
     */
    private int membership;
    /**
     * Null until a MembershipCityEvent 0 arrives.
     */
    private CityMapInfo city;

    @Override
    protected MembershipDrivePresenter createPresenter() {
        return new MembershipDrivePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_membership_drive);
        // Registering here and unregistering in onDestroy keeps the screen listening while a
        // picker screen covers it, which is when the results are posted.
        EventBus.getDefault().register(this);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("会员招募", true);
        tv_drive_head = (TextView) findViewById(R.id.tv_drive_head);
        tv_drive_foot = (TextView) findViewById(R.id.tv_drive_foot);
        tv_drive_membership = (TextView) findViewById(R.id.tv_drive_membership);
        tv_drive_city = (TextView) findViewById(R.id.tv_drive_city);
        tv_drive_taken = (TextView) findViewById(R.id.tv_drive_taken);
        tv_drive_submit = (TextView) findViewById(R.id.tv_drive_submit);
        et_drive_name = (EditText) findViewById(R.id.et_drive_name);
        et_drive_phone = (EditText) findViewById(R.id.et_drive_phone);
        ll_drive_membership = (LinearLayout) findViewById(R.id.ll_drive_membership);
        ll_drive_city = (LinearLayout) findViewById(R.id.ll_drive_city);
        initStateLayout();
        ll_drive_membership.setOnClickListener(this);
        ll_drive_city.setOnClickListener(this);
        tv_drive_submit.setOnClickListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getMemberRecruitsData();
    }

    @Override
    public void getMemberRecruitSuccess(MembershipDriveData data) {
        driveData = data;
        if (data == null) {
            return;
        }
        // The texts are HTML and rendered by Html.fromHtml. A null or empty text leaves the view
        // as the layout defines it.
        if (!TextUtils.isEmpty(data.getRecruitment_head())) {
            tv_drive_head.setText(Html.fromHtml(data.getRecruitment_head()));
        }
        if (!TextUtils.isEmpty(data.getRecruitment_foot())) {
            tv_drive_foot.setText(Html.fromHtml(data.getRecruitment_foot()));
        }
    }

    @Override
    public void getMembershipApplicationSuccess(MembershipDriveData data) {
        delayFinish();
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_drive_membership:
                // The key "membership" is what onEvent checks to take the result. The ids 1 and 2
                // become the membership value sent on submit.
                List<BasicTypeEntity> list = new ArrayList<>();
                list.add(new BasicTypeEntity(1, "城际会员"));
                list.add(new BasicTypeEntity(2, "城市合伙人"));
                IntentUtils.redirectToChoose(this, "membership", list);
                break;
            case R.id.ll_drive_city:
                // Before the recruitment data has arrived there is no city list, so the tap is
                // ignored.
                if (driveData != null && driveData.getCity() != null) {
                    IntentUtils.toSelectMemberCity(this, driveData.getCity());
                }
                break;
            case R.id.tv_drive_submit:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        String name = et_drive_name.getText().toString().trim();
        String phone = et_drive_phone.getText().toString().trim();
        // Checked in form order; the first missing item is told and nothing is sent.
        if (name.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入姓名");
        } else if (phone.isEmpty()) {
            MyToast.showCustomCenterToast(this, "请输入联系电话");
        } else if (membership == 0) {
            MyToast.showCustomCenterToast(this, "请选择会员类别");
        } else if (city == null) {
            MyToast.showCustomCenterToast(this, "请选择城市");
        } else {
            // Here showLayoutLoad opens a progress dialog, and showLayoutContent closes it again.
            showLayoutLoad();
            // The service takes telephone, companyMainPerson, membership and cityId in this order.
            mvpPresenter.getMembershipApplicationData(phone, name, membership, city.getWarehouseId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BasicTypeEvent event) {
        // Results from pickers with another key, or with a non-BasicTypeEntity payload, are
        // ignored.
        if ("membership".equals(event.getWhat()) && event.getObj() instanceof BasicTypeEntity) {
            BasicTypeEntity entity = (BasicTypeEntity) event.getObj();
            membership = entity.getTypeId();
            tv_drive_membership.setText(entity.getTypeName());
        }
    }

    /**
     * MembershipCityEvent 0 is the city picked for the membership.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MembershipCityEvent event) {
        if (event.getWhat() == 0 && event.getObj() instanceof CityMapInfo) {
            city = (CityMapInfo) event.getObj();
            tv_drive_city.setText(city.getWarehouseName());
            // The count is looked up by the city's name. For example, a map entry of 3 for the
            // picked name shows "该城市已有 3 位会员合伙人". Without an entry or without data, the line is
            // hidden.
            Integer taken = null;
            if (driveData != null && driveData.getMembershipMap() != null) {
                taken = driveData.getMembershipMap().get(city.getWarehouseName());
            }
            tv_drive_taken.setVisibility(taken == null ? View.GONE : View.VISIBLE);
            tv_drive_taken.setText("该城市已有 " + taken + " 位会员合伙人");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; the EventBus registration from onCreate is removed after it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showLayoutLoad() {
        // This screen shows loading as a dialog over the form instead of the load layout, so the
        // entered fields stay visible.
        showProgressDialog();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutContent() {
        dismissProgressDialog();
        showContentLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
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
