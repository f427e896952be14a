/*
 * Lets the user add a new delivery address or edit an existing one, with the mode chosen from the
 * intent extras. With no "addressEntity" extra it starts in add mode, seeded with the account's
 * company province and city, and asks the presenter to parse any clipboard text into an address.
 * With that extra it fills the form from it and shows the delete action. The region field holds
 * "province city area" joined by single spaces and is set by the local picker, the area screen's
 * EventBus result, the clipboard parse or a location fix. doValidate splits that text back into
 * parts before the presenter's add or modify request is sent.
 */
package com.fenberen.ui.activity.personal;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.AreaInfo;
import com.fenberen.entity.address.CityInfo;
import com.fenberen.entity.address.CopyAddressData;
import com.fenberen.entity.address.ProvinceInfo;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.event.AddressEvent;
import com.fenberen.presenter.personal.AddressPresenter;
import com.fenberen.ui.base.SwipeBackMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ClipBoardUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AddressView;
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
 * desc : 修改地址界面
 */
public class AddressChangeActivity extends SwipeBackMvpActivity<AddressPresenter> implements PermissionListener, TencentLocationListener, AddressView {

    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.text_user_name)
    XEditText textUserName;
    @BindView(R.id.text_phone_number)
    XEditText textPhoneNumber;
    @BindView(R.id.text_address_name)
    EditText textAddressName;
    @BindView(R.id.text_address_detail)
    XEditText textAddressDetail;
    @BindView(R.id.checkbox_agreement)
    SmoothCheckBox checkboxAgreement;
    @BindView(R.id.btn_get_contact)
    TextView btnGetContact;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Form values as last read by doValidate or by the contact result; they are copied into
     * addressEntity only when confirm passes validation.
     */
    private String name = "";
    private String phone = "";
    private String province = "";
    private String city = "";
    private String area = "";
    private String addressDetail = "";
    /**
     * 1 when the default checkbox is ticked, else 0; written into the entity's usual flag on
     * confirm.
     */
    private int isDefault = 0;
    /**
     * In edit mode this is the passed-in object, in add mode a fresh one; an AddressEvent with
     * what 3 replaces it with the event's object.
     */
    private AddressEntity addressEntity;
    /**
     * Passed unchanged to the presenter's add request.
     */
    private int fromType;
    /**
     * True only when initData found no entity extra; it decides the title, the delete button, the
     * clipboard read and add versus modify on confirm.
     */
    private boolean isAdd = false;
    /**
     * Passed as is to both the add and the modify request.
     */
    private Long packageId = null;
    private int isSubmitOrder;
    TencentLocationManager mLocationManager;

    /**
     * Bundle.getInt yields 0 when the extra is absent, so any value other than 1 opens the
     * separate area screen instead of the picker.
     */
    private int switchAddr = 0;//1--使用地址选择器

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: views are bound before initUI writes to them, and initData sets isAdd
        // before initUI and the clipboard check read it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_change);

        // EventBus throws if the same subscriber registers twice, hence the guard.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        ButterKnife.bind(this);
        initData();
        initUI();
        // The progress dialog stays up while the province, city and area tree loads; hideLoad
        // dismisses it.
        showProgressDialog("请稍后...");
        mvpPresenter.getProvinceCityAreaData();
        //新增地址
        if (isAdd) {
            getClipboardData();
        }
    }

    /**
     * 获取剪切板内容
     */
    private void getClipboardData() {
        // Posting to the decor view defers the clipboard read until the view hierarchy is attached
        // and onCreate has returned.
        getWindow().getDecorView().post(new Runnable() {
            @Override
            public void run() {
                String addressCopy = ClipBoardUtil.paste(AddressChangeActivity.this);
                Log.d("地址", "-----addressCopy---->" + addressCopy);
                // Null or empty clipboard text sends no request; anything else goes to the
                // presenter, whose parsed answer arrives in getCopyAddressAllSuccess.
                if (addressCopy != null && !addressCopy.isEmpty()) {
                    mvpPresenter.getAddressResolutionData(addressCopy);
                }
            }
        });
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras, because the bundle is dereferenced directly;
        // missing int keys read as 0.
        Bundle bundle = getIntent().getExtras();
        addressEntity = (AddressEntity) bundle.getSerializable("addressEntity");
        fromType = bundle.getInt("fromType");
        isSubmitOrder = bundle.getInt("isSubmitOrder");
        switchAddr = bundle.getInt("switchAddr");
        Log.e("地址", "-----switchAddr--->" + switchAddr);

        // These account defaults also feed onEvent in add mode, which rebuilds the label from the
        // province and city fields.
        province = AppUtil.getAccount().getCompanyPro();
        provinceId = AppUtil.getAccount().getCompanyProId();
        city = AppUtil.getAccount().getCompanyCity();
        cityId = AppUtil.getAccount().getCompanyCityId();
        // A new entity starts with only the province and city names and ids; the area is filled in
        // later by a picker, event or clipboard parse.
        if (addressEntity == null) {
            isAdd = true;
            addressEntity = new AddressEntity();
            addressEntity.setProvince(province);
            addressEntity.setProvinceId(provinceId);
            addressEntity.setCity(city);
            addressEntity.setCityId(cityId);
        }
    }

    @Override
    protected AddressPresenter createPresenter() {
        return new AddressPresenter(this, this);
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
        // An address that is already the default is shown ticked and the box is disabled, so it
        // cannot be unset from this screen.
        if (!isAdd) {
            textUserName.setText(addressEntity.getReceiverName());
            textPhoneNumber.setText(addressEntity.getMobilePhone());
            textAddressName.setText(addressEntity.getProvince() + " " + addressEntity.getCity() + " " + addressEntity.getArea());
            textAddressDetail.setText(addressEntity.getAddress());
            if (addressEntity.getUsual() == 1) {
                checkboxAgreement.setChecked(true);
                checkboxAgreement.setEnabled(false);
            }
        } else {
            // In add mode the third token is the choose-district placeholder, drawn in the accent
            // colour; doValidate rejects the region while that token remains.
            textAddressName.setText(province + " " + city + " " + "请选择区");
            TextColorChangeRed(textAddressName,textAddressName.getText().toString(),"请选择区");
            checkboxAgreement.setChecked(false);
        }
    }

    @OnClick({R.id.btn_confirm, R.id.btn_get_contact, R.id.text_address_name, R.id.tv_delete})
    public void onViewClicked(View view) {
        // A second tap within the fast-double-click window is dropped, so confirm cannot send two
        // requests at once.
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_delete:
                // Confirming posts an AddressEvent with what 4 and the id as a string; this
                // activity's own onEvent receives it and issues the delete request.
                DialogUtils.showActionDialog(AddressChangeActivity.this, "提示", "您确定要删除这个收货地址吗？", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //地址系统删除
                        EventBus.getDefault().post(new AddressEvent(4, addressEntity.getReceiveAddressId() + ""));
                    }
                });
                break;
            case R.id.btn_confirm:
                // Only the names and flags are written here; the province, city and area ids
                // already in addressEntity come from initData, the picker, the area event or the
                // clipboard parse.
                if (doValidate()) {
                    addressEntity.setReceiverName(name);
                    addressEntity.setMobilePhone(phone);
                    addressEntity.setProvince(province);
                    addressEntity.setCity(city);
                    addressEntity.setArea(area);
                    addressEntity.setAddress(addressDetail);
                    addressEntity.setUsual(isDefault);
                    if (isAdd) {
                        showProgressDialog("新增中...");
                        mvpPresenter.addAddressReq(fromType, addressEntity, packageId, null);
                    } else {
                        showProgressDialog("修改中...");
                        mvpPresenter.modifyAddressReq(addressEntity, packageId, null);
                    }
                }
                break;
            case R.id.btn_get_contact:
                requestContactPermission();
                break;
            case R.id.text_address_name:
                if (switchAddr == 1) {
                    showPickerView();
                } else {
                    IntentUtils.redirectToArea(AddressChangeActivity.this, addressEntity);
                }
                break;
        }
    }

    /**
     * Checks run as an else-if chain, so at most one message is shown: region, then detail, then
     * name, then phone presence, then phone length. Spaces are removed from the phone, so "123
     * 4567 8901" becomes "12345678901" and passes the 11-character check. The trailing newline is
     * cut off before the toast.
     */
    private boolean doValidate() {
        name = textUserName.getText().toString().trim();
        phone = textPhoneNumber.getText().toString().replace(" ", "");
        addressDetail = textAddressDetail.getText().toString().trim();
        String addressString = textAddressName.getText().toString();
        StringBuilder validateResult = new StringBuilder("");
        // Splitting "P C D" on single spaces gives three tokens; a label with fewer tokens, or
        // with the placeholder as its third token, fails the region check.
        String[] split = addressString.split(" ");
        int length = split.length;
        if (length < 3 || split[2].equals("请选择区")) {
            validateResult.append("请选择所在地区" + "\n");
        } else if (addressDetail.equals("")) {
            validateResult.append("请填写详细地址" + "\n");
        } else if (name.equals("")) {
            validateResult.append("请填写收货人" + "\n");
        } else if (phone.equals("")) {
            validateResult.append("请填写联系方式" + "\n");
        } else if (phone.length() != 11) {
            validateResult.append("请填写11位的手机号" + "\n");
        }
        // The province, city and area fields are refreshed from the label only when it has exactly
        // three tokens, and this happens even when validation fails.
        if (!addressString.equals("")) {
            Log.d("地址", "addressString====>" + addressString);
            if (length == 3) {
                province = split[0];
                city = split[1];
                area = split[2];
            }
        }

        boolean valid = true;
        if (!TextUtils.isEmpty(validateResult)) {
            MyToast.showTopToast(this, R.id.layout_content, validateResult.substring(0, validateResult.length() - 1));
            valid = false;
        }
        // The checkbox state is read on every call, whether or not the form is valid.
        isDefault = checkboxAgreement.isChecked() ? 1 : 0;
        return valid;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AddressEvent event) {
        switch (event.getWhat()) {
            case 4:
                String receiveAddressId = (String) event.getObj();
                KLog.e("receiveAddressId---" + receiveAddressId);
                showProgressDialog("删除中...");
                mvpPresenter.deleteAddressReq(receiveAddressId);
                break;
            case 3:
                // In add mode only the area name is taken from the event object; the province and
                // city come from this activity's fields.
                if (isAdd) {
                    addressEntity = (AddressEntity) event.getObj();
                    textAddressName.setText(province + " " + city + " " + addressEntity.getArea());
                } else {
                    addressEntity = (AddressEntity) event.getObj();
                    textAddressName.setText(addressEntity.getProvince() + " " + addressEntity.getCity() + " " + addressEntity.getArea());
                }
                break;
            case 2:
                onBackPressed();
                break;
        }
    }

    /**
     * Shows the permission library's stock rationale dialog, letting the user continue or cancel
     * the pending request.
     */
    private RationaleListener rationaleListener = new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int i, final Rationale rationale) {
            AndPermission.rationaleDialog(AddressChangeActivity.this, rationale).show();
        }
    };

    private void requestLocationPermission() {
        // Request code 112 identifies location and 113 identifies contacts; the same codes are
        // matched in onSucceed, onFailed and onActivityResult.
        AndPermission.with(this)
                .requestCode(112)
                .permission("android.permission.ACCESS_FINE_LOCATION")
                .permission("android.permission.ACCESS_COARSE_LOCATION")
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    private void requestContactPermission() {
        AndPermission.with(this)
                .requestCode(113)
                .permission("android.permission.READ_CONTACTS")
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 112: {
                break;
            }
            case 113: {
                IntentUtils.redirectContact(AddressChangeActivity.this);
                break;
            }
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 112: {
                MyToast.showCustomCenterToast(this, "获取定位权限失败");
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 112).show();
                }
                break;
            }
            case 113: {
                MyToast.showCustomCenterToast(this, "获取通讯录权限失败");
                if (AndPermission.hasAlwaysDeniedPermission(this, deniedPermissions)) {
                    AndPermission.defaultSettingDialog(this, 113).show();
                }
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Codes 112 and 113 come back from the settings screen, and the permission is requested
        // again to see whether the user granted it there.
        if (requestCode == 112) {
            requestLocationPermission();
        } else if (requestCode == 113) {
            requestContactPermission();
        } else if (requestCode == 114) {
            // Only a successful pick is read. If the cursor has no row, name and phone keep their
            // previous values and are still written to the fields.
            if (resultCode == RESULT_OK) {
                Cursor cursor = null;
                Uri uri = data.getData();
                cursor = managedQuery(uri, null, null, null, null);
                if (cursor.moveToFirst()) {
                    name = AppUtil.getContactName(cursor);
                    phone = AppUtil.getContactPhone(this, cursor);
                }
                textUserName.setText(name);
                // Spaces and hyphens are stripped, so "123-4567 8901" is shown as "12345678901".
                if (phone != null) {
                    String phoneNumber = phone.replace(" ", "");
                    if (phoneNumber.contains("-")) {
                        String digits = phoneNumber.replace("-", "");
                        textPhoneNumber.setText(digits);
                    } else {
                        textPhoneNumber.setText(phoneNumber);
                    }
                }
            }
        }
    }

    @Override
    public void hideLoad() {
        // Dismisses whichever progress dialog is up: region loading, add, modify or delete.
        dismissProgressDialog();
    }


    /**
     * The remaining AddressView callbacks need no work on this screen.
     */
    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLayoutError(int viewId) {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLoad() {

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void getDataSuccess(List<AddressEntity> addresses) {

    }

    /**
     * provinceId and cityId start from the account in initData and are overwritten by the picker;
     * areaId is set only by the picker.
     */
    private long provinceId;
    private long cityId;
    private long areaId;
    //  省名字
    private List<ProvinceInfo> options1Items = new ArrayList();
    // 市名字
    private ArrayList<ArrayList<CityInfo>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();
    // 区域名字
    private ArrayList<ArrayList<ArrayList<AreaInfo>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items2 = new ArrayList<>();

    @Override
    public void getAddressAllSuccess(AddressAllData addressAllData) {
        options1Items.clear();
        options1Items.addAll(addressAllData.getProvince());
        /**
         * 添加省份数据
         */
        for (int i = 0; i < options1Items.size(); i++) {
            ArrayList<CityInfo> options2Items01 = new ArrayList<>();
            ArrayList<String> options2Items02 = new ArrayList<>();
            ArrayList<ArrayList<AreaInfo>> options3Items01 = new ArrayList<>();
            ArrayList<ArrayList<String>> options3Items02 = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).getCities().size(); c++) {
                String cityName = options1Items.get(i).getCities().get(c).getCity();
                options2Items01.add(options1Items.get(i).getCities().get(c));
                options2Items02.add(cityName);
                ArrayList<AreaInfo> cityAreaList = new ArrayList<>();
                ArrayList<String> cityAreaList2 = new ArrayList<>();
                for (int d = 0; d < options1Items.get(i).getCities().get(c).getAreas().size(); d++) {
                    cityAreaList.add(options1Items.get(i).getCities().get(c).getAreas().get(d));
                    cityAreaList2.add(options1Items.get(i).getCities().get(c).getAreas().get(d).getArea());
                }
                options3Items01.add(cityAreaList);
                options3Items02.add(cityAreaList2);
            }
            options2Items.add(options2Items01);
            options2Items2.add(options2Items02);
            options3Items.add(options3Items01);
            options3Items2.add(options3Items02);
        }
    }

    @Override
    public void getCopyAddressAllSuccess(CopyAddressData copyAddressData) {
        // The name, phone, region label and detail are all overwritten from the parsed clipboard
        // text; the province, city and area fields are left alone until doValidate re-reads the
        // label.
        textUserName.setText(copyAddressData.getName());
        textPhoneNumber.setText(copyAddressData.getMobile());

        textAddressName.setText(copyAddressData.getProvince() + " " + copyAddressData.getCity() + " " + copyAddressData.getArea());
        textAddressDetail.setText(copyAddressData.getAddress());
        // Both branches store the same parsed region names and ids; only the first has to create
        // the entity.
        if (addressEntity == null) {
            addressEntity = new AddressEntity();
            addressEntity.setProvince(copyAddressData.getProvince());
            addressEntity.setProvinceId(copyAddressData.getProvinceId());
            addressEntity.setCity(copyAddressData.getCity());
            addressEntity.setCityId(copyAddressData.getCityId());
            addressEntity.setArea(copyAddressData.getArea());
            addressEntity.setAreaId(copyAddressData.getAreaId());
        } else {
            addressEntity.setProvince(copyAddressData.getProvince());
            addressEntity.setProvinceId(copyAddressData.getProvinceId());
            addressEntity.setCity(copyAddressData.getCity());
            addressEntity.setCityId(copyAddressData.getCityId());
            addressEntity.setArea(copyAddressData.getArea());
            addressEntity.setAreaId(copyAddressData.getAreaId());
        }
    }

    @Override
    public void hggUpdatePurchaseOrderAddressSucceed() {

    }

    /**
     * The picker shows the name lists, and the chosen indices read ids back from the object lists.
     * For a choice of (0, 1, 2) the city is options2Items[0][1] and the area
     * options3Items[0][1][2]. Empty levels yield "" and 0 instead of failing.
     */
    private void showPickerView() {// 弹出地址选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String provinceName = "";
                String cityAreaName = "";
                if (options1Items.size() > 0) {
                    provinceName = options1Items.get(options1).getProvince();
                }
                provinceId = options1Items.size() > 0 ? options1Items.get(options1).getProvinceId() : 0;
                city = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2).getCity() : "";
                cityId = options2Items.size() > 0 && options2Items.get(options1).size() > 0 ? options2Items.get(options1).get(option2).getCityId() : 0;
                area = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0 ? options3Items.get(options1).get(option2).get(options3).getArea() : "";
                areaId = options2Items.size() > 0 && options3Items.get(options1).size() > 0 && options3Items.get(options1).get(option2).size() > 0 ? options3Items.get(options1).get(option2).get(options3).getAreaId() : 0;
                cityAreaName = provinceName + " " + city + " " + area;
                String cityAreaNameId = provinceId + " " + cityId + " " + areaId;
                // The label is rebuilt in the same three-token form that doValidate splits. The
                // province name stays in a local, so the province field only changes on the next
                // validation.
                textAddressName.setText(provinceName + " " + city + " " + area);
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
        }).setTitleText("选择收货地址")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        // If the region data has not arrived yet, the picker opens with empty lists.
        pvOptions.setPicker(options1Items, options2Items2, options3Items2);
        pvOptions.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only if registered, matching the guarded register in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {

    }

    /**
     * Highlights every occurrence of each keyword, case-sensitively, in the accent colour. For
     * "abab" and keyword "ab", spans cover 0..2 and 2..4; empty text returns "".
     */
    private CharSequence changeText(String text, List<String> keywords) {
        if (TextUtils.isEmpty(text)) {
            return "";
        } else {
            SpannableStringBuilder res = new SpannableStringBuilder(text);

            for (String keyword : keywords) {
                for (int i = 0; i < text.length(); ++i) {
                    if (text.regionMatches(false, i, keyword, 0, keyword.length())) {
                        res.setSpan(new ForegroundColorSpan(this.getResources().getColor(R.color.colorAccent)), i, i + keyword.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                    }
                }
            }
            return res;
        }
    }

    /**
     * 在给定文本中将目标文本设置颜色
     *
     * @param mTextView return TextView
     * @param text      原文本
     * @param mText     需要设置颜色的文本
     */
    public void TextColorChangeRed(TextView mTextView, String text, String mText) {
        // Colours only the first occurrence. For "A B 请选择区" the index is 4, and the span covers 4
        // up to 8.
        int index = text.indexOf(mText);
        int len = index + mText.length();

        // Nothing changes when the target is absent, or when it is empty and sits at index 0.
        if (len == 0 || index == -1) {
            return;
        }
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), index, len, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTextView.setText(builder);
    }

    //  ===============================================================腾讯定位========================================================== //

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Groups the phone number 3-4-4 as it is typed. On a single-character insert that brings
        // the length to 3 or 8, a space is appended and the cursor moves to the end, so "123"
        // becomes "123 " and "123 4567" becomes "123 4567 ". Deletes and pastes have a count other
        // than 1 and are skipped; doValidate removes the spaces again.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (count == 1) {
                String phone = s.toString();
                int length = phone.length();
                if (length == 3 || length == 8) {
                    textPhoneNumber.setText(s + " ");
                    textPhoneNumber.setSelection(textPhoneNumber.getText().toString().length());
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * desc : 初始化
     */
    private void initLocation() {
        try {
            // Errors from starting location updates are caught and only printed, so a failure
            // leaves the screen usable.
            mLocationManager = TencentLocationManager.getInstance(this);
            // 创建定位请求对象，设置定位周期和定位模式
            TencentLocationRequest request = TencentLocationRequest.create();
            // Updates are requested every 6000 ms with GPS allowed.
            request.setInterval(6000).setAllowGPS(true);     //设置定位周期,设置GPS优先
            request.setRequestLevel(3);                   //设置定位级别

            // 注册位置监听器，开始定位
            int error = mLocationManager.requestLocationUpdates(request, this);

            // A return value of 0 is logged as successful listener registration; any other value
            // as failure.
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

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        Log.i("MainSearchActivity", "位置改变回调！");
        String result = "";
        String address = "";
        String province = "";
        String city = "";
        String district = "";
        double longitude = 0.0d;
        double latitude = 0.0d;
        if (error == 0) {
            // 定位成功
            StringBuilder sb = new StringBuilder();
            sb.append("(纬度=").append(location.getLatitude())
                    .append(",经度=").append(location.getLongitude())
                    .append(",精度=").append(location.getAccuracy())
                    .append("), 来源=").append(location.getProvider())
                    .append(", 地址=").append(address = location.getAddress());
            result = sb.toString();

            address = location.getAddress();
            province = location.getProvince();
            city = location.getCity();
            district = location.getDistrict();

            longitude = location.getLongitude();
            latitude = location.getLatitude();

            HomeApp.address = address;
            HomeApp.longitude = longitude;
            HomeApp.latitude = latitude;

            textAddressName.setText(province + " " + city + " " + district);
        } else {
            // 定位失败
            result = "定位失败: " + reason;
        }
        Log.i("MainSearchActivity", result);
    }
}
