/*
 * Shows the supplier's transfer records, paged, loaded through
 * SupplierOrderListPresenter.getSupplierCheques. The success callback does not say which kind of
 * request it answers. The activity therefore stores the code of the request it sent in loadType
 * and reads it back when the records arrive. First load and refresh replace the rows and load-more
 * appends them, while pauseMore and stopMore end a failed or exhausted page. The other
 * SupplierOrderListView callbacks are left empty because the shared presenter serves other
 * screens.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.personal.ScheduleDetailInfo;
import com.fenberen.entity.personal.ScheduleInfo;
import com.fenberen.entity.personal.SupplierInfo;
import com.fenberen.presenter.personal.SupplierOrderListPresenter;
import com.fenberen.ui.adapter.personal.ScheduleListAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.SupplierOrderListView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 供货进度: the supplier's transfer records (date and amounts), paged; each opens the orders it
 * paid.
 */
public class ScheduleListActivity extends PullAndMoreActivity<SupplierOrderListPresenter> implements SupplierOrderListView {

    private EasyRecyclerView recycler_schedule;
    private ScheduleListAdapter scheduleListAdapter;
    /**
     * The kind of the pending request (1 first load, 2 refresh, 3 next page), since the records
     * come back without it.
     */
    private int loadType = 1;

    @Override
    protected SupplierOrderListPresenter createPresenter() {
        return new SupplierOrderListPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_schedule);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("供货进度", true);
        recycler_schedule = (EasyRecyclerView) findViewById(R.id.recycler_schedule);
        initStateLayout();
        setSwipeToRefresh(recycler_schedule);
        recycler_schedule.setLayoutManager(new LinearLayoutManager(this));
        scheduleListAdapter = new ScheduleListAdapter(this);
        // The adapter is handed to the base class before it is set on the list, as the paged list
        // of potential clients also does.
        initRecyclerArrayAdapter(scheduleListAdapter);
        recycler_schedule.setAdapter(scheduleListAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // loadType is set before the request is sent, because getSupplierChequesSuccess reads it
        // when the records come back.
        loadType = 1;
        mvpPresenter.getSupplierCheques(loadType);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        loadType = 2;
        mvpPresenter.getSupplierCheques(loadType);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Code 3 asks for the next page, and its reply is appended below the rows already shown.
        loadType = 3;
        mvpPresenter.getSupplierCheques(loadType);
    }

    @Override
    public void getSupplierChequesSuccess(List<ScheduleInfo> items) {
        // For example, after a refresh (2) ten old rows go and the new page replaces them; after
        // load-more (3) a page of ten lands under the ten already shown, giving twenty.
        if (loadType == 1 || loadType == 2) {
            scheduleListAdapter.clear();
        }
        scheduleListAdapter.addAll(items);
    }

    @Override
    public void getDataSuccess(int total, List<SupplierInfo> items, int totalOrderNumber) {
    }

    @Override
    public void getTransferDetailOrdersSuccess(List<ScheduleDetailInfo> data) {
    }

    @Override
    public void receivingOrderSuccess(int receivingStatus) {
    }

    @Override
    public void deliverySuccess(int deliveryStatus) {
    }

    @Override
    public void stopRefresh() {
        recycler_schedule.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        // pauseMore puts the footer in its error state so the page can be asked for again;
        // stopMore ends paging with the no-more footer.
        scheduleListAdapter.pauseMore();
    }

    @Override
    public void loadNoMore() {
        scheduleListAdapter.stopMore();
    }

    @Override
    public void showLayoutLoad() {
        showLoadLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // The rows are cleared so the EasyRecyclerView shows its empty view instead of the last
        // records.
        scheduleListAdapter.clear();
        recycler_schedule.showEmpty();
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
