/*
 * Lists orders that can be paid together, lets the user select some, shows their combined price
 * and creates one payment record for them. getFirstData (type 1) and onRefresh (type 2) ask
 * MergePaymentsPresenter for orders, and getDataSuccess passes them to MergeOrderAdapter. The
 * public getAppAchieveTotalPay receives an order id string, keeps it in orderIdsString, requests
 * the total and syncs the select-all box. The total arrives in getAppAchieveTotalPaySucceed. The
 * pay button sends the stored ids, and the returned record id opens the merged payment screen.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.presenter.personal.MergePaymentsPresenter;
import com.fenberen.ui.adapter.order.MergeOrderAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.MergePaymentView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并付款
 */
public class MergePaymentsListActivity extends PullAndMoreActivity<MergePaymentsPresenter> implements MergePaymentView,View.OnClickListener{

    private MergeOrderAdapter orderDataAdapter;
    private EasyRecyclerView recycler_merge;
    private SmoothCheckBox checkbox_all_checked_merge;
    private LinearLayout item_all_checked_merge;
    private RoundTextView btn_to_pay_merge;
    private TextView text_total_price_merge;
    /**
     * Stays empty until getAppAchieveTotalPay supplies ids; the pay button refuses to proceed
     * while it is null or empty.
     */
    private String orderIdsString = "";
    /**
     * Cleared and refilled on each result, so a refresh replaces the list instead of appending to
     * it.
     */
    private List<Order> newOrderList = new ArrayList<>();
    private List<OrderItemProduct> newOrderItemList = new ArrayList<>();

    @Override
    protected MergePaymentsPresenter createPresenter() {
        return new MergePaymentsPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mergepayment);
        initUI();
        // The loading layout is shown before the first request; the presenter later switches it
        // through the showLayout callbacks.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("合并付款",true);

        recycler_merge = (EasyRecyclerView) findViewById(R.id.recycler_merge);
        checkbox_all_checked_merge = (SmoothCheckBox) findViewById(R.id.checkbox_all_checked_merge);
        item_all_checked_merge = (LinearLayout) findViewById(R.id.item_all_checked_merge);
        text_total_price_merge = (TextView) findViewById(R.id.text_total_price_merge);
        btn_to_pay_merge = (RoundTextView) findViewById(R.id.btn_to_pay_merge);

        initStateLayout();
        setRecyclerMerge();
        item_all_checked_merge.setOnClickListener(this);
        checkbox_all_checked_merge.setOnClickListener(this);
        btn_to_pay_merge.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (DoubleClickUtil.isFastDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_to_pay_merge:
                Log.d("联合", "----orderIdsString--->" + orderIdsString);
                if (orderIdsString == null || orderIdsString.isEmpty()){
                    MyToast.showCustomCenterToast(this,"请选择去支付的订单！");
                } else {
                    showProgressDialog("正在结算...");
                    mvpPresenter.appCreatePaymentRecordJSON(orderIdsString);
                }
                break;
            case R.id.checkbox_all_checked_merge:
            case R.id.item_all_checked_merge:
                // The new state is chosen from the box's current state: a checked box unselects
                // every order and an unchecked one selects them all.
                if (checkbox_all_checked_merge.isChecked()) {
                    checkbox_all_checked_merge.setChecked(false);
                    orderDataAdapter.unSelectAll();
                } else {
                    checkbox_all_checked_merge.setChecked(true);
                    orderDataAdapter.selectAll();
                }
                break;
        }
    }

    private void setRecyclerMerge(){
        recycler_merge.setRefreshingColor(getResources().getColor(R.color.colorAccent));
        // The swipe must travel 500 pixels before it triggers a refresh.
        recycler_merge.getSwipeToRefresh().setDistanceToTriggerSync(500);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
        recycler_merge.setLayoutManager(linearLayoutManager);

        orderDataAdapter = new MergeOrderAdapter(this,this);
        recycler_merge.setAdapter(orderDataAdapter);
        recycler_merge.setRefreshListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The argument tells the presenter which kind of load this is: 1 for the first load and 2
        // for a pull-to-refresh.
        mvpPresenter.getAppQueryOrdersToPayTogetherJSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getAppQueryOrdersToPayTogetherJSON(2);
    }

    /**
     * There is no paging here, so the load-more callbacks do nothing.
     */
    @Override
    public void loadMoreFail() {

    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void stopRefresh() {
        // Ends the refresh spinner once the presenter is done with a refresh.
        recycler_merge.setRefreshing(false);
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
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    /**
     * Left empty because this class opens its progress dialogs itself, before the settle and total
     * requests.
     */
    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    public void getAppAchieveTotalPay(String orderIds){
        Log.d("联合", "---orderIds----->" + orderIds);
        // Stored before the total request, so the pay button uses the latest selection even if the
        // total has not arrived yet.
        this.orderIdsString = orderIds;
        showProgressDialog("加载中...");
        mvpPresenter.getAppAchieveTotalPayJSON(orderIds);
        // Keeps the select-all box in step with the adapter after individual orders are toggled.
        checkbox_all_checked_merge.setChecked(orderDataAdapter.checkIsAllSelected());
    }

    @Override
    public void getDataSuccess(int type, List<Order> lists) {
        newOrderList.clear();
        newOrderItemList.clear();
        // Each order goes into newOrderList and each of its item products into newOrderItemList,
        // in list order.
        for (int i = 0;i<lists.size();i++){
            List<OrderItemProduct> orderItems = lists.get(i).getOrderItemProducts();
            newOrderList.add(lists.get(i));
            for (int y = 0;y<orderItems.size();y++){
                newOrderItemList.add(orderItems.get(y));
            }
        }
        checkEmpty();
    }

    private void checkEmpty() {
            orderDataAdapter.updateList(newOrderList);
    }

    @Override
    public void getAppAchieveTotalPaySucceed(double discountTotal) {
        // The total is divided by 100 as a double, for example 1250 becomes 12.5, and
        // subZeroAndDot then formats that string.
        text_total_price_merge.setText(AppUtil.subZeroAndDot(discountTotal/100 + ""));
    }

    @Override
    public void getAppCreatePaymentRecordSucceed(long recordId) {
        // Passes the new payment record id on to IntentUtils.toMergeOrderPay, with 0 as the last
        // argument.
        IntentUtils.toMergeOrderPay(MergePaymentsListActivity.this,recordId,0);
    }
}
