/*
 * Shows one day's takeaway orders for a given day and store member name, with a header of two
 * counts above a pull-to-refresh, load-more list. Loading is chained: getFirstData asks for the
 * counts, and their callback stores them and only then requests the first list page with status 1.
 * Refresh and load-more request pages with statuses 2 and 3. getDataSuccess replaces the list for
 * 1 and 2 and appends for 3. Accepting or dining-out an order shows a progress dialog and
 * refreshes the list when the presenter reports success.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.CountData;
import com.fenberen.presenter.personal.AwayOneDayOrderPresenter;
import com.fenberen.ui.adapter.listener.ConfirmOrderListener;
import com.fenberen.ui.adapter.listener.DeleteOrderListener;
import com.fenberen.ui.adapter.order.AwayOrderAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.newHome.AwayOneDayOrderView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class AwayOneDayOrderActivity extends PullAndMoreActivity<AwayOneDayOrderPresenter> implements AwayOneDayOrderView, DeleteOrderListener, ConfirmOrderListener {

    private EasyRecyclerView recycler;
    private AwayOrderAdapter awayOrderAdapter;
    private String monthDay = "";
    private String storeMemberName = "";
    /**
     * isReceiveOrder and orderStatus are passed to every list request but never assigned in this
     * class, so those filters stay null.
     */
    private Long isReceiveOrder = null;
    private Integer orderStatus = null;

    TextView tv_away_oneDay_num1;
    TextView tv_away_amount1_num1;
    /**
     * This is set by the counts callback, and the header reads it only when its view is created.
     */
    CountData countData;


    @Override
    protected AwayOneDayOrderPresenter createPresenter() {
        return new AwayOneDayOrderPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        initData();
        initUI();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // getExtras is used without a null check, and monthDay also becomes the toolbar title.
        monthDay = bundle.getString("monthDay");
        storeMemberName = bundle.getString("storeMemberName");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar(monthDay, true);
        recycler = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecycler();
        showLoadLayout();
        getFirstData();
    }

    private void setRecycler() {
        setSwipeToRefresh(recycler);
        recycler.setRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        awayOrderAdapter = new AwayOrderAdapter(this, this, this);
        // Removing headers first leaves exactly one counts header on this adapter.
        awayOrderAdapter.removeAllHeader();
        awayOrderAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(AwayOneDayOrderActivity.this).inflate(R.layout.layout_away_oneday_top, parent, false);
                tv_away_oneDay_num1 = (TextView) view.findViewById(R.id.tv_away_oneDay_num1);
                tv_away_amount1_num1 = (TextView) view.findViewById(R.id.tv_away_amount1_num1);

                // If the counts have not arrived when the header view is created, its texts stay
                // as inflated. onBindView is empty, so later counts do not update an existing
                // header.
                if (countData != null) {
                    tv_away_oneDay_num1.setText(countData.getStatics11() + "");
                    tv_away_amount1_num1.setText(countData.getStatics10() + "");
                }

                return view;
            }

            @Override
            public void onBindView(View headerView) {
            }
        });
        initRecyclerArrayAdapter(awayOrderAdapter);
        recycler.setAdapter(awayOrderAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        //查询统计数据
        mvpPresenter.getStaticsOrders20230129JSON(3, 5, monthDay, storeMemberName);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // A refresh re-queries only the list with status 2, not the counts, so the header keeps
        // its first values.
        mvpPresenter.getOrderSupplierTakeAwayListJSON(2, null, isReceiveOrder, orderStatus, monthDay);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getOrderSupplierTakeAwayListJSON(3, null, isReceiveOrder, orderStatus, monthDay);
    }

    @Override
    public void getStaticsOrders20230129JSON(CountData countData) {
        this.countData = countData;
        //查询列表数据
        mvpPresenter.getOrderSupplierTakeAwayListJSON(1, null, isReceiveOrder, orderStatus, monthDay);
    }

    @Override
    public void getDataSuccess(int loadStatus, List<Object> objects) {
        // For example, a refresh (2) clears the list and refills it, while a load-more (3) keeps
        // the existing rows and appends the next page.
        if (loadStatus == 1 || loadStatus == 2) {
            awayOrderAdapter.clear();
        }
        awayOrderAdapter.addAll(objects);
    }

    @Override
    public void receiveOrderForOutSaleSucceed() {
        onRefresh();
    }

    @Override
    public void diningOutOrderSucceed() {
        onRefresh();
    }

    @Override
    public void stopRefresh() {
        recycler.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        awayOrderAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        awayOrderAdapter.pauseMore();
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
        recycler.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void confirmOrderItem(int position, long orderId) {
        // The dialog is closed through hideLoad, and a successful accept refreshes the list via
        // receiveOrderForOutSaleSucceed.
        showProgressDialog("正在接单中...");
        mvpPresenter.receiveOrderForOutSale(orderId);
    }

    @Override
    public void deleteOrderItem(int position, long orderId) {
        // Despite the listener's name, this path calls diningOutOrder, and its success refreshes
        // the list via diningOutOrderSucceed.
        showProgressDialog("正在出餐中...");
        mvpPresenter.diningOutOrder(orderId);
    }
}
