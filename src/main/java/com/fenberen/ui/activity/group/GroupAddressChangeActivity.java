/*
 * Adds or edits a receiving address tied to a pickup company (self-pickup point) for a group
 * order. onCreate reads the intent extras, starts Tencent location updates, fills the form and
 * asks the presenter for the package's pickup companies. Those companies arrive in
 * getListPackageCompanyInfoData and feed the picker, whose choice sets province, city, area and
 * companyInfoId. Confirm validates the form, copies the fields into addressEntity and sends an add
 * or modify request. Closing, store replacement and deletion arrive as EventBus AddressEvent codes
 * 2, 3 and 4, and hideLoad dismisses the progress dialog each request opened.
 */
package com.fenberen.ui.activity.group;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.CopyAddressData;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.event.AddressEvent;
import com.fenberen.presenter.group.GroupAddressPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.GroupAddressView;
import com.socks.library.KLog;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.xw.repo.XEditText;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives permission results from AndPermission, location updates from the Tencent location SDK
 * (written into HomeApp) and presenter callbacks through GroupAddressView.
 */
public class GroupAddressChangeActivity extends SwipeBackMvpActivity<GroupAddressPresenter> implements PermissionListener, TencentLocationListener, GroupAddressView {
    XEditText textUserName;
    TextView btnGetContact;
    XEditText textPhoneNumber;
    EditText text_address_shop;
    Button btnConfirm;
    TextView tvDelete;
    /**
     * These form fields start as empty strings; in edit mode initUI overwrites province, city,
     * area and addressDetail from the entity, and doValidate refills name and phone.
     */
    private String name = "";
    private String phone = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String addressDetail = "";
    /**
     * Copied from the entity's usual flag in edit mode and written back as is on confirm, since no
     * control on this screen changes it.
     */
    private int isDefault = 0;
    TencentLocationManager mLocationManager;
    /**
     * True when no "addressEntity" extra was passed; it selects the title, the delete button's
     * visibility and whether confirm adds or modifies.
     */
    private boolean isAdd = false;
    private AddressEntity addressEntity;
    /**
     * Null when the "packageId" extra is 0 or absent, because Bundle.getLong returns 0 for a
     * missing key.
     */
    private Long packageId;
    /**
     * Null means no company; otherwise it comes from the edited entity or from the picked
     * company's memberId.
     */
    private Long companyInfoId;
    /**
     * No statement in this class assigns it, so addAddressReq receives its default 0.
     */
    private int fromType;

