/*
 * Loads one ordered product, shows its order data and lets the user set a return count, pick one
 * of two reasons and attach pictures before a return request is sent. The product load fills the
 * screen and sets maxNum, which then bounds returnNum through setReturnNum, the single place where
 * the count and its buttons change. Pictures go through PictureGrid: it asks for an upload token
 * through the Runnable given to it, the presenter's answer arrives in getTokenSuccess and is
 * handed back to it, and it also gets the permission and activity results forwarded here. apply
 * only sends once a reason is chosen and every picture is uploaded.
 */
package com.fenberen.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.allen.library.SuperTextView;
import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.utils.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.order.ReturnSingle;
import com.fenberen.presenter.order.OrderReturnPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.OrderReturnView;

/**
 * 申请退货 for one ordered product (extra "orderItemProductId"): how many (up to what may still be
 * returned), why (需求变更 or 质量问题, with a description and pictures), then applyReturnReq.
 * "isFromOrder" (opened from the order detail) leads to the return centre afterwards; otherwise the
 * screen just closes. Fields are bound by ApplyReturnActivity_ViewBinding.
 */
public class ApplyReturnActivity extends BaseLoadMvpActivity<OrderReturnPresenter> implements OrderReturnView {

    /**
     * Return reason codes (StringUtils.ReasonType): a changed mind is a no-reason return.
     */
    private static final int REASON_PROBLEM = 1;
    private static final int REASON_CHANGE_DEMAND = 5;

    /**
     * Not private, since the generated binding class sets these fields during ButterKnife.bind.
     */
    NestedScrollView scrollview;
    TextView textOrderId;
    TextView textOrderTime;
    TextView textOrderStatus;
    ImageView imageSmallGoods;
    TextView textProductName;
    TextView textProductDetail;
    TextView textProductType;
    TextView textProductMinutia;
    SuperTextView textProductCode;
    SuperTextView textProductNum;
    SuperTextView textReturnNum;
    SuperTextView textProductPrice;
    TextView btnNumMinus;
    EditText textEditNum;
    TextView btnNumPlus;
    LinearLayout itemEditNum;
    CheckBox textChangeDemand;
    CheckBox textProblem;
    RecyclerView recyclerPicture;
    RoundTextView textApply;
    EditText editContent;
    LinearLayout layoutEdit;

    private long orderItemProductId;
    private boolean isFromOrder;
    /**
     * Highest count that may be returned; 1 until the product has loaded.
     */
    private int maxNum = 1;
    /**
     * Count that apply sends; the click handler keeps it between 1 and maxNum.
     */
    private int returnNum = 1;
    private PictureGrid pictureGrid;

