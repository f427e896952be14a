/*
 * Lists the member's brand voucher orders in a pull-to-refresh, load-more list driven by
 * MyBrandVoucherPresenter. Every load goes through getListYakoolCoinOrdersByOrdererIdJSON with a
 * type: 1 for the first load, 2 for a refresh and 3 for the next page. The presenter answers
 * through the view callbacks here. getDataSuccess fills the adapter, while stopRefresh, loadNoMore
 * and loadMoreFail drive the list's footer. Cancelling goes through a confirm dialog and a
 * progress dialog, and a successful cancel reloads with type 2.
 */
package com.fenberen.ui.activity.brandVoucher;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.fenberen.presenter.brandVoucher.MyBrandVoucherPresenter;
import com.fenberen.ui.adapter.brandVoucher.MyBrandVoucherListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.MyBrandVoucherView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 我的品牌券: the brand voucher orders of this member, paged; unpaid ones can be paid or
 * cancelled, paid ones used.
 */
public class MyBrandVoucherListActivity extends PullAndMoreActivity<MyBrandVoucherPresenter> implements MyBrandVoucherView {

    private EasyRecyclerView recycler_details_news;
    private MyBrandVoucherListAdapter myBrandVoucherListAdapter;

    @Override
    protected MyBrandVoucherPresenter createPresenter() {
        return new MyBrandVoucherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI looks up recycler_details_news.
        setContentView(R.layout.activity_list_details_news);
        initUI();
        // The loading state shows first. The presenter later switches to content, empty or error
        // through the showLayout callbacks.
        showLoadLayout();
        getFirstData();
    }

    /**
     * Coming back from the pay or use page reloads page 1, so a paid or used voucher shows its new
     * state.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mvpPresenter.getListYakoolCoinOrdersByOrdererIdJSON(2);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的品牌券", true);
        recycler_details_news = (EasyRecyclerView) findViewById(R.id.recycler_details_news);
        initStateLayout();
        setSwipeToRefresh(recycler_details_news);
        recycler_details_news.setLayoutManager(new LinearLayoutManager(this));
        myBrandVoucherListAdapter = new MyBrandVoucherListAdapter(this);
        initRecyclerArrayAdapter(myBrandVoucherListAdapter);
        recycler_details_news.setAdapter(myBrandVoucherListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListYakoolCoinOrdersByOrdererIdJSON(1);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getListYakoolCoinOrdersByOrdererIdJSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.getListYakoolCoinOrdersByOrdererIdJSON(3);
    }

    /**
     * Asks before cancelling an unpaid voucher order.
     */
    public void cancelVoucher(final MyBrandVoucherData data) {
        new AlertDialog.Builder(this)
                .setMessage("确定取消该品牌券订单吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This dialog stays open until the presenter calls hideLoad.
                        showProgressDialog("请稍等...");
                        // Only the order id is sent. On success, cancelVoucherSuccess reloads the
                        // list.
                        mvpPresenter.cancleYakoolCoinOrderJSON(data.getYakoolCoinOrderId());
                    }
                })
                .show();
    }

    @Override
    public void getDataSuccess(int type, List<MyBrandVoucherData> list) {
        // 1 and 2 replace the rows, 3 (load more) appends.
        if (type == 1 || type == 2) {
            myBrandVoucherListAdapter.clear();
        }
        myBrandVoucherListAdapter.addAll(list);
    }

    @Override
    public void cancelVoucherSuccess() {
        // Type 2 reloads from the first page, so the cancelled order shows its new state and the
        // old rows are replaced.
        mvpPresenter.getListYakoolCoinOrdersByOrdererIdJSON(2);
    }

    @Override
    public void stopRefresh() {
        recycler_details_news.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // There are no more pages, so the adapter stops asking for more.
        myBrandVoucherListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // A failed page pauses the footer instead of stopping it, so loading more can be resumed.
        myBrandVoucherListAdapter.pauseMore();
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
        // A refresh that finds nothing left also clears the old rows.
        myBrandVoucherListAdapter.clear();
        recycler_details_news.showEmpty();
    }

    @Override
    public void showLayoutError(int failCode) {
        commFailResult(failCode);
    }

    /**
     * This is left empty because the only dialog on this screen is opened directly in
     * cancelVoucher.
     */
    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog opened when a cancel was confirmed.
        dismissProgressDialog();
    }
}
