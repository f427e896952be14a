/*
 * Registration screen: it collects the phone number, SMS code, password, chosen station and the
 * agreement tick, then sends them through the presenter. onCreate binds the views, wires the phone
 * watcher and the agreement links, asks the presenter for address data, and queries ShareTrace for
 * an install parameter that marks the signup as coming from a shared link. Clicks reach
 * onViewClicked through the binding class. The station is chosen on another screen and comes back
 * as an EventBus MainEvent that fills warehouseId. Presenter callbacks start the code countdown,
 * fill the province/city/area lists, and on receiving a chat token save it and close the screen.
 */
package com.fenberen.ui.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.net.shoot.sharetracesdk.AppData;
import cn.net.shoot.sharetracesdk.ShareTrace;
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.chat.ChatTokenData;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.AreaInfo;
import com.fenberen.entity.address.CityInfo;
import com.fenberen.entity.address.ProvinceInfo;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.event.MainEvent;
import com.fenberen.presenter.login.RegisterPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.ui.widget.TimeButton;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.LoginView;
import com.xw.repo.XEditText;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends SwipeBackMvpActivity<RegisterPresenter> implements LoginView {

    /**
     * These view fields are assigned by RegisterActivity_ViewBinding when ButterKnife.bind runs,
     * and they are null again after unbind, so touch them only between those two points.
     */
    XEditText editRegisterPhone;
    XEditText editValidateCode;
    TimeButton btnGetCode;
    XEditText editRegisterPwd;
    RoundTextView btnRegister;
    CheckBox checkbox;
    TextView tv_register_text;
    TextView tv_register_cityStation;

    /**
     * Read from the inputs by validate() (the phone also on a code request) and then passed to
     * registerReq.
     */
    private String telephone;
    private String verificationCode;
    private String password;
    private String cityStation;
    private AddressEntity addressEntity = new AddressEntity();
    private String proName;
    private String cityName;
    /**
     * Last station received through onEvent; its warehouse id is kept separately in warehouseId.
     */
    private CityMapInfo cityMapInfo;
    private long provinceId;
    private long cityId;
    private long areaId;
    private long warehouseId;
    /**
     * Attribution id sent with registration: the value from the install parameter (shareType 1) or
     * the stored referral code (shareType 2).
     */
    private String shareSmid;
    private int shareType = 0;// 0：无归属  1：分享链接  2：我的推荐码

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // EventBus throws if the same subscriber registers twice, so registration is guarded;
        // onDestroy undoes it.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        // Must precede initUI, which dereferences the bound views.
        ButterKnife.bind(this);
        initUI();
        // The dialog covers the address request that follows; hideLoad is what dismisses it.
        showProgressDialog("请稍后...");
        mvpPresenter.getProvinceCityAreaData();

        ShareTrace.getInstallTrace(new ShareTraceInstallListener() {
            @Override
            public void onInstall(AppData appData) {
                // Only a non-empty parameter string other than the literal "null" is used. The
                // value is everything after the first "=", with spaces removed, so "key=ab c"
                // becomes "abc". With no "=" present, indexOf gives -1 and the whole string is
                // kept.
                if (appData.getParamsData() != null && !appData.getParamsData().isEmpty()) {
                    String data = appData.getParamsData();
                    if (!data.equals("null")) {
                        data = data.substring(data.indexOf("=") + 1).replace(" ", "");
                        // Checked again because the part after "=" can itself be the text "null".
                        if (!data.equals("null")) {
                            shareSmid = data;
                            shareType = 1;
                        }
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                // A failed trace only logs; shareType stays 0 unless the referral code later
                // applies.
                Log.e("sharetrace", "---注册---Get install trace info error. code=" + i + ",msg=" + s);
            }
        });
    }

    @Override
    protected void initUI() {
        initToolBar("", true);
        initTimeButton();
        // Kept disabled until the watcher sees an 11-character number.
        btnGetCode.setEnabled(false);
        editRegisterPhone.addTextChangedListener(watcher);
        // The span offsets below index into this trimmed layout text, so it must be at least 20
        // characters long or setSpan throws.
        String content = tv_register_text.getText().toString().trim();
        SpannableStringBuilder ssb = new SpannableStringBuilder(content);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#C9002C"));
        ssb.setSpan(span, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(span, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Characters 7 to 13 open the user agreement page in a web view; 14 to 20 below open the
        // privacy page.
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String userH5 = "https://m.shop.example/html/user-agreement.html";
                IntentUtils.redirectWebView(RegisterActivity.this, userH5, "用户协议", true, 3, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#C9002C"));
                //去掉下划线
                ds.setUnderlineText(false);
                ds.setFakeBoldText(false);
            }
        }, 7, 13, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                String privacyH5 = "https://m.shop.example/privacy/privacy.html";
                IntentUtils.redirectWebView(RegisterActivity.this, privacyH5, "隐私协议", true, 3, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#C9002C"));
                //去掉下划线
                ds.setUnderlineText(false);
                ds.setFakeBoldText(false);
            }
        }, 14, 20, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // LinkMovementMethod is what routes taps to the ClickableSpans; the transparent highlight
        // hides the tap background.
        tv_register_text.setMovementMethod(LinkMovementMethod.getInstance());
        tv_register_text.setHighlightColor(ContextCompat.getColor(tv_register_text.getContext(), android.R.color.transparent));
        tv_register_text.setText(ssb);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Each edit first disables the code button and then re-enables it only if the new text, spaces
     * removed, is exactly 11 characters, so deleting a digit disables it again.
     */
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            btnGetCode.setEnabled(false);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (s.toString().replace(" ", "").length() == 11) {
                btnGetCode.setEnabled(true);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The countdown length passed is 120 * 1000 = 120000; it runs only once getCodeSuccess calls
     * start().
     */
    private void initTimeButton() {
        btnGetCode.onCreate();
        btnGetCode.setTextAfter("秒").setTextBefore("获取验证码").setLength(120 * 1000);
    }

    public void onViewClicked(View view) {
        // Fast repeated taps are dropped before any branch runs.
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.btn_get_code:
                // Spaces are stripped so a formatted number such as "138 0000 0000" is sent as 11
                // digits.
                telephone = editRegisterPhone.getText().toString().replace(" ", "");
                showProgressDialog("发送验证码...");
                mvpPresenter.sendRegisterCodeSms(telephone);
                break;
            case R.id.btn_register:
                // A share-link attribution from the install trace wins. Otherwise a non-empty
                // stored referral code sets shareType 2, and an empty one leaves the current
                // values.
                if (shareType != 1) {
                    if (!AppUtil.getReferralCode().isEmpty()) {
                        shareSmid = AppUtil.getReferralCode();
                        shareType = 2;
                    }
                }
                // Nothing is sent when validation fails; validate itself shows the error.
                if (validate()) {
                    showProgressDialog("注册中...");
                    // The province and city come from addressEntity, which holds whatever
                    // showPickerView last stored; the second argument is the phone number prefixed
                    // with "sq_".
                    this.mvpPresenter.registerReq(telephone,
                            "sq_" + telephone,
                            verificationCode,
                            password,
                            addressEntity.getProvince(),
                            addressEntity.getProvinceId(),
                            addressEntity.getCity(),
                            addressEntity.getCityId(),
                            shareSmid,
                            shareType,
                            warehouseId);
                }
                break;
            case R.id.tv_register_cityStation:
                IntentUtils.toRegisterSelectCity(this, HomeApp.city);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainEvent event) {
        // Only events with code 10009 are handled here; any other MainEvent is ignored.
        if (event.getWhat() == 10009) {
            cityMapInfo = (CityMapInfo) event.getObj();
            if (cityMapInfo != null) {
                tv_register_cityStation.setText(cityMapInfo.getWarehouseName());
                // Besides the label and the local warehouseId sent with registration, the id is
                // also written as a string into the app-wide HomeApp.cityWebId.
                HomeApp.cityWebId = cityMapInfo.getWarehouseId() + "";
                warehouseId = cityMapInfo.getWarehouseId();
            }
        }
    }

    /**
     * Re-reads every input, then checks in a fixed order. The else-if chain means at most one
     * message is added: a 7-digit phone reports only the length error, even if the password is
     * also empty.
     */
    private boolean validate() {
        Log.d("909", "推荐码===>" + AppUtil.getReferralCode());
        telephone = editRegisterPhone.getText().toString().replace(" ", "");
        verificationCode = editValidateCode.getText().toString().trim();
        password = editRegisterPwd.getText().toString().trim();
        cityStation = tv_register_cityStation.getText().toString().trim();
        StringBuilder errorMsg = new StringBuilder();
        if (TextUtils.isEmpty(telephone)) {
            errorMsg.append("手机号不能为空").append("\n");
        } else if (telephone.length() != 11) {
            errorMsg.append("请填写11位的手机号码").append("\n");
        } else if (TextUtils.isEmpty(verificationCode)) {
            errorMsg.append("验证码不能为空").append("\n");
        } else if (cityStation.contains("城市站")) {
            errorMsg.append("请选择城市站").append("\n");
        } else if (TextUtils.isEmpty(password)) {
            errorMsg.append("密码不能为空").append("\n");
        } else if (password.length() < 6) {
            errorMsg.append("密码至少6个字符").append("\n");
        } else if (!checkbox.isChecked()) {
            errorMsg.append("请同意用户协议").append("\n");
        }
        // An empty builder means every check passed; otherwise the trailing newline is cut before
        // the toast is shown.
        if (TextUtils.isEmpty(errorMsg)) {
            return true;
        } else {
            MyToast.showTopToast(RegisterActivity.this, R.id.layout_content, errorMsg.substring(0, errorMsg.length() - 1));
            return false;
        }
    }


    @Override
    public void getCodeSuccess() {
        // The countdown starts only after the presenter reports the SMS was sent, not on the tap
        // itself.
        btnGetCode.start();
    }

    @Override
    public void getChatTokenDataSuccess(ChatTokenData chatTokenData) {
        // Registration is finished once a chat token arrives: it is saved and the screen closes.
        AppUtil.saveChatToken(chatTokenData);
        finish();
    }

    /**
     * Parallel picker data sets. Index i is a province, options2Items.get(i) holds its cities, and
     * options3Items.get(i).get(c) holds the areas of city c. The "2" variants hold the matching
     * names for display.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<CityInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();

    private ArrayList<ArrayList<ArrayList<AreaInfo>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items2 = new ArrayList<>();

    private String province = "";
    private String city = "";
    private String area = "";

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {
        // Only the province list is cleared here; the city and area lists are appended to.
        options1Items.clear();
        options1Items.addAll(addressAllData.getProvince());
        // Example: a province at index 0 with two cities, the second having three areas, yields
        // options2Items2.get(0) with two names and options3Items2.get(0).get(1) with three.
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<CityInfo> cityList = new ArrayList<>();//该省的城市bean列表
            ArrayList<String> cityNameList = new ArrayList<>();//该省的城市名列表
            ArrayList<ArrayList<AreaInfo>> province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<ArrayList<String>> province_AreaList2 = new ArrayList<>();//该省的所有地区名称列表（第三级）

            for (int c = 0; c < options1Items.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                String cityName = options1Items.get(i).getCities().get(c).getCity();
                cityList.add(options1Items.get(i).getCities().get(c));
                cityNameList.add(cityName);

                ArrayList<AreaInfo> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> city_AreaList2 = new ArrayList<>();
                for (int d = 0; d < options1Items.get(i).getCities().get(c).getAreas().size(); d++) {//该城市对应地区所有数据

                    city_AreaList.add(options1Items.get(i).getCities().get(c).getAreas().get(d));
                    city_AreaList2.add(options1Items.get(i).getCities().get(c).getAreas().get(d).getArea());
                }
                province_AreaList.add(city_AreaList);
                province_AreaList2.add(city_AreaList2);
            }
            options2Items.add(cityList);
            options2Items2.add(cityNameList);
            options3Items.add(province_AreaList);
            options3Items2.add(province_AreaList2);
        }
    }

    /**
     * The picker is given only province and city names, so the selection comes back as indexes
     * into the lists built above.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(RegisterActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Each lookup falls back to "" or 0 when the relevant list is empty, so an empty
                // data set yields a blank address instead of an index error.
                String provinceName = options1Items.size() > 0 ? options1Items.get(options1).getProvince() : "";//省份名称
                provinceId = options1Items.size() > 0 ? options1Items.get(options1).getProvinceId() : 0;

                city = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2).getCity() : "";//城市名称
                cityId = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2).getCityId() : 0;

                area = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0 ? options3Items.get(options1).get(option2).get(options3).getArea() : "";
                areaId = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0 ? options3Items.get(options1).get(option2).get(options3).getAreaId() : 0;

                String str = provinceName + " " + city + " " + area;
                String str4 = provinceId + " " + cityId + " " + areaId;
                // A null entity is first replaced with a new one; both branches then store the
                // same six values.
                if (addressEntity == null) {
                    addressEntity = new AddressEntity();
                    addressEntity.setProvince(provinceName);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                    addressEntity.setArea(area);
                    addressEntity.setAreaId(areaId);
                } else {
                    addressEntity.setProvince(provinceName);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                    addressEntity.setArea(area);
                    addressEntity.setAreaId(areaId);
                }
            }
        }).setTitleText("请选择地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(options1Items, options2Items2);//二级选择器
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the guarded registration in onCreate so the finished activity receives no more
        // events.
        if(EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
