/*
 * Lets the user create a new activity coupon batch, or edit one handed in through the intent
 * extras, and sends the form to the presenter. onCreate must run initData before initUI, because
 * initUI reads the loaded batch and the status list when it prefills the form. Each picker turns
 * the chosen label into a numeric code held in a field, and the mutually exclusive recommend boxes
 * clear each other as the user types. Save parses the text boxes, scales money by 100, checks the
 * fields the current type needs, and calls add or update on the presenter, whose result returns
 * through addAssociationSelfSucceed.
 */
package com.fenberen.ui.activity.coupon;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherBatchData;
import com.fenberen.presenter.coupon.AddActivityCouponPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.AddActivityCouponView;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description: 编辑协会活动券
 */

public class AddActivityCouponActivity extends BaseLoadMvpActivity<AddActivityCouponPresenter> implements AddActivityCouponView, View.OnClickListener {

    /**
     * Picker option lists, filled in initData. activityStatusList is ordered so that each label's
     * index equals its status code (0, 1, 2), which lets initUI recover statusId with indexOf.
     */
    List<String> activityTypeList = new ArrayList<>();
    List<String> activityStatusList = new ArrayList<>();
    List<String> giftMethodList = new ArrayList<>();
    List<String> usingObjectList = new ArrayList<>();
    List<String> couponTimeList = new ArrayList<>();

    private TextView tv_add_activityType;
    private TextView tv_add_activityStatus;
    private EditText et_add_coupon_amount;
    private EditText et_add_discount_amount;
    private EditText et_add_useThreshold;
    private TextView tv_add_giftMethod;
    private TextView tv_add_usingObject;
    private EditText et_add_num;
    private TextView tv_add_coupon_time;
    private TextView tv_add_discount_time;
    private EditText et_add_recommendPrice1;
    private EditText et_add_recommendPrice2;
    private TextView tv_add_save;
    private LinearLayout ll_add_coupon;
    private TextView tv_add_time;
    private LinearLayout ll_add_discount;
    private LinearLayout ll_add_useThreshold;

    /**
     * Defaults describe a new discount-type batch: type 20811 with sale flag 1, status 0 (the
     * first status label), gift method 1 (automatic), use object 3 (friends and family) and period
     * code 20 (the 7-day option). Pickers and edit-mode prefill overwrite them.
     */
    private Integer typeId = 20811;
    private Integer isSaleOnSale = 1;
    private Integer statusId = 0;
    private Integer sellOfWay = 1;
    private Integer usingObjectId = 3;
    private Integer couponTimeId = 20;

    /**
     * Values parsed on save: the two Long amounts are the box values times 100 (a coupon amount of
     * 50 becomes 5000), and the discount is stored as typed. Only the field matching the current
     * type is kept; the others are set to null before sending.
     */
    private Long startAmountString = null;
    private Long endAmountString = null;
    private Double discountString = null;

    private VoucherBatchData voucherBatchData;
    private Long initiateMemberId;
    /**
     * Only one of these two is meant to be set at a time; each box's TextWatcher nulls the other
     * field when it receives text. recommendPay is scaled by 100 on save, while recommendRate is
     * sent as typed.
     */
    private Long recommendRate = null;
    private Long recommendPay = null;

