/*
 * Lists return and exchange records, in a recycler with pull-to-refresh and load-more. The
 * presenter fetches pages for load flag 1 (first load), 2 (refresh) or 3 (more) and reports back
 * through the view methods here, which fill the adapter and switch between the loading, content,
 * empty and error layouts. onViewCreated builds the list, shows the loading layout and starts the
 * first load. onResume refreshes whenever isFirst is false.
 */
package com.fenberen.ui.fragment.returns;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.fenberen.R;
import com.fenberen.entity.returns.ReturnRecord;
import com.fenberen.presenter.returns.ReturnRecordPresenter;
import com.fenberen.ui.adapter.order.ReturnRecordAdapter;
import com.fenberen.ui.base.BaseReturnFragment;
import com.fenberen.view.ReturnRecordView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 退换货记录
 */

public class ReturnRecordFragment extends BaseReturnFragment<ReturnRecordPresenter> implements ReturnRecordView {

    @BindView(R.id.recycler_return_record)
    EasyRecyclerView recyclerReturnRecord;

    private ReturnRecordAdapter returnRecordAdapter;

    /**
     * Defaults to false, and onViewCreated sets it false again, so onResume always triggers a
     * refresh.
     */
    private boolean isFirst;

    @Override
    public void hasLogin() {

    }

    @Override
    public void notificationUpdate(int position) {

    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_return_record, parent, false);
    }

    @Override
    protected ReturnRecordPresenter createPresenter() {
        return new ReturnRecordPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initUI(view);

        // Shown before the request, so the loading layout stays up until the presenter reports a
        // result state.
        showLoading();

        getData();

        isFirst = false;
    }

    @Override
    protected void initUI(View rootView) {
        setRecyclerReturnRecord(rootView);
    }

    private void setRecyclerReturnRecord(View rootView) {
        // Swipe refresh, layout manager, back-to-top and scroll handling come first. The adapter
        // is set up through the base class before it is attached.
        setSwipeRefreshLayout(recyclerReturnRecord);
        recyclerReturnRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(rootView, recyclerReturnRecord.getRecyclerView());
        setScrollEvent(recyclerReturnRecord.getRecyclerView(), false);
        returnRecordAdapter = new ReturnRecordAdapter(getActivity());
        initRecyclerArrayAdapter(getActivity(), returnRecordAdapter);
        recyclerReturnRecord.setAdapter(returnRecordAdapter);
    }

    @Override
    protected void getData() {
        // Flag 1 is the first load; onRefresh sends 2 and onLoadMore sends 3, which decide in
        // getDataSuccess whether rows replace or extend the list.
        mvpPresenter.getReturnRecordDataReq(1);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getReturnRecordDataReq(2);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getReturnRecordDataReq(3);
    }

    @Override
    public void getDataSuccess(int loadFlag, List<ReturnRecord> recordList) {
        // 1 = first load, 2 = refresh: replace the list instead of appending
        if (loadFlag == 1 || loadFlag == 2) {
            returnRecordAdapter.clear();
        }
        // With flag 3, a page of 10 after 10 rows makes 20; with flag 1 or 2 the list is cleared,
        // so 10 returned rows leave 10.
        returnRecordAdapter.addAll(recordList);
    }

    @Override
    public void hideLoad() {
        // Only the progress dialog is closed here. showLoad is empty, so the presenter's showLoad
        // call has no effect on this screen.
        dismissProgressDialog();
    }

    @Override
    public void showLoad() {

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
        // Content is shown before the empty view, so the recycler holding that empty view is
        // visible.
        showContent();
        recyclerReturnRecord.showEmpty();
    }

    @Override
    public void showLayoutError(int errorTpe) {
        commFailResult(errorTpe);
    }

    @Override
    public void stopRefresh() {
        recyclerReturnRecord.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        returnRecordAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // pauseMore keeps load-more able to resume, whereas stopMore in loadNoMore ends paging.
        returnRecordAdapter.pauseMore();
    }

    @Override
    public void onResume() {
        super.onResume();

        if (!isFirst) {
            // Reloads page one with flag 2, replacing whatever rows are shown.
            onRefresh();
        }

    }
}
