/*
 * Lists the items of one purchase order for return handling. onCreate reads purchaseOrderId, finds
 * the header views, sets up a vertical list with OrderReturnListAdapter and shows the loading
 * layout. The order detail is requested in onResume, so it is fetched again each time the screen
 * returns to the front. getOrderDetailSuccess stores the order, fills the header and passes the
 * items, status and refund-button flag to the adapter, which reports button taps back through
 * OrderReturnBtnClickListener.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.order.OrderDetail;
import com.fenberen.entity.order.OrderDetailData;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.presenter.order.ReturnListPresenter;
import com.fenberen.ui.adapter.listener.OrderReturnBtnClickListener;
import com.fenberen.ui.adapter.order.OrderReturnListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.ReturnListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 退货列表
 */
public class ReturnListActivity extends BaseLoadMvpActivity<ReturnListPresenter> implements ReturnListView, OrderReturnBtnClickListener {


    RecyclerView recycler_order_return;
    OrderReturnListAdapter returnListAdapter;
    /**
     * Boxed Long filled by auto-boxing the primitive from getLong; it holds 0 when the extra is
     * missing.
     */
    private Long purchaseOrderId;
    private List<PurchaseOrderItem> purchaseOrderItemList;
    TextView text_head_order_shop, text_head_order_id, text_head_order_time, text_head_order_status;
    /**
     * Set only by getOrderDetailSuccess. The shop click handler reads the supplier and brand ids
     * from it, so they come from the latest successful load.
     */
    private OrderDetail orderDetail;

    @Override
    protected ReturnListPresenter createPresenter() {
        return new ReturnListPresenter(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_list);
        initData();
        initUI();
        showLoadLayout();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requesting here refreshes the header and list whenever the activity resumes, including
        // the first start after onCreate.
        mvpPresenter.getOrderDetailReq(purchaseOrderId);
    }

    @Override
    protected void initData() {
        purchaseOrderId = getIntent().getExtras().getLong("purchaseOrderId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        recycler_order_return = (RecyclerView) findViewById(R.id.recycler_order_return);
        text_head_order_shop = (TextView) findViewById(R.id.text_head_order_shop);
        text_head_order_id = (TextView) findViewById(R.id.text_head_order_id);
        text_head_order_time = (TextView) findViewById(R.id.text_head_order_time);
        text_head_order_status = (TextView) findViewById(R.id.text_head_order_status);
        initToolBar("退货", true);
        initStateLayout();
        setRecyclerView();

        text_head_order_shop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.redirectToShop(ReturnListActivity.this, orderDetail.getSupplierId(), orderDetail.getBrandId());
            }
        });
    }

    private void setRecyclerView() {
        recycler_order_return.setLayoutManager(new LinearLayoutManager(this));
        purchaseOrderItemList = new ArrayList<>();
        // The adapter starts with an empty list; data arrives later through updateList.
        returnListAdapter = new OrderReturnListAdapter(purchaseOrderItemList, this);
        recycler_order_return.setAdapter(returnListAdapter);
        returnListAdapter.setOrderReturnBtnClickListener(this);
    }


    @Override
    public void refundOrderProduct(long rejectProductId) {

    }

    @Override
    public void getOrderDetailSuccess(OrderDetailData data) {
        orderDetail = data.getOrder();
        // The field is reassigned to the response's list, and the adapter sees it only through
        // updateList below.
        purchaseOrderItemList = orderDetail.getPurchaseOrderItems();

        text_head_order_shop.setText(" " + orderDetail.getSupplierName() + " ");
        text_head_order_shop.setVisibility(View.VISIBLE);
        text_head_order_id.setText("" + purchaseOrderId);
        // The order id and time are filled but hidden, so only the shop name and status stay
        // visible.
        text_head_order_id.setVisibility(View.GONE);
        text_head_order_time.setText(DateUtils.timeStampToMinute(orderDetail.getCreatedTimestamp()));
        text_head_order_time.setVisibility(View.GONE);
        text_head_order_status.setText(orderDetail.getStatusShow());

        // A null item list becomes an empty one, so the adapter always receives a list.
        if (purchaseOrderItemList == null) {
            purchaseOrderItemList = new ArrayList<>();
        }
        // updateList receives the order id together with the items, and the status and
        // refund-button flag are set on the adapter after it.
        returnListAdapter.updateList(purchaseOrderItemList, purchaseOrderId);
        returnListAdapter.setStatus(orderDetail.getStatus());
        returnListAdapter.setCanRefundBtnShow(orderDetail.getCanRefundBtnShow());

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
    public void showLayoutError(int reqCode) {
        commFailResult(reqCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
