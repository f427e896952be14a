/*
 * Issues vouchers from one batch to a phone number. The batch id arrives in the launching intent,
 * the presenter loads the batch, and the batch's kind decides whether an owner name and a full
 * address must be sent as well. As the user types, the phone field is regrouped into 3-4-4 form,
 * and each edit that leaves 11 digits asks the presenter for a saved address that fills the
 * address widgets. Region choices come from a three-level picker fed by parallel lists built in
 * getAddressAllSuccess. The send button and the keyboard's send action run the same checks, and a
 * success clears the form and reloads the batch counts.
 */
package com.fenberen.ui.activity.coupon;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.address.AddressAllData;
import com.fenberen.entity.address.AreaInfo;
import com.fenberen.entity.address.CityInfo;
import com.fenberen.entity.address.ProvinceInfo;
import com.fenberen.entity.coupon.VoucherAddressInfo;
import com.fenberen.entity.coupon.VoucherBatchInfo;
import com.fenberen.presenter.coupon.IssueVouchersPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.IssueVouchersView;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.yanzhenjie.permission.Rationale;
import com.yanzhenjie.permission.RationaleListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own click listener and permission callback, so every button goes through onClick.
 * The presenter reports back through the IssueVouchersView methods below.
 */
public class IssueVoucherDetailActivity extends BaseLoadMvpActivity<IssueVouchersPresenter> implements IssueVouchersView,
        PermissionListener, View.OnClickListener{
    private Context context;
    private TextView tv_issue_detail_type, tv_issue_detail_circulation, tv_issue_detail_issued, tv_issue_detail_voucherPrice, tv_issue_detail_contact,
            tv_issue_detail_subtract, tv_issue_detail_add, tv_issue_detail_send, tv_issue_detail_discount,
            tv_issue_province, tv_issue_city, tv_issue_area;
    private EditText et_issue_detail_phone, et_issue_detail_num,
            ed_issue_xiaoQu, ed_issue_zhaung, ed_issue_room;
    private long voucherBatchId;
    /**
     * kind is copied from the loaded batch; while it is still 0, sending skips the address checks.
     * num holds the quantity most recently parsed from the count field.
     */
    private int kind = 0, num;//优惠券类型
    private LinearLayout ll_issue_detail_voucherPrice, ll_discount;
    private EditText ed_issue_ownerName;
    private LinearLayout ll_issue_address1, ll_issue_address2, ll_issue_address3;
    /**
     * Filled either by the address lookup or by the picker, and reset to 0 when the phone no
     * longer has 11 digits. They lead the comma-separated address sent for address kinds.
     */
    private long provinceId, cityId, areaId;//省id，市id，区id
    /**
     * First picker column; the position the picker returns indexes the ProvinceInfo here, which
     * supplies the province id.
     */
    private List<ProvinceInfo> options1Items = new ArrayList<>();
    /**
     * City objects indexed [province][city], built at the same indexes as options2Items2 so a
     * picked position yields the city id.
     */
    private ArrayList<ArrayList<CityInfo>> options2Items = new ArrayList<>();
    /**
     * City names in the same shape as options2Items; these strings are what the picker displays.
     */
    private ArrayList<ArrayList<String>> options2Items2 = new ArrayList<>();
    /**
     * Area objects indexed [province][city][area], parallel to options3Items2 for the same reason.
     */
    private ArrayList<ArrayList<ArrayList<AreaInfo>>> options3Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items2 = new ArrayList<>();
    /**
     * Cleared together with the address when the phone field drops below 11 digits, and filled by
     * the address lookup.
     */
    String xiaoqu = "", zhuang = "", room = "";
    /**
     * AndPermission calls this when the contacts permission needs an explanation; the library's
     * rationale dialog lets the user continue or cancel the request.
     */
    private RationaleListener rationaleListener=new RationaleListener() {
        @Override
        public void showRequestPermissionRationale(int i, Rationale rationale) {
            AndPermission.rationaleDialog(IssueVoucherDetailActivity.this, rationale).show();
        }
    };
    /**
     * phone holds the last number read from the address book. province, city and area are names of
     * the chosen region, and the province name is the one placed in the sent address.
     */
    private String phone = "", province = "", city = "", area = "";

    @Override
    protected IssueVouchersPresenter createPresenter() {
        // The presenter gets this activity both as context and as view, so its results come back
        // through the callbacks below.
        return new IssueVouchersPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_issue_voucher_detail);
        context = this;
        // initData must run first because getFirstData sends voucherBatchId. initUI binds the
        // views that the presenter callbacks write to, and the load layout stays up until the
        // batch arrives.
        initData();
        initUI();
        getFirstData();
        showLoadLayout();
        setEditSearchContent();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // getLong yields 0 when the extra is absent, and the batch request would then use id 0.
        voucherBatchId = bundle.getLong("voucherBatchId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("发券详情", true);
        // tv_delete is inherited rather than declared here. It is turned into a toolbar link to
        // the batch's issue details, which onClick opens.
        tv_delete = findViewById(R.id.tv_delete);
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("发券明细");
        tv_delete.setTextColor(getResources().getColor(R.color.red700));
        tv_delete.setOnClickListener(this);
        ll_issue_detail_voucherPrice = findViewById(R.id.ll_issue_detail_voucherPrice);
        tv_issue_detail_circulation = findViewById(R.id.tv_issue_detail_circulation);
        tv_issue_detail_issued = findViewById(R.id.tv_issue_detail_issued);
        tv_issue_detail_voucherPrice = findViewById(R.id.tv_issue_detail_voucherPrice);
        tv_issue_detail_type = findViewById(R.id.tv_issue_detail_type);
        et_issue_detail_phone = findViewById(R.id.et_issue_detail_phone);
        tv_issue_detail_contact = findViewById(R.id.tv_issue_detail_contact);
        tv_issue_detail_subtract = findViewById(R.id.tv_issue_detail_subtract);
        et_issue_detail_num = findViewById(R.id.et_issue_detail_num);
        tv_issue_detail_add = findViewById(R.id.tv_issue_detail_add);
        ll_discount = findViewById(R.id.ll_discount);
        tv_issue_detail_discount = findViewById(R.id.tv_issue_detail_discount);
        tv_issue_detail_send = findViewById(R.id.tv_issue_detail_send);
        tv_issue_province = findViewById(R.id.tv_issue_province);
        tv_issue_city = findViewById(R.id.tv_issue_city);
        tv_issue_area = findViewById(R.id.tv_issue_area);
        ll_issue_address1 = findViewById(R.id.ll_issue_address1);
        ed_issue_xiaoQu = findViewById(R.id.ed_issue_xiaoQu);
        ed_issue_zhaung = findViewById(R.id.ed_issue_zhaung);
        ed_issue_room = findViewById(R.id.ed_issue_room);
        ed_issue_ownerName = findViewById(R.id.ed_issue_ownerName);
        ll_issue_address2 = findViewById(R.id.ll_issue_address2);
        ll_issue_address3 = findViewById(R.id.ll_issue_address3);
        initStateLayout();
        tv_issue_detail_subtract.setOnClickListener(this);
        tv_issue_detail_add.setOnClickListener(this);
        tv_issue_detail_send.setOnClickListener(this);
        tv_issue_detail_contact.setOnClickListener(this);
        // All three region labels open the same three-level picker.
        tv_issue_province.setOnClickListener(this);
        tv_issue_city.setOnClickListener(this);
        tv_issue_area.setOnClickListener(this);

        // 手机号按3-4-4格式插入空格
        et_issue_detail_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on every edit, including the one caused by its own setText below; that second
            // pass finds the text already grouped, so sb equals s and it stops. Non-empty text
            // with 11 digits starts the address lookup. Any other non-empty length clears the
            // owner name and the whole address, so an earlier number's address does not stay on
            // screen.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s != null && s.length() != 0) {
                    // Spaces are only formatting, so they are removed before counting digits.
                    String phone = s.toString().replace(" ", "");
                    if (phone.length() == 11) {
                        showProgressDialog("正在查询...");
                        mvpPresenter.getObtainVoucherAddressJSON(phone);
                    } else {
                        // Resetting the labels to their exact placeholder texts matters because
                        // both send paths treat those texts as "no region chosen".
                        ed_issue_ownerName.setText("");
                        IssueVoucherDetailActivity.this.province = "";
                        tv_issue_province.setText("省");
                        IssueVoucherDetailActivity.this.provinceId = 0;
                        IssueVoucherDetailActivity.this.city = "";
                        tv_issue_city.setText("市");
                        IssueVoucherDetailActivity.this.cityId = 0;
                        IssueVoucherDetailActivity.this.area = "";
                        tv_issue_area.setText("区");
                        IssueVoucherDetailActivity.this.areaId = 0;

                        IssueVoucherDetailActivity.this.xiaoqu = "";
                        ed_issue_xiaoQu.setText(IssueVoucherDetailActivity.this.xiaoqu);
                        IssueVoucherDetailActivity.this.zhuang = "";
                        ed_issue_zhaung.setText(IssueVoucherDetailActivity.this.zhuang);
                        IssueVoucherDetailActivity.this.room = "";
                        ed_issue_room.setText(IssueVoucherDetailActivity.this.room);
                    }

                    // Example with pasted 13812345678: after 138, the fourth digit makes sb length
                    // 4 ending in a digit, so a space goes in before it (138 1). At length 9 the
                    // same happens (138 1234 5), ending as 138 1234 5678.
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < s.length(); i++) {
                        // 第4、9位保留原字符，其余位置跳过空格
                        if (i == 3 || i == 8 || s.charAt(i) != ' ') {
                            sb.append(s.charAt(i));
                            // 长度为4或9且末位不是空格时，在末位前补一个空格
                            if ((sb.length() == 4 || sb.length() == 9) && sb.charAt(sb.length() - 1) != ' ') {
                                // 将忽略数的空格补上
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    }
                    // 判断sb是否相等
                    if (!sb.toString().equals(s.toString())) {
                        // 将指针回调到空格的后一位
                        int index = start + 1;
                        // index starts one past the edit point. If the rebuilt text has a space at
                        // start, an insertion (before 0) moves past it and a deletion steps back.
                        // For example, typing the fourth digit gives start 3, sb 138 1, and a
                        // cursor at 5 after the 1. Otherwise a one-character deletion moves one
                        // left. Math.min keeps the cursor inside the new text.
                        if (start < sb.length() && sb.charAt(start) == ' ') {
                            if (before == 0) {
                                index++;
                            } else {
                                index--;
                            }
                        } else {
                            if (before == 1) {
                                index--;
                            }
                        }
                        // 将加上空格的字符串赋值给输入框
                        et_issue_detail_phone.setText(sb.toString());
                        // 定位光标位置
                        et_issue_detail_phone.setSelection(Math.min(index, sb.length()));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // When DoubleClickUtil reports the tap as too soon after the previous one, it is ignored
        // for every button.
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.tv_delete://发券明细
                IntentUtils.redirectToSendIssueVoucherDetail(context, voucherBatchId);
                break;
            case R.id.tv_issue_detail_subtract://减
                // The count never goes below 1: empty or 0 only shows a toast, and 1 is left
                // unchanged.
                if (et_issue_detail_num.getText().toString().isEmpty() || et_issue_detail_num.getText().toString().equals("0")) {
                    MyToast.showCustomCenterToast(context, "请输入不小于1的整数！");
                    return;
                } else {
                    // Parses whatever the count field holds, so num is the pre-decrement value.
                    num = Integer.parseInt(et_issue_detail_num.getText().toString());
                    if (num > 1) {
                        et_issue_detail_num.setText(num - 1 + "");
                    }
                }
                break;
            case R.id.tv_issue_detail_add://加
                // An empty count is treated as 0, so the first tap gives 1.
                if (et_issue_detail_num.getText().toString().isEmpty()) {
                    et_issue_detail_num.setText("0");
                }
                num = Integer.parseInt(et_issue_detail_num.getText().toString());
                et_issue_detail_num.setText((num + 1) + "");
                break;
            case R.id.tv_issue_detail_contact://通讯录
                // The contact picker opens only after the permission result arrives in onSucceed.
                requestContactPermission();
                break;
            case R.id.tv_issue_detail_send://发券
                // Checks run in this order: phone present, 11 digits, count at least 1, then for
                // address kinds owner name, region, xiaoqu, zhuang and room. The first failure
                // shows its toast and nothing is sent.
                String phone = et_issue_detail_phone.getText().toString().replace(" ", "");
                if (phone.isEmpty()) {
                    MyToast.showCustomCenterToast(context, "请先输入手机号");
                    // Reopens the keyboard on the phone field so the number can be corrected.
                    setEditTextSoft();
                } else if (phone.length() != 11) {
                    MyToast.showCustomCenterToast(context, "请输入11位的手机号");
                    setEditTextSoft();
                } else if (et_issue_detail_num.getText().toString().isEmpty() || et_issue_detail_num.getText().toString().equals("0")) {
                    MyToast.showCustomCenterToast(context, "请输入不小于1的整数！");
                } else {
                    // Only these kinds carry an address. They match the kinds for which
                    // getVoucherInfoSuccess shows the address rows and loads region data.
                    if (kind == 1 || kind == 6 || kind == 27 || kind == 28) {
                        String name = ed_issue_ownerName.getText().toString().trim();
                        String province = tv_issue_province.getText().toString().trim();
                        String city = tv_issue_city.getText().toString().trim();
                        String area = tv_issue_area.getText().toString().trim();
                        String xiaoqu = ed_issue_xiaoQu.getText().toString().trim();
                        String zhuang = ed_issue_zhaung.getText().toString().trim();
                        String room = ed_issue_room.getText().toString().trim();
                        if (name.isEmpty()) {
                            MyToast.showCustomCenterToast(context, "请填写业主姓名！");
                        } else if (province.equals("省") || city.equals("市") || area.equals("区")) {
                            MyToast.showCustomCenterToast(context, "请选择省市区！");
                        } else if (xiaoqu.isEmpty()) {
                            MyToast.showCustomCenterToast(context, "请输入小区具体名称！");
                        } else if (zhuang.isEmpty()) {
                            MyToast.showCustomCenterToast(context, "请输入楼栋号！");
                        } else if (room.isEmpty()) {
                            MyToast.showCustomCenterToast(context, "请输入房间号！");
                        } else {
                            showProgressDialog("正在发券...");
                            num = Integer.parseInt(et_issue_detail_num.getText().toString());
                            String resideAddress;
                            // Nine comma-separated parts: provinceId, province, cityId, city,
                            // areaId, area, xiaoqu, zhuang, room. The province name comes from the
                            // field, and the city and area names come from the label text.
                            resideAddress = provinceId + "," + this.province + "," + cityId + "," + city + "," + areaId + "," + area + ","
                                    + xiaoqu + "," + zhuang + "," + room;
                            // The second argument joins number and count, for example
                            // 13812345678,2, using the number with its spaces stripped.
                            mvpPresenter.getAddIssuingVoucherOrders(voucherBatchId, phone + "," + num, resideAddress, name);
                        }
                    } else {
                        showProgressDialog("正在发券...");
                        num = Integer.parseInt(et_issue_detail_num.getText().toString());
                        // Kinds without an address send an empty address and an empty owner name.
                        mvpPresenter.getAddIssuingVoucherOrders(voucherBatchId, phone + "," + num, "", "");
                    }
                }
                break;
            case R.id.tv_issue_province:
            case R.id.tv_issue_city:
            case R.id.tv_issue_area:
                //条件选择器
                showPickerView();
                break;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Also called after each successful issue, so the circulation and issued figures are
        // reloaded from the presenter.
        mvpPresenter.getVoucherInfo(voucherBatchId);
    }

    @Override
    public void getVoucherInfoSuccess(VoucherBatchInfo info) {
        // kind is kept for the checks in onClick and in the keyboard send action.
        kind = info.getKind();
        // The string concatenation turns numbers or null values into text that setText accepts.
        tv_issue_detail_type.setText(info.getKindString() + "");
        tv_issue_detail_circulation.setText(info.getNum() + "");
        tv_issue_detail_issued.setText(info.getUseNum() + "");
        tv_issue_detail_voucherPrice.setText(info.getVoucherAmount() + "");
        if (info.getKind() == 1) {
            ll_issue_detail_voucherPrice.setVisibility(View.GONE);
        } else {
            ll_issue_detail_voucherPrice.setVisibility(View.GONE);
        }

        // The discount row appears only for a positive discount, and its text comes from
        // getAmountOrDiscount.
        if (info.getVoucherDiscount() > 0) {
            ll_discount.setVisibility(View.VISIBLE);
            tv_issue_detail_discount.setText(info.getAmountOrDiscount());
        } else {
            ll_discount.setVisibility(View.GONE);
        }
        if (info.getKind() == 1 || info.getKind() == 6 || info.getKind() == 27 || info.getKind() == 28) {//这些类型需要填写收货地址
            // Region lists are fetched only for address kinds; the picker has no rows until
            // getAddressAllSuccess fills them.
            showProgressDialog("请稍后...");
            mvpPresenter.getProvinceCityAreaData();
            ll_issue_address1.setVisibility(View.VISIBLE);
            ll_issue_address2.setVisibility(View.VISIBLE);
            ll_issue_address3.setVisibility(View.VISIBLE);
        } else {
            ll_issue_address1.setVisibility(View.GONE);
            ll_issue_address2.setVisibility(View.GONE);
            ll_issue_address3.setVisibility(View.GONE);
        }
    }

    @Override
    public void getAddIssuingVoucherOrdersSuccess() {
        // Clearing the phone leaves its watcher idle, because the watcher ignores empty text, so
        // the other inputs are cleared here directly.
        et_issue_detail_phone.setText("");
        ed_issue_ownerName.setText("");
        ed_issue_xiaoQu.setText("");
        ed_issue_zhaung.setText("");
        ed_issue_room.setText("");
        // Putting the area label back to its placeholder is enough to make the next address send
        // ask for a region again.
        tv_issue_area.setText("区");
        getFirstData();
        // Shows the keyboard on the phone field half a second later, ready for the next number.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_issue_detail_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_issue_detail_phone, 0);
            }
        }, 500);
    }

    /**
     * Flattens the nested province data into the parallel object lists and name lists the picker
     * needs. For province i, options2Items.get(i) holds its cities and options3Items.get(i).get(c)
     * holds the areas of city c, and the name lists are built at the same indexes.
     */
    @Override
    public void getAddressAllSuccess(AddressAllData data) {
        options1Items.clear();
        options1Items.addAll(data.getProvince());
        for (int i = 0; i < options1Items.size(); i++) {//遍历省份
            ArrayList<CityInfo> cityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<String> citylist2 = new ArrayList<>();
            ArrayList<ArrayList<AreaInfo>> cityAreaList = new ArrayList<>();//该省的所有地区列表（第三级）
            ArrayList<ArrayList<String>> cityAreaList2 = new ArrayList<>();
            for (int c = 0; c < options1Items.get(i).getCities().size(); c++) {//遍历该省份的所有城市
                String cityName = options1Items.get(i).getCities().get(c).getCity();
                CityInfo cityInfo = options1Items.get(i).getCities().get(c);
                cityList.add(cityInfo);//添加城市
                citylist2.add(cityName);
                ArrayList<AreaInfo> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                ArrayList<String> city_AreaList2 = new ArrayList<>();

                city_AreaList.addAll(options1Items.get(i).getCities().get(c).getAreas());

                // Collects only the area names, in the same order as city_AreaList, so a name's
                // position matches its AreaInfo.
                for (int item = 0; item < options1Items.get(i).getCities().get(c).getAreas().size(); item++) {
                    city_AreaList2.add(options1Items.get(i).getCities().get(c).getAreas().get(item).getArea());
                }

                cityAreaList.add(city_AreaList);//添加该省所有地区数据
                cityAreaList2.add(city_AreaList2);
            }

            /**
             * 添加城市数据
             */
            options2Items.add(cityList);
            options2Items2.add(citylist2);

            /**
             * 添加地区数据
             */
            options3Items.add(cityAreaList);
            options3Items2.add(cityAreaList2);
        }
    }

    @Override
    public void getVoucherAddressSuccess(VoucherAddressInfo data) {
        ed_issue_ownerName.setText(data.getName());
        province = data.getProvince();
        tv_issue_province.setText(province);
        provinceId = data.getProvinceId();
        city = data.getCity();
        tv_issue_city.setText(city);
        cityId = data.getCityId();
        area = data.getArea();
        tv_issue_area.setText(area);
        areaId = data.getAreaId();

        xiaoqu = data.getXq0();
        ed_issue_xiaoQu.setText(xiaoqu);
        zhuang = data.getXq1();
        ed_issue_zhaung.setText(zhuang);
        room = data.getXq2();
        ed_issue_room.setText(room);
    }

    @Override
    public void getListVoucherBatchsSuccess(List<VoucherBatchInfo> list) {

    }

    @Override
    public void stopRefresh() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

    }

    /**
     * These callbacks pass the presenter's state changes on to the base activity's layouts and
     * progress dialog.
     */
    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int resultCode) {
        // commFailResult in the base activity decides how each result code is shown.
        commFailResult(resultCode);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Called once from onCreate. It focuses the phone field, adds the count checks and the phone
     * send action, and shows the keyboard after 500 ms.
     */
    private void setEditSearchContent() {
        et_issue_detail_phone.setFocusable(true);
        et_issue_detail_phone.setFocusableInTouchMode(true);//获取焦点
        et_issue_detail_phone.requestFocus();//获取焦点 光标出现
        et_issue_detail_num.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Returning true consumes Done, so the default Done handling, which would hide the
                // keyboard, does not run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {//软键盘点击完成时校验数量
                    if (et_issue_detail_num.getText().toString().isEmpty() || et_issue_detail_num.getText().toString().equals("0")) {
                        MyToast.showCustomCenterToast(context, "请输入不小于1的整数！");
                    }
                    return true;
                }
                return false;
            }
        });

        et_issue_detail_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Warns on every edit that leaves the field empty or 0, for example after deleting
                // the last digit.
                if (et_issue_detail_num.getText().toString().isEmpty() || et_issue_detail_num.getText().toString().equals("0")) {
                    MyToast.showCustomCenterToast(context, "请输入不小于1的整数！");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        et_issue_detail_phone.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Performs the same checks and request as the send button in onClick. Unlike
                // onClick, it stores the trimmed xiaoqu, zhuang and room texts in the fields.
                if (actionId == EditorInfo.IME_ACTION_SEND) {//自定义软键盘的回车键相应该为发送的时候，这里写IME_ACTION_SEND
                    String phone = et_issue_detail_phone.getText().toString().replace(" ", "");
                    if (phone.isEmpty()) {
                        MyToast.showCustomCenterToast(context, "请先输入手机号");
                        setEditTextSoft();
                    } else if (phone.length() != 11) {
                        MyToast.showCustomCenterToast(context, "请输入11位的手机号");
                        setEditTextSoft();
                    } else if (et_issue_detail_num.getText().toString().isEmpty() || et_issue_detail_num.getText().toString().equals("0")) {
                        MyToast.showCustomCenterToast(context, "请输入不小于1的整数！");
                    } else {
                        if (kind == 1 || kind == 6 || kind == 27 || kind == 28) {
                            String name = ed_issue_ownerName.getText().toString().trim();
                            String province = tv_issue_province.getText().toString().trim();
                            String city = tv_issue_city.getText().toString().trim();
                            String area = tv_issue_area.getText().toString().trim();
                            xiaoqu = ed_issue_xiaoQu.getText().toString().trim();
                            zhuang = ed_issue_zhaung.getText().toString().trim();
                            room = ed_issue_room.getText().toString().trim();
                            if (name.isEmpty()) {
                                MyToast.showCustomCenterToast(context, "请填写业主姓名！");
                            } else if (province.equals("省") || city.equals("市") || area.equals("区")) {
                                MyToast.showCustomCenterToast(context, "请选择省市区！");
                            } else if (xiaoqu.isEmpty()) {
                                MyToast.showCustomCenterToast(context, "请输入小区具体名称！");
                            } else if (zhuang.isEmpty()) {
                                MyToast.showCustomCenterToast(context, "请输入楼栋号！");
                            } else if (room.isEmpty()) {
                                MyToast.showCustomCenterToast(context, "请输入房间号！");
                            } else {
                                showProgressDialog("正在发券...");
                                num = Integer.parseInt(et_issue_detail_num.getText().toString());
                                String resideAddress;
                                resideAddress = provinceId + "," + IssueVoucherDetailActivity.this.province + "," + cityId + "," + city + "," + areaId + "," + area + ","
                                        + xiaoqu + "," + zhuang + "," + room;
                                mvpPresenter.getAddIssuingVoucherOrders(voucherBatchId, phone + "," + num, resideAddress, name);
                            }
                        } else {
                            showProgressDialog("正在发券...");
                            num = Integer.parseInt(et_issue_detail_num.getText().toString());
                            mvpPresenter.getAddIssuingVoucherOrders(voucherBatchId, phone + "," + num, "", "");
                        }
                    }
                }
                // Returning false lets the default editor-action handling run after these checks.
                return false;
            }
        });

        // Posted to the shared handler instead of called directly, so the keyboard request comes
        // after onCreate has finished and the field holds focus.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_issue_detail_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_issue_detail_phone, 0);
            }
        }, 500);
    }

    /**
     * 打开软键盘
     */
    private void setEditTextSoft() {
        // Callers show a toast first, and the keyboard request is then scheduled 2000 ms later on
        // the shared handler.
        HomeApp.getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) et_issue_detail_phone.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(et_issue_detail_phone, 0);
            }
        }, 2000);
    }

    /**************** 请求联系人权限 ****************/
    private void requestContactPermission() {
        // Request code 113 links this request to onSucceed, onFailed and the settings result in
        // onActivityResult.
        AndPermission.with(this)
                .requestCode(113)
                .permission(Manifest.permission.READ_CONTACTS)
                .callback(this)
                .rationale(rationaleListener)
                .start();
    }

    @Override
    public void onSucceed(int requestCode, List<String> grantedPermissions) {
        switch (requestCode) {
            case 113:
                // IntentUtils opens the contact picker, and the chosen contact returns through
                // onActivityResult.
                IntentUtils.redirectContact(this);
                break;
        }
    }

    @Override
    public void onFailed(int requestCode, List<String> deniedPermissions) {
        switch (requestCode) {
            case 113:
                MyToast.showCustomCenterToast(this, "获取通讯录权限失败");
                // When the user has blocked further prompts, the library's settings dialog opens
                // with code 113, so coming back from settings runs the request again.
                if(AndPermission.hasAlwaysDeniedPermission(this,deniedPermissions)){
                    AndPermission.defaultSettingDialog(this,113).show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 113 is the return from the settings screen opened in onFailed; asking again picks
        // up a newly granted permission.
        if (requestCode == 113) {
            requestContactPermission();
        } else {
            // 判断是否从通讯录读取
            if (requestCode == 114 && resultCode == RESULT_OK) {
                //查询结果，返回给游标
                Cursor cursor = managedQuery(data.getData(), null, null, null, null);
                // Only the first row is read, and AppUtil takes the phone number from it.
                if (cursor.moveToFirst()) {
                    phone = AppUtil.getContactPhone(this, cursor);
                }
                if (phone != null) {
                    // Spaces and hyphens are stripped. Setting the text then runs the phone
                    // watcher, which regroups the digits and starts the address lookup at 11
                    // digits.
                    String number = phone.replace(" ", "");
                    if (number.contains("-")) {
                        number = number.replace("-", "");
                        et_issue_detail_phone.setText(number);
                    } else {
                        et_issue_detail_phone.setText(number);
                    }
                }
            }
        }
    }

    /**
     * 条件选择器
     */
    private void showPickerView() {// 弹出选择器

        // Picker positions index the object lists, which are parallel to the name lists passed to
        // setPicker, so each position yields both a name and an id. Each level falls back to an
        // empty name and id 0 when its list is empty.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                //省份
                province = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvince() : "";
                provinceId = options1Items.size() > 0 ?
                        options1Items.get(options1).getProvinceId() : 0;
                //城市
                city = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCity() : "";
                cityId = options2Items.size() > 0
                        && options2Items.get(options1).size() > 0 ?
                        options2Items.get(options1).get(options2).getCityId() : 0;
                //区域
                area = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getArea() : "";
                areaId = options2Items.size() > 0
                        && options3Items.get(options1).size() > 0
                        && options3Items.get(options1).get(options2).size() > 0 ?
                        options3Items.get(options1).get(options2).get(options3).getAreaId() : 0;
                //区域名称
                tv_issue_province.setText(province);
                tv_issue_city.setText(city);
                tv_issue_area.setText(area);

                // xiaoqu, zhuang and room inputs are cleared because they belonged to the
                // previously shown region.
                ed_issue_xiaoQu.setText("");
                ed_issue_zhaung.setText("");
                ed_issue_room.setText("");
            }
        })
                .setTitleText("选择房屋所在地")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();

        // The three columns show name lists that share indexes with options1Items, options2Items
        // and options3Items, which is what makes the lookup in onOptionsSelect correct.
        pvOptions.setPicker(options1Items, options2Items2, options3Items2);//三级选择器
        pvOptions.show();
    }
}
