/*
 * Lets the user ask to return an order item and submit the request. onCreate reads the extras,
 * builds the views and a four-picture PictureGrid, then loads the item's detail for a quantity of
 * 1. The minus and plus buttons reload the detail for each new quantity, and a dialog sets the
 * reason code. Submit checks the reason and the pictures before calling the presenter. The
 * presenter's callbacks fill the product and refund list, pass the upload token on to the grid, or
 * close the screen after success. Permission and picker results go through PictureGrid, which is
 * released in onDestroy.
 */
package com.fenberen.ui.activity.order;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.ReturnData;
import com.fenberen.presenter.order.ReturnPresenter;
import com.fenberen.ui.adapter.order.ReturnMoneyListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ReturnView;

/**
 * 退货申请 from the order's return list: extras "orderId", "productId" (the order item product) and
 * "maxNum" (how many may be returned). The refund shown is asked again for every quantity; the
 * request carries the reason, the quantity, the uploaded pictures and the description.
 */
public class ReturnActivity extends BaseLoadMvpActivity<ReturnPresenter> implements ReturnView {

    /**
     * Reason codes 1 to 5 of StringUtils.ReasonType, then 6 for "其他原因".
     */
    private static final int REASON_COUNT = 6;

    private ImageView ivReturnPic;
    private TextView tvReturnName, tvReturnSku, tvReturnPrice, tvReturnNum, tvReturnMax, tvReturnReason;
    private EditText editReturnDescribe;
    private ReturnMoneyListAdapter moneyListAdapter;
    /**
     * Owns the shared picture list while this screen is open; it is built in initUI and released
     * in onDestroy.
     */
    private PictureGrid pictureGrid;

    private long orderId;
    private long orderItemProductId;
    private int maxNum;
    /**
     * Starts at 1 and is only changed through changeNum, which keeps it within 1 to maxNum.
     */
    private int returnNum = 1;
    /**
     * Null until a reason is picked, then a code from 1 to 6; submit refuses to send while it is
     * null.
     */
    private Integer rejectReason;

    @Override
    protected ReturnPresenter createPresenter() {
        return new ReturnPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // getLong gives 0 when the extra is missing; the productId extra is the order item product
        // id, not a product id.
        orderId = bundle.getLong("orderId");
        orderItemProductId = bundle.getLong("productId");
        // The floor keeps at least one item returnable, e.g. a missing extra or a maxNum of 0 both
        // become 1, so the starting quantity of 1 is always in range.
        maxNum = Math.max(bundle.getInt("maxNum", 1), 1);
    }

    @Override
    protected void initUI() {
        initToolBar("退货申请", true);
        initStateLayout();
        ivReturnPic = (ImageView) findViewById(R.id.iv_return_pic);
        tvReturnName = (TextView) findViewById(R.id.tv_return_name);
        tvReturnSku = (TextView) findViewById(R.id.tv_return_sku);
        tvReturnPrice = (TextView) findViewById(R.id.tv_return_price);
        tvReturnNum = (TextView) findViewById(R.id.tv_return_num);
        tvReturnMax = (TextView) findViewById(R.id.tv_return_max);
        tvReturnReason = (TextView) findViewById(R.id.tv_return_reason);
        editReturnDescribe = (EditText) findViewById(R.id.edit_return_describe);
        tvReturnMax.setText("最多可退" + maxNum + "件");
        tvReturnNum.setText("" + returnNum);

        RecyclerView recyclerMoney = (RecyclerView) findViewById(R.id.recycler_return_money);
        recyclerMoney.setLayoutManager(new LinearLayoutManager(this));
        recyclerMoney.setNestedScrollingEnabled(false);
        moneyListAdapter = new ReturnMoneyListAdapter(this);
        recyclerMoney.setAdapter(moneyListAdapter);

        // At most 4 pictures. The runnable runs once compression is done and asks the presenter
        // for a token, and the token comes back through getTokenSucceed.
        pictureGrid = new PictureGrid(this, (RecyclerView) findViewById(R.id.recycler_picture), 4, new Runnable() {
            @Override
            public void run() {
                mvpPresenter.getTokenReq();
            }
        });

        // One listener sends all four clicks to onViewClicked, which tells them apart by view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        };
        findViewById(R.id.btn_return_minus).setOnClickListener(listener);
        findViewById(R.id.btn_return_plus).setOnClickListener(listener);
        tvReturnReason.setOnClickListener(listener);
        findViewById(R.id.tv_return_submit).setOnClickListener(listener);
    }

