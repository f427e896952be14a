/*
 * Shows one tab of the order list. index picks the order status to fetch and the empty text, and
 * toType picks which presenter request is used and the two price flags sent with it. Requests use
 * load codes 1 (first load), 2 (refresh) and 3 (next page), and getDataSuccess replaces the rows
 * on 1 and 2 and appends on 3. The adapter reports the delete, confirm, buy-again and payment row
 * actions back through the listener interfaces implemented here; each shows a progress dialog that
 * hideLoad dismisses. After a delete or confirm succeeds, and on a MyOrderEvent with what 0, the
 * list is refreshed from the first page.
 */
package com.fenberen.ui.fragment.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.event.MainEvent;
import com.fenberen.event.MyOrderEvent;
import com.fenberen.presenter.order.OrderDataPresenter;
import com.fenberen.ui.adapter.listener.BuyAgainOrderListener;
import com.fenberen.ui.adapter.listener.ChoosePaymentPageListener;
import com.fenberen.ui.adapter.listener.ConfirmOrderListener;
import com.fenberen.ui.adapter.listener.DeleteOrderListener;
import com.fenberen.ui.adapter.order.OrderDataAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.OrderDataView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderDataFragment extends BaseLoadFragment<OrderDataPresenter> implements DeleteOrderListener,
        ConfirmOrderListener, ChoosePaymentPageListener,
        BuyAgainOrderListener, OrderDataView {

    private EasyRecyclerView recyclerOrder;
    private OrderDataAdapter adapter;

    /**
     * Tab position. initData maps 0 through 5 to orderStatus -1, 2, 4, 7, 10 and 5; any other
     * index leaves orderStatus at 0 and emptyTextContent null.
     */
    private int index;
    private int orderStatus;
    private String emptyTextContent;

    /**
     * A value of 2 selects getOrderDataReq; any other value selects getOrderForAppJsonDataReq
     * together with the price flags.
     */
    private int toType;

    /**
     * Set only for toType 0 (3 and 1) and toType 1 (1 and 1). For any other value both stay 0,
     * which matters only when toType is not 2.
     */
    private int needChangePrice, alreadyChangePrice;

    public static OrderDataFragment getInstance(int index, int toType) {
        OrderDataFragment orderDataFragment = new OrderDataFragment();
        orderDataFragment.index = index;
        orderDataFragment.toType = toType;
        return orderDataFragment;
    }

    private int pageIndex = 1;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_data, container, false);
        return view;
    }

    private boolean isFirst;

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // The check prevents a second registration, which EventBus rejects with an exception, when
        // the view is recreated while this instance is still registered until onDestroy.
        if (! EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Must run before getData, because the request reads the orderStatus and price flags that
        // initData sets.
        initData();
        initUI(rootView);
        showLoading();
        getData();
        isFirst = false;
    }

    @Override
    protected OrderDataPresenter createPresenter() {
        return new OrderDataPresenter(getContext(), this);
    }

    @Override
    protected void initUI(View rootView) {
        super.initUI(rootView);
        recyclerOrder = (EasyRecyclerView) rootView.findViewById(R.id.recycler_order);
        setRecycler(rootView);
    }

    private void initData() {
        if (toType == 0) {
            needChangePrice = 3;
            alreadyChangePrice = 1;
        } else if (toType == 1) {
            needChangePrice = 1;
            alreadyChangePrice = 1;
        }

        switch (index) {
            case 0:
                orderStatus = -1;
                emptyTextContent = getString(R.string.no_order_string);
                break;
            case 1:
                orderStatus = 2;
                emptyTextContent = getString(R.string.no_daifukuan_string);
                break;
            case 2:
                orderStatus = 4;
                emptyTextContent = "您没有待发货订单";
                break;
            case 3:
                orderStatus = 7;
                emptyTextContent = getString(R.string.no_daishouhuo_string);
                break;
            case 4:
                orderStatus = 10;
                emptyTextContent = getString(R.string.no_yiqianshou_string);
                break;
            case 5:
                orderStatus = 5;
                emptyTextContent = "您没有已取消订单";
                break;
        }

    }

    private void setRecycler(View view) {
        recyclerOrder.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        // Raises the pull distance needed to trigger a refresh to 500 pixels.
        recyclerOrder.getSwipeToRefresh().setDistanceToTriggerSync(500);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerOrder.setLayoutManager(layoutManager);

        // This fragment acts as all four row-action listeners, so adapter actions land in the
        // methods below.
        adapter = new OrderDataAdapter(getActivity(), this, this, this, this);
        initRecyclerArrayAdapter(adapter);
        initBtnToTop(view, recyclerOrder.getRecyclerView());
        setScrollEvent(recyclerOrder.getRecyclerView(), false);
        recyclerOrder.setAdapter(adapter);
        // A pull calls onRefresh, which reloads with code 2 and therefore replaces the whole list.
        recyclerOrder.setRefreshListener(this);
    }

    @Override
    protected void getData() {
        if (toType == 2) {
            mvpPresenter.getOrderDataReq(orderStatus, 1);
        } else {
            mvpPresenter.getOrderForAppJsonDataReq(orderStatus, 1, needChangePrice, alreadyChangePrice);
        }
    }

    @Override
    public void onRefresh() {
        if (toType == 2) {
            mvpPresenter.getOrderDataReq(orderStatus, 2);
        } else {
            mvpPresenter.getOrderForAppJsonDataReq(orderStatus, 2, needChangePrice, alreadyChangePrice);
        }
    }

    @Override
    public void onLoadMore() {
        if (toType == 2) {
            mvpPresenter.getOrderDataReq(orderStatus, 3);
        } else {
            mvpPresenter.getOrderForAppJsonDataReq(orderStatus, 3, needChangePrice, alreadyChangePrice);
        }
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void deleteOrderItem(int position, long orderId) {
        showProgressDialog("正在取消...");
        mvpPresenter.deleteOrderItemReq(orderId);
    }

    @Override
    public void confirmOrderItem(int position, long orderId) {
        showProgressDialog("正在确认收货...");
        mvpPresenter.confirmOrderItemReq(orderId);
    }

    @Override
    public void buyAgainOrderItem(int position, long orderId) {
        showProgressDialog("加载中...");
        mvpPresenter.buyOrderAgainJSON(orderId);
    }

    @Override
    public void toPageOrderItem(int position, long orderId, double money) {
        showProgressDialog("加载中...");
        mvpPresenter.appToPaymentPageJSON(orderId, money);
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutEmpty() {
        recyclerOrder.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        recyclerOrder.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        adapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        adapter.pauseMore();
    }

    @Override
    public void getDataSuccess(int load, List<Object> orderSingleList) {
        if (load == 1 || load == 2)
            adapter.clear();
        adapter.addAll(orderSingleList);
    }

    @Override
    public void deleteDataSuccess() {
        // The spinner is turned on by hand because onRefresh is called directly here rather than
        // by a pull; stopRefresh turns it off again.
        recyclerOrder.setRefreshing(true);
        onRefresh();
        // A deletion also affects the personal, login, cart, brand and collection screens, so each
        // of them is told to update.
        IntentUtils.notifyPersonalUpdate();
        IntentUtils.notifyHasLogin();
        IntentUtils.notifyUpdateCartLogin();
        IntentUtils.notifyUpdateBrandLogin();
        IntentUtils.notifyUpdateCollect(11);
    }

    @Override
    public void confirmDataSuccess() {
        recyclerOrder.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void buyAgainSuccess() {
        IntentUtils.notifyUpdateCartLogin();
        // Updates the cart and posts a MainEvent before closing this screen; what code 1001 does
        // is up to that event's subscribers.
        EventBus.getDefault().post(new MainEvent(1001, null));
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MyOrderEvent event) {
        // Only what 0 triggers a refresh. It runs on the main thread because it touches views.
        if (event.getWhat() == 0) {
            recyclerOrder.setRefreshing(true);
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated; the check prevents an error if the
        // instance was never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