    /**
     * These three ids are set only by the picker, which copies them onto addressEntity; they are 0
     * when the company list is empty.
     */
    private long provinceId;
    private long cityId;
    private long areaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_change_group);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // Binding must come after setContentView and before initUI, which writes to the bound
        // views.
        ButterKnife.bind(this);
        initData();
        initLocation();
        initUI();
        showProgressDialog("请稍后...");
        // Needs packageId from initData. The coordinates are HomeApp's last stored values, which
        // this screen's own location listener may not have updated yet.
        mvpPresenter.getListPackageCompanyInfoData(packageId, HomeApp.longitude + "", HomeApp.latitude + "");
    }

    @Override
    protected void initData() {
        // Precondition: the launching intent carries extras, otherwise getSerializable is called
        // on null.
        Bundle bundle = getIntent().getExtras();
        addressEntity = (AddressEntity) bundle.getSerializable("addressEntity");
        if (bundle.getLong("packageId") == 0) {
            packageId = null;
        } else {
            packageId = bundle.getLong("packageId");
        }
        // In add mode an empty entity is created so confirm and the picker have an object to fill.
        if (addressEntity == null) {
            isAdd = true;
            addressEntity = new AddressEntity();
        }
    }

    @Override
    protected GroupAddressPresenter createPresenter() {
        return new GroupAddressPresenter(this, this);
    }

    @Override
    protected void initUI() {
        if (isAdd) {
            initToolBar("新增地址", true);
            tvDelete.setVisibility(View.GONE);
        } else {
            initToolBar("修改地址", true);
            tvDelete.setVisibility(View.VISIBLE);
        }
        // Edit mode shows the entity's company name in the shop field. The location fields are
        // kept so confirm resends them if the picker is not used.
        if (!isAdd) {
            textUserName.setText(addressEntity.getReceiverName());
            textPhoneNumber.setText(addressEntity.getMobilePhone());
            text_address_shop.setText(addressEntity.getCompanyName());
            province = addressEntity.getProvince();
            city = addressEntity.getCity();
            area = addressEntity.getArea();
            addressDetail = addressEntity.getAddress();
            isDefault = addressEntity.getUsual();
            // A companyInfoId of 0 is treated as no company and becomes null.
            if (addressEntity.getCompanyInfoId() == 0) {
                companyInfoId = null;
            } else {
                companyInfoId = addressEntity.getCompanyInfoId();
            }
        } else {
            // The placeholder is real text, not a hint, so doValidate compares against this exact
            // string to detect that no store was chosen.
            text_address_shop.setText("请选择自提点");
            TextColorChangeRed(text_address_shop, text_address_shop.getText().toString(), "请选择自提点");
        }
    }

    /**
     * Called by the binding's click listeners for four views; DoubleClickUtil additionally drops a
     * rapid second tap.
     */
    public void onViewClicked(View view) {
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (view.getId()) {
            case R.id.btn_get_contact:
                requestContactPermission();
                break;
            case R.id.text_address_shop:
                showPickerView();
                break;
            case R.id.tv_delete://删除
                DialogUtils.showActionDialog(this, "提示", "您确定要删除这个收货地址吗？",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The id is sent as a String; onEvent case 4 casts it back and
                                // starts the delete request on the main thread.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new AddressEvent(4, addressEntity.getReceiveAddressId() + ""));
                            }
                        });
                break;
            case R.id.btn_confirm:
                // doValidate also fills name and phone. province, city and area hold the last
                // picker selection, or the edited address's own ("" when adding) if the picker
                // was never used.
                if (doValidate()) {
                    addressEntity.setReceiverName(name);
                    addressEntity.setMobilePhone(phone);
                    addressEntity.setProvince(province);
                    addressEntity.setCity(city);
                    addressEntity.setArea(area);
                    addressEntity.setAddress(addressDetail);
                    addressEntity.setUsual(isDefault);
                    // Only the add request carries fromType; both requests pass packageId and
                    // companyInfoId.
                    if (isAdd) {
                        showProgressDialog("新增中...");
                        mvpPresenter.addAddressReq(fromType, addressEntity, packageId, companyInfoId);
                    } else {
                        showProgressDialog("修改中...");
                        mvpPresenter.modifyAddressReq(addressEntity, packageId, companyInfoId);
                    }
                }
                break;
        }
    }

    /**
     * The else-if chain reports only the first failure, in order: store, name, phone present,
     * phone length. The trailing newline is cut before the toast. Example: a store chosen, name
     * "Li" and phone "138 0000 000" give "1380000000" after spaces are removed, which is 10
     * digits, so the 11-digit message is shown. It also stores the trimmed name and the space-free
     * phone for confirm.
     */
    private boolean doValidate() {
        boolean result = true;

        name = textUserName.getText().toString().trim();
        phone = textPhoneNumber.getText().toString().replace(" ", "");
        String shopstr = text_address_shop.getText().toString();

        StringBuilder messages = new StringBuilder();
        if (shopstr.equals("")) {
            messages.append("请选择自提点\n");
        } else if (shopstr.equals("请选择自提点")) {
            messages.append("请选择自提点\n");
        } else if (name.equals("")) {
            messages.append("请填写收货人\n");

        } else if (phone.equals("")) {
            messages.append("请填写联系方式\n");

        } else if (phone.length() != 11) {
            messages.append("请填写11位的手机号\n");
        }
        if (!TextUtils.isEmpty(messages)) {
            MyToast.showTopToast(this, R.id.layout_content, messages.substring(0, messages.length() - 1));
            result = false;
        }
        return result;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent addressEvent) {
        // Code 2 closes the screen, 3 replaces the address with the event's entity and 4 deletes
        // by id.
        switch (addressEvent.getWhat()) {
            case 2:
                onBackPressed();
                break;
            case 3:
                if (isAdd) {
                    // The whole entity is replaced, but the province, city and area fields of this
                    // activity keep their values and overwrite the new entity's on confirm.
                    addressEntity = (AddressEntity) addressEvent.getObj();
                    String writeOffStoreMemberName = addressEntity.getWriteOffStoreMemberName();
                    text_address_shop.setText(writeOffStoreMemberName + "");
                } else {
                    addressEntity = (AddressEntity) addressEvent.getObj();
                    String writeOffStoreMemberName = addressEntity.getWriteOffStoreMemberName();
                    text_address_shop.setText(writeOffStoreMemberName + "");
                }
                break;
            case 4:
                String receiveAddressId = (String) addressEvent.getObj();
                KLog.e("receiveAddressId---" + receiveAddressId);
                showProgressDialog("删除中...");
                mvpPresenter.deleteAddressReq(receiveAddressId);
                break;
        }

    }

    /**
     * Request code 112. This is reached only from onActivityResult, after the settings dialog
     * returns.
     */
    private void requestLocationPermission() {
        AndPermission.with(this)
                .requestCode(112)
                .permission(Manifest.permission.ACCESS_FINE_LOCATION)
                .permission(Manifest.permission.ACCESS_COARSE_LOCATION)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * Request code 113. On grant, onSucceed opens the contact picker, and onActivityResult reads
     * the chosen contact under code 114.
     */
    private void requestContactPermission() {
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    /**
     * Shows the library's explanation dialog when Android reports that a rationale is due, letting
     * the user continue or cancel the request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int requestCode, Rationale rationale) {
            AndPermission.rationaleDialog(GroupAddressChangeActivity.this, rationale).show();
        }
    };

    @Override
    public void onSucceed(int requestCode, List<String> grantPermissions) {
        switch (requestCode) {
            // Nothing to do on a location grant, because initLocation already asked for updates.
            case 112:
                break;
            case 113:
                IntentUtils.redirectContact(this);
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 112:
                MyToast.showCustomCenterToast(this, "获取定位权限失败");
                // For permanently denied permissions the settings dialog is opened with the same
                // code. Returning from settings lands in onActivityResult, which asks again.
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 112).show();
                }
                break;
            case 113:
                MyToast.showCustomCenterToast(this, "获取通讯录权限失败");
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 113).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 112 and 113 come back from the settings dialog and re-run the permission request.
        // Code 114 is a picked contact.
        if (requestCode == 112) {
            requestLocationPermission();
        } else if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114 && resultCode == RESULT_OK) {
            Cursor cursor = managedQuery(data.getData(), null, null, null, null);
            // If the cursor is empty, name and phone keep their previous values, and those are
            // written back to the fields.
            if (cursor.moveToFirst()) {
                name = AppUtil.getContactName(cursor);
                phone = AppUtil.getContactPhone(this, cursor);

            }
            textUserName.setText(name);
            if (phone != null) {
                // Spaces and dashes are removed so the number passes the 11-digit check. For
                // example, "138-0000 0000" becomes "13800000000".
                String number = phone.replace(" ", "");
                if (number.contains("-")) {
                    String digits = number.replace("-", "");
                    textPhoneNumber.setText(digits);
                } else {
                    textPhoneNumber.setText(number);
                }
            }
        }
    }

    /**
     * GroupAddressView requires the list and paging callbacks below; on this screen they have
     * empty bodies.
     */
    @Override
    public void showLayoutError(int state) {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void getDataSuccess(List<AddressEntity> list) {

    }

    @Override
    public void getAddressAllSuccess(AddressAllData addressBean) {

    }

    @Override
    public void getCopyAddressAllSuccess(CopyAddressData info) {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }


    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        // Closes the dialog opened in onCreate or by the add, modify or delete requests.
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void getListPackageCompanyInfoData(List<CompanyInfo> info) {
        // shopList is built in the same order as options1Items, so the picker's index picks the
        // matching company.
        options1Items = info;
        for (int i = 0; i < info.size(); i++) {
            shopList.add(info.get(i).getCompanyName());
        }
    }


    /**
     * These two lists run in parallel: companies and their display names.
     */
    private List<CompanyInfo> options1Items = new ArrayList<>();
    private List<String> shopList = new ArrayList<String>();

    /**
     * A new picker is built on each tap from shopList. If the companies have not arrived yet, it
     * shows an empty list.
     */
    private void showPickerView() {// 弹出选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(GroupAddressChangeActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.size() > 0 ? options1Items.get(options1).getCompanyName() : "";
                text_address_shop.setText(tx);
                province = options1Items.size() > 0 ? options1Items.get(options1).getProvince() : "";
                provinceId = options1Items.size() > 0 ? options1Items.get(options1).getProvinceId() : 0l;
                city = options1Items.size() > 0 ? options1Items.get(options1).getCity() : "";
                cityId = options1Items.size() > 0 ? options1Items.get(options1).getCityId() : 0l;
                area = options1Items.size() > 0 ? options1Items.get(options1).getArea() : "";
                areaId = options1Items.size() > 0 ? options1Items.get(options1).getAreaId() : 0l;
                // The company id sent with the request is taken from the company's memberId.
                companyInfoId = options1Items.size() > 0 ? Long.valueOf(options1Items.get(options1).getMemberId()) : null;
                // initData always leaves addressEntity non-null, so the update branch normally
                // runs; both branches write the same six fields.
                if (addressEntity == null) {
                    addressEntity = new AddressEntity();
                    addressEntity.setProvince(province);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                    addressEntity.setArea(area);
                    addressEntity.setAreaId(areaId);
                } else {
                    addressEntity.setProvince(province);
                    addressEntity.setProvinceId(provinceId);
                    addressEntity.setCity(city);
                    addressEntity.setCityId(cityId);
                    addressEntity.setArea(area);
                    addressEntity.setAreaId(areaId);
                }
            }
        })
                .setTitleText("选择自提点")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(shopList);
        pvOptions.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mLocationManager.removeUpdates(this);
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }

    /**
     * Colors every occurrence of each keyword, matching case-sensitively, since regionMatches is
     * called with ignoreCase false. Example: "abab" with keyword "ab" gets spans 0–2 and 2–4.
     * Empty content returns "".
     */
    private CharSequence changeText(String content, List<String> keywords) {
        if (TextUtils.isEmpty(content)) {
            return "";
        } else {
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
            for (String keyword : keywords) {
                for (int i = 0; i < content.length(); i++) {
                    if (content.regionMatches(false, i, keyword, 0, keyword.length())) {
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                                i, i + keyword.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            return spannableStringBuilder;
        }
    }

    /**
     * Colors only the first occurrence of keyword. Example: "请选择自提点" inside itself gives the span
     * 0–6. When nothing matches, the view's text is left untouched.
     */
    public void TextColorChangeRed(TextView textView, String text, String keyword) { //截取关键字符
        int sart = text.indexOf(keyword);
        int end = sart + keyword.length();
        // end is 0 only when the match is at 0 and keyword is empty.
        if (end == 0 || sart == -1) { //防止出现异常
        } else {
            SpannableStringBuilder stringBuilder = new SpannableStringBuilder(text); //创建SpannableString的对象.
            ForegroundColorSpan foregroundColorSpan_red = new ForegroundColorSpan(getResources().getColor(R.color.colorAccent));
            // EXCLUSIVE_INCLUSIVE colors text typed at the end of the span but not text typed
            // before its start.
            stringBuilder.setSpan(foregroundColorSpan_red, sart, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //修改EditText的字体显示
            textView.setText(stringBuilder);
        }
    }

    /**
     * 初始化腾讯定位
     */
    private void initLocation() {
        try {
            mLocationManager = TencentLocationManager.getInstance(this);
            TencentLocationRequest request = TencentLocationRequest.create();
            // Updates are requested every 6000 ms with GPS allowed.
            request.setInterval(6000).setAllowGPS(true);
            request.setRequestLevel(3);
            // A return of 0 means the listener was registered.
            int error = mLocationManager.requestLocationUpdates(request, this);
            if (error == 0) {
                Log.d("定位", "注册位置监听器成功！");
            } else {
                Log.d("定位", "注册位置监听器失败！");
            }
            mLocationManager.requestLocationUpdates(request, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 腾讯定位回调
     */
    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int i, String s) {
        String desc = "位置改变回调！";
        Log.i("MainSearchActivity", desc);
        // On success, the address and coordinates go into HomeApp statics, where onCreate's
        // company request reads them. On failure, the error is only logged.
        if (i == TencentLocation.ERROR_OK) {
            desc = "(纬度=" + tencentLocation.getLatitude()
                    + ",经度=" + tencentLocation.getLongitude()
                    + ",精度=" + tencentLocation.getAccuracy()
                    + "), 来源=" + tencentLocation.getProvider()
                    + ", 地址=" + tencentLocation.getAddress();
            HomeApp.address = tencentLocation.getAddress();
            tencentLocation.getProvince();
            tencentLocation.getCity();
            tencentLocation.getDistrict();

            HomeApp.longitude = tencentLocation.getLongitude();
            HomeApp.latitude = tencentLocation.getLatitude();
        } else {
            desc = "定位失败: " + s;
        }
        Log.i("MainSearchActivity", desc);
    }
}
