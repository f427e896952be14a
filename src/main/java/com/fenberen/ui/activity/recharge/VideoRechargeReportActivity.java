/*
 * Shows a paged list of recharge records with pull-to-refresh and load-more, and lets the user
 * cancel an order from it. onCreate builds the toolbar and list, shows the loading layout and asks
 * the presenter for the first page. Each request carries an action code: getDataSuccess replaces
 * the list for 1 (first load) or 2 (refresh) and appends for any other value, such as 3 (load
 * more). Cancelling asks for confirmation, then deletes through the presenter, and deleteSucceed
 * reloads the list with a refresh. The remaining view callbacks let the presenter switch layouts
 * and stop the refresh and load-more indicators.
 */
package com.fenberen.ui.activity.recharge;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.newHome2.RechargeRecordInfo;
import com.fenberen.presenter.recharge.PhoneRechargeReportPresenter;
import com.fenberen.ui.adapter.recharge.VideoRechargeReportListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.DialogUtils;
import com.fenberen.view.PhoneRechargeReportView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class VideoRechargeReportActivity extends PullAndMoreActivity<PhoneRechargeReportPresenter> implements PhoneRechargeReportView{
    private EasyRecyclerView recycler_voucher_send;
    private VideoRechargeReportListAdapter videoRechargeReportListAdapter;

    @Override
    protected PhoneRechargeReportPresenter createPresenter() {
        return new PhoneRechargeReportPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because initUI looks up the recycler by id.
        setContentView(R.layout.activity_list_voucher_send);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("充值明细", true);
        recycler_voucher_send = (EasyRecyclerView) findViewById(R.id.recycler_voucher_send);
        initStateLayout();
        setRecyclerSend();
    }

    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_voucher_send);
        // Registering this activity means a pull-down gesture ends up in onRefresh below.
        recycler_voucher_send.setRefreshListener(this);
        recycler_voucher_send.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before initRecyclerArrayAdapter and setAdapter receive it.
        videoRechargeReportListAdapter = new VideoRechargeReportListAdapter(this, this);
        initRecyclerArrayAdapter(videoRechargeReportListAdapter);
        recycler_voucher_send.setAdapter(videoRechargeReportListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Action 1 makes getDataSuccess clear the adapter before adding. The 1002 argument is
        // passed unchanged by all three requests.
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(1, 1002);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Action 2 also clears first, so a refresh replaces the rows already shown.
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(2, 1002);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Action 3 falls through to a plain append in getDataSuccess.
        mvpPresenter.listYakoolCoinOrdersByOrdererId2JSON(3, 1002);
    }

    /**
     * Nothing is sent until the user confirms; the progress dialog opened here is closed through
     * hideLoad.
     */
    public void cancelOrderPay(final long yakoolCoinOrderId) {
        DialogUtils.showActionDialog(VideoRechargeReportActivity.this, "提示", "您确定要将这个订单取消吗？", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog("删除中...");
                mvpPresenter.deleteYakoolCoinOrderJSON(yakoolCoinOrderId);
            }
        });

    }

    @Override
    public void getDataSuccess(int action, List<RechargeRecordInfo> rechargeRecordInfos) {
        // Example: with 10 rows shown and 5 returned, a refresh leaves 5 rows and a load-more
        // leaves 15.
        if (action == 1 || action == 2) {
            videoRechargeReportListAdapter.clear();
        }
        videoRechargeReportListAdapter.addAll(rechargeRecordInfos);
    }

    @Override
    public void deleteSucceed() {
        // Reloads with action 2, so the cancelled order's row is replaced by fresh server data.
        onRefresh();
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }


    @Override
    public void stopRefresh() {
        recycler_voucher_send.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        videoRechargeReportListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses load-more instead of ending it like loadNoMore does, so a later load-more stays
        // possible.
        videoRechargeReportListAdapter.pauseMore();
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
        // Uses the recycler's own empty view rather than a base-class layout.
        recycler_voucher_send.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }
}
