/*
 * Shows one purchase order, read only, from the supplier's side. It reads purchaseOrderId from the
 * extras and asks OrderDetailPresenter for that order. getOrderDetailSuccess then does all the
 * drawing: it fills fixed text views and inflates one row per product into a LinearLayout. While
 * drawing, it adds up the quantity and the supply price across the products of every item. The
 * order-action callbacks of OrderDetailView are implemented empty because nothing on this screen
 * sends those requests.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.order.OrderDetail;
import com.fenberen.entity.order.OrderDetailData;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.presenter.order.OrderDetailPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.view.OrderDetailView;

/**
 * 订单详情 as the supplier sees it ("purchaseOrderId"): status, time, receiver and the products
 * with their supply price. Read only: none of the order actions of OrderDetailActivity.
 */
public class ScheduleOrderDetailActivity extends BaseLoadMvpActivity<OrderDetailPresenter> implements OrderDetailView {

    private TextView tv_schedule_order_id, tv_schedule_order_status, tv_schedule_order_time,
            tv_schedule_order_receiver, tv_schedule_order_address, tv_schedule_order_total;
    private LinearLayout ll_schedule_order_products;
    private long purchaseOrderId;

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule_order_detail);
        // initData runs before getFirstData so that the request uses the id from the extras.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // With no extras the id is 0, and that 0 is still requested.
        purchaseOrderId = bundle == null ? 0 : bundle.getLong("purchaseOrderId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("订单详情", true);
        tv_schedule_order_id = (TextView) findViewById(R.id.tv_schedule_order_id);
        tv_schedule_order_status = (TextView) findViewById(R.id.tv_schedule_order_status);
        tv_schedule_order_time = (TextView) findViewById(R.id.tv_schedule_order_time);
        tv_schedule_order_receiver = (TextView) findViewById(R.id.tv_schedule_order_receiver);
        tv_schedule_order_address = (TextView) findViewById(R.id.tv_schedule_order_address);
        tv_schedule_order_total = (TextView) findViewById(R.id.tv_schedule_order_total);
        ll_schedule_order_products = (LinearLayout) findViewById(R.id.ll_schedule_order_products);
        initStateLayout();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getOrderDetailReq(purchaseOrderId);
    }

    @Override
    public void getOrderDetailSuccess(OrderDetailData data) {
        OrderDetail order = data.getOrder();
        tv_schedule_order_id.setText("订单号：" + order.getPurchaseOrderId());
        // The transfer status wins when it has text; a null or empty one falls back to the general
        // status text.
        tv_schedule_order_status.setText(TextUtils.isEmpty(order.getTransferStatusString())
                ? order.getStatusShow() : order.getTransferStatusString());
        tv_schedule_order_time.setText(DateUtils.timestampToMin(order.getCreatedTimestamp()));
        // nonNull keeps missing parts from showing as "null". For example, a receiver with no
        // phone shows the name followed by two spaces.
        tv_schedule_order_receiver.setText(nonNull(order.getReceiverName()) + "  " + nonNull(order.getMobilePhone()));
        // The address parts are joined with no separator, so province, city, area and street run
        // together as one string.
        tv_schedule_order_address.setText(nonNull(order.getProvince()) + nonNull(order.getCity())
                + nonNull(order.getArea()) + nonNull(order.getAddress()));

        // The old rows are removed first, so a second reply does not stack new rows under them.
        ll_schedule_order_products.removeAllViews();
        double total = 0;
        int num = 0;
        LayoutInflater inflater = LayoutInflater.from(this);
        for (PurchaseOrderItem item : order.getPurchaseOrderItems()) {
            // An item with no product list adds no rows and adds nothing to the totals.
            if (item.getOrderItemProducts() == null) {
                continue;
            }
            for (OrderItemProduct product : item.getOrderItemProducts()) {
                // Inflating with attachToRoot false takes the container's layout params but leaves
                // the row detached until it is filled and added below.
                View row = inflater.inflate(R.layout.item_schedule_order_product, ll_schedule_order_products, false);
                ((TextView) row.findViewById(R.id.tv_schedule_product_name)).setText(product.getProductName());
                ((TextView) row.findViewById(R.id.tv_schedule_product_sku)).setText(product.getSkuBrief());
                ((TextView) row.findViewById(R.id.tv_schedule_product_price)).setText("¥ " + AppUtil.doubleToString2(product.getRealStockPrice()));
                ((TextView) row.findViewById(R.id.tv_schedule_product_num)).setText("x" + product.getProductNum());
                // With no picture path no image is loaded, and the row keeps its layout's default
                // image.
                if (!TextUtils.isEmpty(product.getProductPic())) {
                    ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(product.getProductPic()),
                            (ImageView) row.findViewById(R.id.iv_schedule_product_pic), this);
                }
                ll_schedule_order_products.addView(row);
                // Worked example: products at 12.5 × 2 and 3 × 4 give total 25 + 12 = 37 and num
                // 6, so the footer reads 共6件 followed by the price from doubleToString2(37).
                total += product.getRealStockPrice() * product.getProductNum();
                num += product.getProductNum();
            }
        }
        tv_schedule_order_total.setText("共" + num + "件  供货总价：¥ " + AppUtil.doubleToString2(total));
    }

    /**
     * Used only when building display text; it turns null into the empty string.
     */
    private String nonNull(String s) {
        return s == null ? "" : s;
    }

    @Override
    public void deleteSingleSuccess(boolean success) {
    }

    @Override
    public void deleteDataSuccess() {
    }

    @Override
    public void refundDataSuccess() {
    }

    @Override
    public void confirmDataSuccess() {
    }

    @Override
    public void takeOverDataSuccess() {
    }

    @Override
    public void diningOutOrderSucceed() {
    }

    @Override
    public void receiveOrderForOutSaleSucceed() {
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // showEmptyLayout is the base class's full-screen state, because this screen has no list
        // that could show an empty view of its own.
        showEmptyLayout();
    }

    @Override
    public void showLayoutContent() {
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
