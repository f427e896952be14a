/*
 * Shows the user's return and after-sales orders in a vertical RecyclerView with pull-to-refresh,
 * fetching the rows through OrderReturnListPresenter. onCreate sets the layout, finds and wires
 * the views, shows the loading layout and requests the list; a pull-to-refresh issues the same
 * request again. The presenter reports back through the OrderReturnListView callbacks: a success
 * replaces the adapter's rows, while the layout callbacks switch between the base class's content,
 * empty and error states.
 */
package com.fenberen.ui.activity.order;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenberen.R;
import com.fenberen.entity.order.ReturnBean;
import com.fenberen.presenter.order.OrderReturnListPresenter;
import com.fenberen.ui.adapter.order.ReturnListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.OrderReturnListView;

import java.util.List;

/**
 * 退货列表
 */
public class OrderReturnListActivity extends BaseLoadMvpActivity<OrderReturnListPresenter> implements OrderReturnListView, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created once in initRecycler and reused for every refresh; rows are replaced through clear
     * and addAll rather than by a new adapter.
     */
    private ReturnListAdapter returnListAdapter;

    private RecyclerView recycler_order_list_return;
    private SwipeRefreshLayout srl;

    @Override
    protected OrderReturnListPresenter createPresenter() {
        return new OrderReturnListPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_return);
        // initUI must run before getFirstData, because the request's callbacks use srl and the
        // adapter that initUI creates.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("退货/售后",true);
        recycler_order_list_return = (RecyclerView) findViewById(R.id.recycler_order_list_return);
        srl = (SwipeRefreshLayout) findViewById(R.id.srl);
        setSwipeRefreshLayout();
        initStateLayout();
        initRecycler();
    }

    private void setSwipeRefreshLayout(){
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        srl.setOnRefreshListener(this);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.wapOrdersReturningListJSON();
    }

    /**
     * Skips super.getFirstData and only repeats the request; the spinner is stopped in the success
     * or error callback.
     */
    @Override
    public void onRefresh() {
        mvpPresenter.wapOrdersReturningListJSON();
    }

    private void initRecycler(){
        recycler_order_list_return.setLayoutManager(new LinearLayoutManager(this));
        returnListAdapter = new ReturnListAdapter(this);
        recycler_order_list_return.setAdapter(returnListAdapter);
    }

    @Override
    public void getWapOrdersReturningListSucceed(List<ReturnBean> listBean) {
        // The refresh spinner is stopped here and on the error path. An empty result leaves the
        // adapter untouched, so the previous rows stay on screen.
        srl.setRefreshing(false);
        if (listBean.size()>0){
            returnListAdapter.clear();
            returnListAdapter.addAll(listBean);
        }
    }

    /**
     * Left empty: the first load already shows the loading layout from onCreate, and refreshes use
     * the spinner.
     */
    @Override
    public void showLayoutLoad() {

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
    public void showLayoutError(int msgType) {
        // Stops the spinner before the shared failure handling so a failed refresh does not leave
        // it spinning.
        srl.setRefreshing(false);
        commFailResult(msgType);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