    @Override
    protected OrderReturnPresenter createPresenter() {
        return new OrderReturnPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_return);
        // Must run before initUI, which already uses textEditNum and recyclerPicture.
        ButterKnife.bind(this);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        orderItemProductId = bundle.getLong("orderItemProductId");
        isFromOrder = bundle.getBoolean("isFromOrder", false);
    }

    @Override
    protected void initUI() {
        initToolBar("申请退货", true);
        initStateLayout();
        // The count is changed only through the minus and plus buttons, never typed.
        textEditNum.setEnabled(false);
        // The third argument is the picture limit, 4 here where GoEvaluateActivity gives 8; the
        // Runnable is how the grid asks for an upload token.
        pictureGrid = new PictureGrid(this, recyclerPicture, 4, new Runnable() {
            @Override
            public void run() {
                mvpPresenter.getToken(1);
            }
        });
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getOrderItemReq(orderItemProductId);
    }

    @Override
    public void getOrderReturnSuccess(ReturnSingle data) {
        textOrderId.setText("订单号：" + data.getPurchaseOrderId());
        // The server time is in seconds and is multiplied to milliseconds; a zero time shows
        // nothing.
        textOrderTime.setText(data.getCreatedTimestamp() > 0 ? DateUtils.timeStampToMinute(data.getCreatedTimestamp() * 1000L) : "");
        textOrderStatus.setText(IntentUtils.checkOrderType(data.getStatus()));
        textProductName.setText(data.getProductName());
        textProductType.setText(StringUtils.GoodType(data.getSpotGoods()));
        textProductMinutia.setText(data.getSkuBrief());
        textProductDetail.setText("x" + data.getProductNum());
        textProductCode.setRightString(data.getProductCode());
        textProductNum.setRightString("" + data.getProductNum());
        textProductPrice.setRightString("¥ " + AppUtil.doubleToString(data.getRealUnitPrice()));
        if (!TextUtils.isEmpty(data.getProductPic())) {
            ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageSmallGoods, this);
        }
        // Without a returnable count from the server the whole quantity may be returned.
        maxNum = data.getMostRejectNum() > 0 ? data.getMostRejectNum() : Math.max(data.getProductNum(), 1);
        textReturnNum.setRightString("" + maxNum);
        // The count restarts at 1 after each load; with maxNum derived as above, 0 returnable and
        // 3 ordered allows 1 to 3, and 0 of both still allows exactly 1.
        setReturnNum(1);
    }

    /**
     * Sets the count and its display together and disables the button that would leave the range:
     * at 1 minus is off, at maxNum plus is off, and with maxNum 1 both are.
     */
    private void setReturnNum(int num) {
        returnNum = num;
        textEditNum.setText("" + num);
        btnNumMinus.setEnabled(num > 1);
        btnNumPlus.setEnabled(num < maxNum);
    }

    /**
     * Shared handler of the five clickable views (see the ViewBinding).
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_num_minus:
                // The guards repeat the button limits so a click can never move the count outside
                // 1 to maxNum.
                if (returnNum > 1) {
                    setReturnNum(returnNum - 1);
                }
                break;
            case R.id.btn_num_plus:
                if (returnNum < maxNum) {
                    setReturnNum(returnNum + 1);
                } else {
                    MyToast.showCustomCenterToast(this, "最多可退" + maxNum + "件");
                }
                break;
            case R.id.text_change_demand:
                // The two reasons exclude each other.
                textProblem.setChecked(false);
                break;
            case R.id.text_problem:
                textChangeDemand.setChecked(false);
                break;
            case R.id.text_apply:
                // DoubleClickUtil filters a second tap in quick succession so one apply does not
                // send twice.
                if (!DoubleClickUtil.isFastDoubleClick()) {
                    apply();
                }
                break;
        }
    }

    private void apply() {
        int reason;
        String reasonText;
        // The problem reason is tested first, so it wins should both boxes be checked; tapping the
        // checked box again clears both, which leads to the prompt below.
        if (textProblem.isChecked()) {
            reason = REASON_PROBLEM;
            reasonText = textProblem.getText().toString();
        } else if (textChangeDemand.isChecked()) {
            reason = REASON_CHANGE_DEMAND;
            reasonText = textChangeDemand.getText().toString();
        } else {
            MyToast.showCustomCenterToast(this, "请选择退货原因");
            return;
        }
        // Only server paths are sent, so a picture still uploading or not uploaded stops the
        // request.
        if (!pictureGrid.allUploaded()) {
            MyToast.showCustomCenterToast(this, "图片尚未上传完成，请点击图片重试");
            return;
        }
        String content = editContent.getText().toString().trim();
        if (!TextUtils.isEmpty(content)) {
            // The description is appended to the reason's label: "质量问题" with "破损" gives "质量问题：破损";
            // a blank description leaves just the label.
            reasonText = reasonText + "：" + content;
        }
        showProgressDialog("提交中...");
        // The progress dialog shown just before is closed again in hideLoad.
        mvpPresenter.applyReturnReq(orderItemProductId, returnNum, reasonText, reason, pictureGrid.serverPaths(), isFromOrder);
    }

    @Override
    public void getTokenSuccess(String result, int returnEffective) {
        // The token answers the request the grid made through its Runnable and starts its upload.
        pictureGrid.upload(result);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The grid reports whether the request code was its own; other codes go to the base class.
        if (!pictureGrid.onRequestPermissionsResult(requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is offered to the grid after the base class has seen it.
        pictureGrid.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
        // Every hideLoad, whichever request it ends, is also passed to the grid through
        // uploadFailed.
        pictureGrid.uploadFailed();
    }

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
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The grid is released after the base class has been destroyed.
        pictureGrid.release();
    }
}
