/*
 * Shows a paged, pull-to-refresh list of evaluation records of one type in an EasyRecyclerView.
 * The presenter fetches the data and reports back through the EvaluateDataView callbacks. Every
 * request carries a load code: 1 for the first load, 2 for a pull refresh and 3 for the next page.
 * getDataSuccess uses that code to decide whether to replace the rows or append to them.
 * setRecycler runs before the first request, so the adapter exists when results arrive.
 */
package com.fenberen.ui.fragment.other;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.fenberen.R;
import com.fenberen.entity.order.ReturnSingle;
import com.fenberen.presenter.order.EvaluateDataPresenter;
import com.fenberen.ui.adapter.order.EvaluateAdapter;
import com.fenberen.ui.base.BaseEvaluateFragment;
import com.fenberen.view.EvaluateDataView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class EvaluateDataFragment extends BaseEvaluateFragment<EvaluateDataPresenter> implements EvaluateDataView {

    EasyRecyclerView recyclerReturnRecord;
    ImageView btnToTop;
    Unbinder unbinder;
    private int type;
    private boolean isFirst;
    private EvaluateAdapter adapter;

    /**
     * type is stored directly on the new instance and is passed both to the adapter and to every
     * request, so it has to be set before the view is created.
     */
    public static EvaluateDataFragment getInstance(int type) {
        EvaluateDataFragment evaluateDataFragment = new EvaluateDataFragment();
        evaluateDataFragment.type = type;
        return evaluateDataFragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_evaluate, container, false);
        return view;
    }

    @Override
    protected EvaluateDataPresenter createPresenter() {
        return new EvaluateDataPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        initUI(rootView);
        showLoading();
        getData();
        // Set after the first request so that the onResume following creation does not fetch the
        // same data again.
        isFirst = true;
    }

    @Override
    protected void initUI(View view) {
        setRecycler(view);
    }

    /**
     * Runs from initUI before the first getData, so adapter is non-null by the time any
     * getDataSuccess callback arrives.
     */
    private void setRecycler(View view) {
        setSwipeRefreshLayout(recyclerReturnRecord);

        recyclerReturnRecord.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerReturnRecord.getRecyclerView());
        setScrollEvent(recyclerReturnRecord.getRecyclerView(), false);

        adapter = new EvaluateAdapter(getActivity(), type);
        initRecyclerArrayAdapter(adapter);
        recyclerReturnRecord.setAdapter(adapter);
    }

    @Override
    protected void getData() {
        mvpPresenter.getEvaluateDataReq(type, 1);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getEvaluateDataReq(type, 2);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getEvaluateDataReq(type, 3);
    }

    @Override
    public void getDataSuccess(int load, List<ReturnSingle> returnRecords) {
        // Codes 1 and 2 replace the list and code 3 appends. For example, a refresh returning 10
        // rows leaves exactly 10, and a following load-more of 10 more leaves 20.
        if (load == 1 || load == 2)
            adapter.clear();
        adapter.addAll(returnRecords);
    }

    @Override
    public void getEvaluateNumList(List<Integer> numList) {
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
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
        // Switches from the loading layout to the content first, so the recycler's own empty view
        // is what becomes visible.
        showContent();
        recyclerReturnRecord.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        recyclerReturnRecord.setRefreshing(false);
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
    public void hasLogin() {
    }

    @Override
    public void notificationUpdate(int evaluateCount) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // isFirst is true only on the resume right after onViewCreated. Every later resume, such
        // as coming back from another screen, shows the loading layout and reloads from the first
        // page.
        if (! isFirst) {
            showLoading();
            getData();
        }
        isFirst = false;
    }
}