    @Override
    protected void getFirstData() {
        // The first load uses the starting quantity of 1; later loads come from changeNum.
        mvpPresenter.detailOrderItemProductJSON(orderId, orderItemProductId, returnNum);
    }

    private void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.btn_return_minus:
                changeNum(returnNum - 1);
                break;
            case R.id.btn_return_plus:
                changeNum(returnNum + 1);
                break;
            case R.id.tv_return_reason:
                chooseReason();
                break;
            case R.id.tv_return_submit:
                // Only submit is guarded against fast double taps; the minus and plus buttons are
                // not.
                if (!DoubleClickUtil.isFastDoubleClick()) {
                    submit();
                }
                break;
        }
    }

    /**
     * A new quantity asks the server again for the refund it gives.
     */
    private void changeNum(int num) {
        // Out-of-range values are dropped with no request, e.g. with maxNum 3 and returnNum 3,
        // plus asks for 4, which is ignored.
        if (num < 1 || num > maxNum) {
            return;
        }
        returnNum = num;
        tvReturnNum.setText("" + num);
        // Shown here because showLoad does nothing; hideLoad dismisses it.
        showProgressDialog("加载中...");
        mvpPresenter.detailOrderItemProductJSON(orderId, orderItemProductId, returnNum);
    }

    private void chooseReason() {
        // The labels come from StringUtils.ReasonType for codes 1 to 6, so dialog index which maps
        // to code which + 1, e.g. the third item sets code 3.
        final String[] reasons = new String[REASON_COUNT];
        for (int i = 0; i < REASON_COUNT; i++) {
            reasons[i] = StringUtils.ReasonType(i + 1);
        }
        new AlertDialog.Builder(this)
                .setTitle("退货原因")
                .setItems(reasons, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        rejectReason = which + 1;
                        tvReturnReason.setText(reasons[which]);
                    }
                }).show();
    }

    private void submit() {
        if (rejectReason == null) {
            MyToast.showCustomCenterToast(this, "请选择退货原因");
            return;
        }
        // A picture whose upload failed or is still pending has no server path and blocks the
        // submit; tapping it compresses and uploads it again through the grid.
        if (!pictureGrid.allUploaded()) {
            MyToast.showCustomCenterToast(this, "图片尚未上传完成，请点击图片重试");
            return;
        }
        // Dismissed through hideLoad, or left behind when the screen finishes on success.
        showProgressDialog("提交中...");
        // The service takes the picture paths (describeFiles) before the description (describe).
        mvpPresenter.submitRejectProductJSON(orderId, orderItemProductId, rejectReason, returnNum,
                pictureGrid.serverPaths(), editReturnDescribe.getText().toString().trim());
    }

    @Override
    public void getDetailOrderItemProductJSON(ReturnData data) {
        // A null result leaves the screen as it was, including the refund list of the last
        // quantity.
        if (data == null) {
            return;
        }
        OrderItemProduct product = data.getOrderItemProduct();
        if (product != null) {
            tvReturnName.setText(product.getProductName());
            tvReturnSku.setText(product.getSkuBrief());
            tvReturnPrice.setText("¥ " + AppUtil.doubleToString(product.getProductPrice()));
            if (!TextUtils.isEmpty(product.getProductPic())) {
                // The thumbnail comes from the small-image URL made from the product picture, and
                // only when a picture path exists.
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(product.getProductPic()), ivReturnPic, this);
            }
        }
        // Cleared before refilling, so each new quantity replaces the refund lines rather than
        // adding to them.
        moneyListAdapter.clear();
        if (data.getMoneyList() != null) {
            moneyListAdapter.addAll(data.getMoneyList());
        }
    }

    @Override
    public void getTokenSucceed(String token) {
        // Starts one upload task for each compressed picture; PictureEvent 1 hides the wait dialog
        // when all are back.
        pictureGrid.upload(token);
    }

    @Override
    public void submitRejectProductSucceed(String message) {
        // The server's message is shown when it has one, with a fixed text as the fallback.
        MyToast.showCustomCenterToast(this, TextUtils.isEmpty(message) ? "退货申请已提交" : message);
        // Tells the order list to refresh before this screen closes.
        IntentUtils.notifyMyOrder();
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PictureGrid handles only its own permission request code (110); any other code goes to
        // the base class.
        if (!pictureGrid.onRequestPermissionsResult(requestCode, grantResults)) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The base class sees every result first; PictureGrid ignores any request code other than
        // its picker's.
        pictureGrid.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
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
        // Unregisters the grid, hides its wait dialog and clears the shared picture list, so the
        // next form starts with no pictures.
        pictureGrid.release();
    }
}
