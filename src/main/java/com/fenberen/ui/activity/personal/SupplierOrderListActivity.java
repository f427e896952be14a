/*
 * Shows the supplier's orders in a plain RecyclerView with its own SwipeRefreshLayout and scroll
 * listener. Refresh, first load and next page each send a code to SupplierOrderListPresenter.
 * getDataSuccess passes that code, with the presenter's consignment flag, to
 * SupplierOrderAdapter.updateList. The adapter reports taps on take and ship through the two
 * listener interfaces. The presenter's status replies then either redraw the list or reload it.
 * The loadingMore and noMore flags guard the scroll trigger so that at most one page request is
 * pending, and paging stops after an exhausted page until the list is loaded again.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.personal.ScheduleDetailInfo;
import com.fenberen.entity.personal.ScheduleInfo;
import com.fenberen.entity.personal.SupplierInfo;
import com.fenberen.presenter.personal.SupplierOrderListPresenter;
import com.fenberen.ui.adapter.listener.DeliveryBtnListener;
import com.fenberen.ui.adapter.listener.ReceivingOrderBtnListener;
import com.fenberen.ui.adapter.personal.SupplierOrderAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.SupplierOrderListView;

import java.util.List;

/**
 * 供应链订单: the supplier's orders, one section each (header, products, footer with take and ship
 * buttons), with pull-to-refresh and a next page when the list is scrolled to its end.
 */
public class SupplierOrderListActivity extends PullAndMoreActivity<SupplierOrderListPresenter>
        implements SupplierOrderListView, DeliveryBtnListener, ReceivingOrderBtnListener {

    private TextView tv_supplier_total;
    private SwipeRefreshLayout srl_supplier;
    private RecyclerView recycler_supplier;
    private SupplierOrderAdapter supplierOrderAdapter;
    /**
     * A next page is asked for only while none is pending and the last one was not empty.
     */
    private boolean loadingMore, noMore;

    @Override
    protected SupplierOrderListPresenter createPresenter() {
        return new SupplierOrderListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_supplier_order);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("供应链订单", true);
        tv_supplier_total = (TextView) findViewById(R.id.tv_supplier_total);
        srl_supplier = (SwipeRefreshLayout) findViewById(R.id.srl_supplier);
        recycler_supplier = (RecyclerView) findViewById(R.id.recycler_supplier);
        initStateLayout();
        // The activity is the refresh listener, so a pull gesture calls onRefresh below.
        srl_supplier.setColorSchemeResources(R.color.colorAccent);
        srl_supplier.setOnRefreshListener(this);
        recycler_supplier.setLayoutManager(new LinearLayoutManager(this));
        supplierOrderAdapter = new SupplierOrderAdapter(this, this, this);
        recycler_supplier.setAdapter(supplierOrderAdapter);
        recycler_supplier.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy > 0 limits the check to downward scrolls, and canScrollVertically(1) being
                // false means the last row is reached.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && !loadingMore && !noMore) {
                    onLoadMore();
                }
            }
        });
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Resetting noMore lets paging resume after a fresh first page.
        noMore = false;
        mvpPresenter.getSupplierOrderList(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh also re-enables paging that loadNoMore had stopped.
        noMore = false;
        mvpPresenter.getSupplierOrderList(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // The flag is set before the request, so further scroll events during the call do not send
        // a second page request.
        loadingMore = true;
        mvpPresenter.getSupplierOrderList(3);
    }

    @Override
    public void getDataSuccess(int type, List<SupplierInfo> items, int totalOrderNumber) {
        // Any successful reply clears the flag, including replies to a first load or refresh.
        loadingMore = false;
        tv_supplier_total.setVisibility(View.VISIBLE);
        // The count comes from the reply, not from the adapter; for example, totalOrderNumber 12
        // shows "共 12 单".
        tv_supplier_total.setText("共 " + totalOrderNumber + " 单");
        // Type 1 and 2 replace the list, 3 appends the next page.
        supplierOrderAdapter.updateList(items, type, mvpPresenter.getIsNeedDepponConsign());
    }

    @Override
    public void recevingOrderItem(int position, long orderId) {
        showProgressDialog();
        mvpPresenter.receivingOrder(orderId);
    }

    @Override
    public void deliveryItem(int position, long orderId, String orderCode, String waybillCode) {
        showProgressDialog();
        mvpPresenter.delivery(orderId, orderCode, waybillCode);
    }

    /**
     * The adapter already marked the order; a refusal (0) reloads the true state.
     */
    @Override
    public void receivingOrderSuccess(int receivingStatus) {
        // Status 1 only needs a redraw; any other value, not just 0, reloads the list from the
        // first page through onRefresh.
        if (receivingStatus == 1) {
            supplierOrderAdapter.notifyDataSetChanged();
        } else {
            onRefresh();
        }
    }

    @Override
    public void deliverySuccess(int deliveryStatus) {
        // Same rule as taking an order: 1 redraws, and any other status reloads the list.
        if (deliveryStatus == 1) {
            supplierOrderAdapter.notifyDataSetChanged();
        } else {
            onRefresh();
        }
    }

    @Override
    public void getSupplierChequesSuccess(List<ScheduleInfo> items) {
    }

    @Override
    public void getTransferDetailOrdersSuccess(List<ScheduleDetailInfo> data) {
    }

    @Override
    public void stopRefresh() {
        srl_supplier.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        // noMore stays false after a failure, so the next scroll to the bottom asks for the same
        // page again.
        loadingMore = false;
    }

    @Override
    public void loadNoMore() {
        loadingMore = false;
        // Paging stays off until getFirstData or onRefresh resets noMore.
        noMore = true;
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // The order count is hidden so no stale total stays above the empty layout.
        tv_supplier_total.setVisibility(View.GONE);
        setEmptyLayout(getString(R.string.no_order_string));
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
