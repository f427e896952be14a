/*
 * Pages through the orders with status 7 in the order-list adapter, with pull-to-refresh and
 * load-more. Every request carries a type, 1 first load, 2 refresh, 3 next page, and
 * getDataSuccess uses it to decide between replacing and appending rows. The activity serves as
 * the adapter's four listeners, and each of them only opens the order detail of the tapped order.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.presenter.order.LogisticsListPresenter;
import com.fenberen.ui.adapter.listener.BuyAgainOrderListener;
import com.fenberen.ui.adapter.listener.ChoosePaymentPageListener;
import com.fenberen.ui.adapter.listener.ConfirmOrderListener;
import com.fenberen.ui.adapter.listener.DeleteOrderListener;
import com.fenberen.ui.adapter.order.OrderDataAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.LogisticsListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 物流办理: the orders on their way (status 7, 待收货), drawn like the order list. Tracking is opened
 * from the rows; the order actions (confirm, cancel, pay, buy again) are done on the order's
 * detail screen, which the action buttons open.
 */
public class LogisticsListActivity extends PullAndMoreActivity<LogisticsListPresenter> implements LogisticsListView,
        DeleteOrderListener, ConfirmOrderListener, ChoosePaymentPageListener, BuyAgainOrderListener {

    /**
     * The one order status sent with every request on this screen.
     */
    private static final int ORDER_STATUS_SHIPPED = 7;

    private EasyRecyclerView recyclerLogistics;
    private OrderDataAdapter adapter;

    @Override
    protected LogisticsListPresenter createPresenter() {
        return new LogisticsListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logistics_list);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("物流办理", true);
        recyclerLogistics = (EasyRecyclerView) findViewById(R.id.recycler_logistics);
        initStateLayout();
        setSwipeToRefresh(recyclerLogistics);
        recyclerLogistics.setLayoutManager(new LinearLayoutManager(this));
        // The activity fills the context slot and all four listener slots.
        adapter = new OrderDataAdapter(this, this, this, this, this);
        // The base class is given the adapter before the list starts using it.
        initRecyclerArrayAdapter(adapter);
        recyclerLogistics.setAdapter(adapter);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getOrderDataReq(1, ORDER_STATUS_SHIPPED);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getOrderDataReq(2, ORDER_STATUS_SHIPPED);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getOrderDataReq(3, ORDER_STATUS_SHIPPED);
    }

    @Override
    public void getDataSuccess(int type, List<Object> listDatas) {
        // 1 first load and 2 refresh replace the rows, 3 appends the next page.
        if (type == 1 || type == 2) {
            adapter.clear();
        }
        adapter.addAll(listDatas);
    }

    @Override
    public void deleteOrderItem(int position, long orderId) {
        // Deleting, confirming, paying and buying again all open that order's detail; the position
        // and the amount are not used.
        IntentUtils.redirectOrderDetail(this, orderId);
    }

    @Override
    public void confirmOrderItem(int position, long orderId) {
        IntentUtils.redirectOrderDetail(this, orderId);
    }

    @Override
    public void toPageOrderItem(int position, long orderId, double money) {
        IntentUtils.redirectOrderDetail(this, orderId);
    }

    @Override
    public void buyAgainOrderItem(int position, long orderId) {
        IntentUtils.redirectOrderDetail(this, orderId);
    }

    @Override
    public void stopRefresh() {
        recyclerLogistics.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        // A failed page pauses load-more instead of stopping it, while loadNoMore stops it once
        // there are no more pages.
        adapter.pauseMore();
    }

    @Override
    public void loadNoMore() {
        adapter.stopMore();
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
        // Only the list's empty view is shown; rows already there are not cleared here.
        recyclerLogistics.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Only closes a progress dialog; showLoad opens none on this screen.
        dismissProgressDialog();
    }
}