    @Override
    protected AddActivityCouponPresenter createPresenter() {
        // The presenter gets this activity both as its context and as the AddActivityCouponView
        // that receives results.
        return new AddActivityCouponPresenter(this, this);
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutError(int errorCode) {
        // Layout errors go to the base class's shared failure handling by error code; the other
        // layout states need no change on this screen.
        commFailResult(errorCode);
    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {

    }

    @Override
    public void showLoad() {
        // Blocking progress dialog for presenter work. The save branch also opens its own dialog
        // with a create or update message.
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_add);
        // initData has to run first: initUI chooses the toolbar title from voucherBatchData and
        // prefills the status through activityStatusList.
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        // The launching intent must carry extras, because bundle is used with no null check. A
        // missing voucherBatchData means create mode, and Bundle.getLong gives 0 when
        // initiateMemberId is absent.
        Bundle bundle = getIntent().getExtras();
        voucherBatchData = (VoucherBatchData) bundle.getSerializable("voucherBatchData");
        initiateMemberId = bundle.getLong("initiateMemberId");

        activityTypeList.add("折扣活动");
        activityTypeList.add("满减活动");

        activityStatusList.add("待启用");
        activityStatusList.add("启用");
        activityStatusList.add("关闭");

        giftMethodList.add("系统自动赠送");
        giftMethodList.add("手动赠送");

        usingObjectList.add("转赠亲友");
        usingObjectList.add("自用");

        couponTimeList.add("7天");
        couponTimeList.add("10天");
        couponTimeList.add("15天");
        couponTimeList.add("一个月");
    }

    @Override
    protected void initUI() {
        super.initUI();
        // A null batch means create mode. The same null check later decides whether the form is
        // prefilled and whether save calls add or update.
        if (voucherBatchData == null)
            initToolBar("新建活动券", true);
        else
            initToolBar("编辑活动券", true);
        tv_add_activityType = (TextView) findViewById(R.id.tv_add_activityType);
        tv_add_activityStatus = (TextView) findViewById(R.id.tv_add_activityStatus);
        et_add_coupon_amount = (EditText) findViewById(R.id.et_add_coupon_amount);
        et_add_discount_amount = (EditText) findViewById(R.id.et_add_discount_amount);
        et_add_useThreshold = (EditText) findViewById(R.id.et_add_useThreshold);
        tv_add_giftMethod = (TextView) findViewById(R.id.tv_add_giftMethod);
        tv_add_usingObject = (TextView) findViewById(R.id.tv_add_usingObject);
        et_add_num = (EditText) findViewById(R.id.et_add_num);
        tv_add_coupon_time = (TextView) findViewById(R.id.tv_add_coupon_time);
        tv_add_discount_time = (TextView) findViewById(R.id.tv_add_discount_time);
        et_add_recommendPrice1 = (EditText) findViewById(R.id.et_add_recommendPrice1);
        et_add_recommendPrice2 = (EditText) findViewById(R.id.et_add_recommendPrice2);
        tv_add_save = (TextView) findViewById(R.id.tv_add_save);
        ll_add_coupon = (LinearLayout) findViewById(R.id.ll_add_coupon);
        tv_add_time = (TextView) findViewById(R.id.tv_add_time);
        ll_add_discount = (LinearLayout) findViewById(R.id.ll_add_discount);
        ll_add_useThreshold = (LinearLayout) findViewById(R.id.ll_add_useThreshold);

        // Every picker label and the save button share the one onClick, which switches on the view
        // id.
        tv_add_activityType.setOnClickListener(this);
        tv_add_activityStatus.setOnClickListener(this);
        tv_add_giftMethod.setOnClickListener(this);
        tv_add_usingObject.setOnClickListener(this);
        tv_add_coupon_time.setOnClickListener(this);
        tv_add_discount_time.setOnClickListener(this);
        tv_add_save.setOnClickListener(this);

        // Typing in either recommend box empties the other box and nulls the other field, so only
        // one kind of recommend value is sent. Clearing the other box sets empty text, which fails
        // the isEmpty check in its watcher, so the two watchers do not bounce back and forth.
        et_add_recommendPrice1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!str.isEmpty()) {
                    et_add_recommendPrice2.setText("");
                    recommendPay = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_add_recommendPrice2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                if (!str.isEmpty()) {
                    et_add_recommendPrice1.setText("");
                    recommendRate = null;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // The watchers are attached before this prefill, so writing a stored rate and then a
        // stored pay means the pay watcher clears the rate box and recommendRate. When both are
        // positive, only the pay value survives in the form.
        if (voucherBatchData != null) {
            // Only codes 20811 (discount) and 20810 (full reduction) set the label and show the
            // right input rows. Any other stored type keeps the layout's own visibility but is
            // still copied into typeId.
            if (voucherBatchData.getType() == 20811) {
                tv_add_activityType.setText("折扣活动");
                ll_add_coupon.setVisibility(View.GONE);
                ll_add_useThreshold.setVisibility(View.GONE);
                ll_add_discount.setVisibility(View.VISIBLE);
                tv_add_time.setText("折扣券有效期");
            } else if (voucherBatchData.getType() == 20810) {
                tv_add_activityType.setText("满减活动");
                ll_add_coupon.setVisibility(View.VISIBLE);
                ll_add_useThreshold.setVisibility(View.VISIBLE);
                ll_add_discount.setVisibility(View.GONE);
                tv_add_time.setText("满减券有效期");
            }
            // In edit mode, type, status, sale flag, gift method, use object and period codes
            // come from the stored batch, not from the defaults.
            typeId = voucherBatchData.getType();
            tv_add_activityStatus.setText(voucherBatchData.getStatusString());
            // Looks up the status label's position to get the code. For example, "启用" is at index
            // 1, so statusId becomes 1. A label not in the list returns -1 and leaves statusId at
            // its default of 0.
            int statusIndex = activityStatusList.indexOf(voucherBatchData.getStatusString());
            if (statusIndex >= 0)
                statusId = statusIndex;
            isSaleOnSale = voucherBatchData.getIsSaleOnSale();

            // Only positive stored values are written into the boxes. A zero leaves the box empty.
            // The threshold (achieve) goes in the threshold box and the amount in the amount box,
            // the boxes save sends them from.
            if (voucherBatchData.getAchieve() > 0) {
                et_add_useThreshold.setText(voucherBatchData.getAchieve() + "");
            }
            if (voucherBatchData.getVoucherAmount() > 0) {
                et_add_coupon_amount.setText(voucherBatchData.getVoucherAmount() + "");
            }
            if (voucherBatchData.getVoucherDiscount() > 0) {
                et_add_discount_amount.setText(AppUtil.subZeroAndDot(voucherBatchData.getVoucherDiscount() + ""));
            }
            // Only gift method codes 1 and 2 have labels. Any other stored code leaves both the
            // label and sellOfWay at their defaults.
            if (voucherBatchData.getSellOfWay() == 1) {
                tv_add_giftMethod.setText("系统自动赠送");
                sellOfWay = 1;
            } else if (voucherBatchData.getSellOfWay() == 2) {
                tv_add_giftMethod.setText("手动赠送");
                sellOfWay = 2;
            }
            tv_add_usingObject.setText(voucherBatchData.getUseOfWayString());
            usingObjectId = voucherBatchData.getUseOfWay();
            // The stored count and period go straight back into the form. The period label comes
            // from the batch's own string, and its code is copied unchanged into couponTimeId.
            et_add_num.setText(voucherBatchData.getSingleNum() + "");
            tv_add_coupon_time.setText(voucherBatchData.getEndRangeStr());
            couponTimeId = voucherBatchData.getEndRange();
            if (voucherBatchData.getRecommendRate() > 0) {
                et_add_recommendPrice1.setText(voucherBatchData.getRecommendRate() + "");
            }
            if (voucherBatchData.getRecommendPay() > 0) {
                et_add_recommendPrice2.setText(voucherBatchData.getRecommendPay() + "");
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_add_activityType:
                // Picking a type sets typeId and isSaleOnSale together (20811 with 1, 20810 with
                // 2) and swaps the visible rows. The discount type hides the amount and threshold
                // rows; full reduction shows them and hides the discount row. The validity label
                // also follows the type.
                OptionsPickerView activityTypePickerView = new OptionsPickerBuilder(AddActivityCouponActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = activityTypeList.get(options1);
                        tv_add_activityType.setText(tx);
                        switch (tx) {
                            case "折扣活动":
                                typeId = 20811;
                                isSaleOnSale = 1;
                                ll_add_coupon.setVisibility(View.GONE);
                                ll_add_useThreshold.setVisibility(View.GONE);
                                ll_add_discount.setVisibility(View.VISIBLE);
                                tv_add_time.setText("折扣券有效期");
                                break;
                            case "满减活动":
                                typeId = 20810;
                                isSaleOnSale = 2;
                                ll_add_coupon.setVisibility(View.VISIBLE);
                                ll_add_useThreshold.setVisibility(View.VISIBLE);
                                ll_add_discount.setVisibility(View.GONE);
                                tv_add_time.setText("满减券有效期");
                                break;
                        }
                    }
                }).build();
                activityTypePickerView.setPicker(activityTypeList);
                activityTypePickerView.setTitleText("活动类型");
                activityTypePickerView.show();
                break;
            case R.id.tv_add_activityStatus:
                // Maps the status label to code 0, 1 or 2, matching the label's position in
                // activityStatusList.
                OptionsPickerView activityStatusPickerView = new OptionsPickerBuilder(AddActivityCouponActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = activityStatusList.get(options1);
                        tv_add_activityStatus.setText(tx);
                        switch (tx) {
                            case "待启用":
                                statusId = 0;
                                break;
                            case "启用":
                                statusId = 1;
                                break;
                            case "关闭":
                                statusId = 2;
                                break;
                        }
                    }
                }).build();
                activityStatusPickerView.setPicker(activityStatusList);
                activityStatusPickerView.setTitleText("活动状态");
                activityStatusPickerView.show();
                break;
            case R.id.tv_add_giftMethod:
                // Gift method label to code: automatic gifting is 1 and manual gifting is 2, the
                // same codes initUI reads back in edit mode.
                OptionsPickerView giftMethodPickerView = new OptionsPickerBuilder(AddActivityCouponActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = giftMethodList.get(options1);
                        tv_add_giftMethod.setText(tx);
                        switch (tx) {
                            case "系统自动赠送":
                                sellOfWay = 1;
                                break;
                            case "手动赠送":
                                sellOfWay = 2;
                                break;
                        }
                    }
                }).build();
                giftMethodPickerView.setPicker(giftMethodList);
                giftMethodPickerView.setTitleText("赠送方式");
                giftMethodPickerView.show();
                break;
            case R.id.tv_add_usingObject:
                // Use object label to code: self use is 2 and gifting to friends and family is 3.
                // The list shows 3 first, which matches the field's default.
                OptionsPickerView usingObjectPickerView = new OptionsPickerBuilder(AddActivityCouponActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = usingObjectList.get(options1);
                        tv_add_usingObject.setText(tx);
                        switch (tx) {
                            case "自用":
                                usingObjectId = 2;
                                break;
                            case "转赠亲友":
                                usingObjectId = 3;
                                break;
                        }
                    }
                }).build();
                usingObjectPickerView.setPicker(usingObjectList);
                usingObjectPickerView.setTitleText("使用对象");
                usingObjectPickerView.show();
                break;
            case R.id.tv_add_coupon_time:
                // Period label to code: 7, 10 and 15 days map to 20, 21 and 22, and one month maps
                // to 1. Choosing "15天", for example, sends couponTimeId 22.
                OptionsPickerView couponTimePickerView = new OptionsPickerBuilder(AddActivityCouponActivity.this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = couponTimeList.get(options1);
                        tv_add_coupon_time.setText(tx);
                        switch (tx) {
                            case "7天":
                                couponTimeId = 20;
                                break;
                            case "10天":
                                couponTimeId = 21;
                                break;
                            case "15天":
                                couponTimeId = 22;
                                break;
                            case "一个月":
                                couponTimeId = 1;
                                break;
                        }
                    }
                }).build();
                couponTimePickerView.setPicker(couponTimeList);
                couponTimePickerView.setTitleText("有效期");
                couponTimePickerView.show();
                break;
            case R.id.tv_add_save:

                // The amount and threshold boxes are read as whole numbers and multiplied by 100.
                // A threshold of 200 becomes 20000. The text must parse with Long.valueOf, so a
                // decimal such as 12.5 cannot be read this way.
                if (!et_add_coupon_amount.getText().toString().trim().isEmpty()) {
                    startAmountString = Long.valueOf(et_add_coupon_amount.getText().toString().trim()) * 100;
                }
                if (!et_add_useThreshold.getText().toString().trim().isEmpty()) {
                    endAmountString = Long.valueOf(et_add_useThreshold.getText().toString().trim()) * 100;
                }
                // The discount is parsed as a Double and kept unscaled. Typing 8.5 sends 8.5.
                String discountAmount = et_add_discount_amount.getText().toString().trim();
                if (!discountAmount.isEmpty()) {
                    discountString = Double.valueOf(discountAmount);
                }

                // Validation follows typeId. Full reduction drops the discount and needs nonzero
                // amount and threshold. The discount type drops both amounts and needs a nonzero
                // discount. Each failed check shows a centered toast and returns before anything
                // is sent. Any other typeId skips both checks.
                if (typeId == 20810) {
                    discountString = null;
                    if (startAmountString == null || startAmountString == 0) {
                        MyToast.showCustomCenterToast(AddActivityCouponActivity.this, "请输入满减券金额");
                        return;
                    }
                    if (endAmountString == null || endAmountString == 0) {
                        MyToast.showCustomCenterToast(AddActivityCouponActivity.this, "请输入使用门槛金额");
                        return;
                    }
                } else if (typeId == 20811) {
                    startAmountString = null;
                    endAmountString = null;
                    if (discountString == null || discountString == 0) {
                        MyToast.showCustomCenterToast(AddActivityCouponActivity.this, "请输入折扣");
                        return;
                    }
                }


                // An empty quantity box sends 1.
                Integer num = 1;
                if (!et_add_num.getText().toString().trim().isEmpty()) {
                    num = Integer.valueOf(et_add_num.getText().toString().trim());
                }
                // The rate is sent as typed, while the pay value is multiplied by 100, so a pay of
                // 3 becomes 300. A box left empty keeps whatever value the field already holds,
                // which the watchers reset to null when the other box gets text.
                if (!et_add_recommendPrice1.getText().toString().trim().isEmpty()) {
                    recommendRate = Long.valueOf(et_add_recommendPrice1.getText().toString().trim());
                }
                if (!et_add_recommendPrice2.getText().toString().trim().isEmpty()) {
                    recommendPay = Long.valueOf(et_add_recommendPrice2.getText().toString().trim()) * 100;
                }

                // Create mode sends initiateMemberId and update mode sends the batch id. Both
                // calls pass the same arguments in the same order, with the threshold
                // (endAmountString) before the coupon amount (startAmountString).
                if (voucherBatchData == null) {
                    showProgressDialog("正在创建中...");
                    mvpPresenter.addAssociationSelfJSON(initiateMemberId, typeId, statusId, isSaleOnSale,
                            discountString, endAmountString, startAmountString, recommendRate, recommendPay,
                            sellOfWay, 1, usingObjectId, num, couponTimeId);
                } else {
                    showProgressDialog("正在更新中...");
                    mvpPresenter.updateAssociationSelfJSON(voucherBatchData.getVoucherBatchId(), typeId, statusId, isSaleOnSale,
                            discountString, endAmountString, startAmountString, recommendRate, recommendPay,
                            sellOfWay, 1, usingObjectId, num, couponTimeId);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void addAssociationSelfSucceed(boolean isSucceed, String msg) {
        // The presenter's message is always shown in a confirm dialog. Closing it finishes the
        // screen only on success, so after a failure the filled form stays open to correct and
        // save again.
        DialogUtils.ShowConfirmActionDialog(this, msg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeConfirmActionDialog();
                if (isSucceed)
                    finish();
            }
        });
    }
}
