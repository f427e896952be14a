/*
 * Lists a rider's orders for one day, named by the "monthDay" intent extra, under a header that
 * shows that day's order count and amount. Loading is chained: getFirstData requests the day's
 * statistics, and staticsRiderTodayOrdersSucceed stores them and then requests the first page of
 * orders. Refresh and load-more request more pages with the same day and the rider position
 * captured in onCreate, without fetching the statistics again. Each row's state maps, through
 * setOrderStatusBtn, to one of three confirmation dialogs; a confirmed action goes to the
 * presenter, and each success callback reloads the list through onRefresh.
 */
package com.fenberen.ui.activity.rider;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.rider.RiderBean;
import com.fenberen.presenter.rider.RiderOneDayOrderPresenter;
import com.fenberen.ui.adapter.rider.OneDayRiderListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.view.newHome.RiderOneDayOrderView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class RiderOneDayOrderActivity extends PullAndMoreActivity<RiderOneDayOrderPresenter> implements RiderOneDayOrderView {

    private EasyRecyclerView recycler;
    /**
     * Day key read from the intent; used as the toolbar title and sent with every request.
     */
    private String monthDay="";
    /**
     * Copied once from HomeApp in onCreate; later requests use these copies, not the live values.
     */
    private double riderLongitude, riderLatitude;
    TextView tv_away_oneDay_num1;
    TextView tv_away_amount1_num1;
    private OneDayRiderListAdapter oneDayRiderListAdapter;
    /**
     * Statistics from staticsRiderTodayOrdersSucceed, read by the header when its view is created.
     */
    private String amount;
    private int num;

    @Override
    protected RiderOneDayOrderPresenter createPresenter() {
        return new RiderOneDayOrderPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_voucher_send);
        initData();
        initUI();
        // These are plain double copies, so later changes to HomeApp's position are not seen here.
        riderLongitude = HomeApp.longitude;
        riderLatitude = HomeApp.latitude;
    }

    @Override
    protected void initData() {
        super.initData();
        // The intent must carry extras with a "monthDay" string; getExtras returns null when there
        // are none.
        monthDay = getIntent().getExtras().getString("monthDay");
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar(monthDay, true);
        recycler = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecycler();

        // Loading starts from initUI here, unlike the recharge screen, which starts it in
        // onCreate.
        showLoadLayout();
        getFirstData();
    }

    private void setRecycler() {
        setSwipeToRefresh(recycler);
        recycler.setRefreshListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        oneDayRiderListAdapter = new OneDayRiderListAdapter(this);
        oneDayRiderListAdapter.removeAllHeader();
        oneDayRiderListAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup viewGroup) {

                View view = LayoutInflater.from(RiderOneDayOrderActivity.this).
                        inflate(R.layout.layout_away_oneday_top, viewGroup, false);
                tv_away_oneDay_num1 = (TextView) view.findViewById(R.id.tv_away_oneDay_num1);
                tv_away_amount1_num1 = (TextView) view.findViewById(R.id.tv_away_amount1_num1);

                // Count and amount are written only when the header view is created; onBindView
                // leaves them unchanged.
                tv_away_oneDay_num1.setText(num + "");
                double amountYuan = 0.00;
                if(amount != null && !amount.isEmpty()){
                    // Example: amount "1250" gives 12.5 before formatting; a null or empty amount
                    // shows 0. A non-numeric string makes Double.valueOf throw
                    // NumberFormatException.
                    amountYuan = Double.valueOf(amount)/100;
                }
                tv_away_amount1_num1.setText(AppUtil.subZeroAndDot(AppUtil.formatDouble2(amountYuan) + ""));
                return view;
            }

            @Override
            public void onBindView(View view) {

            }
        });
        initRecyclerArrayAdapter(oneDayRiderListAdapter);
        recycler.setAdapter(oneDayRiderListAdapter);
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Fetches only the statistics; the order list is requested from their success callback.
        mvpPresenter.staticsRiderTodayOrdersJSON(monthDay);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Action 2 makes riderReceiveOrderListSucceed clear the adapter first. The 3 argument is
        // the same in every list request.
        mvpPresenter.riderReceiveOrderListJSON(2, 3, monthDay, riderLatitude, riderLongitude);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Action 3 appends the returned rows to those already shown.
        mvpPresenter.riderReceiveOrderListJSON(3, 3, monthDay, riderLatitude, riderLongitude);
    }

    /**
     * 1 opens the grab-order dialog, 2 the picked-up dialog, 3 the delivered dialog; any other
     * value does nothing.
     */
    public void setOrderStatusBtn(int VerifiedState, long purchaseOrderId) {
        switch (VerifiedState) {
            case 1:
                showConFirmDialog(purchaseOrderId);
                break;
            case 2:
                showConFirmRiderDeliveryDialog(purchaseOrderId);
                break;
            case 3:
                showConFirmRiderFinishDialog(purchaseOrderId);
                break;
        }
    }

    @Override
    public void staticsRiderTodayOrdersSucceed(String amount, int num) {
        this.amount = amount;
        this.num = num;
        // The first page is requested only after amount and num are stored, and it uses action 1,
        // which clears the adapter.
        mvpPresenter.riderReceiveOrderListJSON(1, 3, monthDay, riderLatitude, riderLongitude);
    }

    @Override
    public void riderReceiveOrderListSucceed(int refresh, List<RiderBean> list) {
        // Example: with 10 rows, a refresh returning 4 leaves 4 rows, and a load-more returning 4
        // leaves 14.
        if (refresh == 1 || refresh == 2) {
            oneDayRiderListAdapter.clear();
        }
        oneDayRiderListAdapter.addAll(list);
    }

    @Override
    public void riderReceiveOrderSucceed() {
        // Each of the three order actions reloads the list this way so the row shows its new
        // state.
        onRefresh();
    }

    @Override
    public void riderDeliveryOrderSucceed() {
        onRefresh();
    }

    @Override
    public void riderFinishOrderSucceed() {
        onRefresh();
    }

    @Override
    public void stopRefresh() {
        recycler.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        oneDayRiderListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        oneDayRiderListAdapter.pauseMore();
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


    /**
     * 抢单时用户提示框
     */
    private void showConFirmDialog(final long purchaseOrderId) {
        // A null negative listener still closes the dialog, so cancelling sends nothing.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确认抢此单吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("抢单中...");
                        mvpPresenter.riderReceiveOrderJSON(purchaseOrderId);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 设置配送中的确认弹框内容
     */
    private void showConFirmRiderDeliveryDialog(final long purchaseOrderId) {
        // Confirming opens a progress dialog that hideLoad dismisses, then asks the presenter to
        // start delivery.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确定该订单已取货吗？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("开始配送订单中...");
                        mvpPresenter.riderDeliveryOrderJSON(purchaseOrderId);

                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 设置配送中的确认弹框内容
     */
    private void showConFirmRiderFinishDialog(final long purchaseOrderId) {
        // Same pattern as the other two dialogs; riderFinishOrderSucceed then refreshes the list.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("您确认该订单已送达？")
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressDialog("确认中...");
                        mvpPresenter.riderFinishOrderJSON(purchaseOrderId);

                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

}
