/*
 * Shows a paged, pull-to-refresh list of history records of type 23, loaded through a
 * HistoryPresenter that reports back through the HistoryView callbacks. onViewCreated builds the
 * recycler and adapter, shows the loading layout and requests the first page. Refresh and
 * load-more request kinds 2 and 3 for the same type, and getDataSuccess clears the adapter for
 * kinds 1 and 2 before appending the result. The fragment stays on the default EventBus from
 * onCreate to onDestroy and clears type 23 when a HistoryEvent with that value arrives.
 */
package com.fenberen.ui.fragment.history;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.history.HistoryBean;
import com.fenberen.event.HistoryEvent;
import com.fenberen.presenter.history.HistoryPresenter;
import com.fenberen.ui.adapter.history.HistoryPackageAdapter;
import com.fenberen.ui.adapter.listener.DeleteHistoryListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.ui.base.BaseHistoryFragment;
import com.fenberen.view.HistoryView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryPackageFragment extends BaseHistoryFragment<HistoryPresenter> implements HistoryView, OnCheckListener, DeleteHistoryListener {

    /**
     * Filled in by HistoryPackageFragment_ViewBinding and nulled by its unbind;
     * setRecyclerHistorySpace reads recyclerHistoryPackage, so the binding must already have run.
     */
    EasyRecyclerView recyclerHistoryPackage;
    SmoothCheckBox checkboxAllChecked;
    LinearLayout itemAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutHistoryBottom;
    /**
     * Null until setRecyclerHistorySpace runs; the presenter callbacks that update the list depend
     * on it.
     */
    HistoryPackageAdapter historyPackageAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard avoids the exception EventBus raises when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_package, container, false);
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Setup must come before getData, since the presenter's answer is written into the adapter
        // by getDataSuccess.
        setRecyclerHistorySpace(view);
        showLoading();
        getData();
    }

    private void setRecyclerHistorySpace(View view) {
        setSwipeRefreshLayout(recyclerHistoryPackage);
        recyclerHistoryPackage.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerHistoryPackage.getRecyclerView());
        historyPackageAdapter = new HistoryPackageAdapter(getActivity(), this);
        initRecyclerArrayAdapter(getActivity(), historyPackageAdapter);
        setScrollEvent(recyclerHistoryPackage.getRecyclerView(), false);
        // Attached after the layout manager and the scroll and top-button helpers are set up; the
        // refresh listener is added last and sends pulls into onRefresh.
        recyclerHistoryPackage.setAdapter(historyPackageAdapter);
        historyPackageAdapter.setDeleteHistoryListener(this);
        recyclerHistoryPackage.setRefreshListener(this);
    }

    @Override
    protected void getData() {
        // Request kind 1 is the first load, 2 is refresh and 3 is load-more; 23 is the history
        // type, the same value onEvent checks.
        mvpPresenter.getHistoryDataReq(1, 23);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getHistoryDataReq(2, 23);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getHistoryDataReq(3, 23);
    }

    @Override
    public void getDataSuccess(int type, List<HistoryBean> list) {
        // first load and refresh replace the list, load-more appends
        if (type == 1 || type == 2) {
            // Example: with 21 rows shown, a refresh returning 5 leaves 5 rows, while a load-more
            // returning 5 leaves 26.
            historyPackageAdapter.clear();
        }
        historyPackageAdapter.addAll(list);
    }

    @Override
    public void deleteSuccess() {
        // Showing the spinner pairs with the presenter's later stopRefresh, so the post-delete
        // reload looks like a normal refresh.
        recyclerHistoryPackage.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onCheckedChange(boolean isChecked) {
    }

    @Override
    public void deleteHistoryItem(int position, HistoryBean bean) {
        Set<HistoryBean> set = new HashSet<>();
        set.add(bean);
        // Remains visible until hideLoad dismisses it.
        showProgressDialog("刪除中...");
    }

    @Override
    public void hideLoad() {
        // Dismisses the progress dialog from deleteHistoryItem or from the clear in onEvent.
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
        // The content must be shown first so that the recycler's empty view is not hidden behind
        // the loading layout.
        showContent();
        recyclerHistoryPackage.showEmpty();
    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void stopRefresh() {
        // Stops the spinner started by a pull or by deleteSuccess.
        recyclerHistoryPackage.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // No more pages, so the adapter stops triggering onLoadMore.
        historyPackageAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pausing rather than stopping leaves load-more available for a later attempt.
        historyPackageAdapter.pauseMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoryEvent event) {
        // The event goes to every registered history fragment, so filtering on 23 keeps a clear
        // request for another type from touching this list.
        if (event.getWhat() == 23) {
            showProgressDialog("清空中...");
            mvpPresenter.cleanHistoryData(23);
        }
    }

    @Override
    public void notificationUpdate(int number) {
    }

    @Override
    public void hasLogin() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skips unregistering when onCreate never registered this instance.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
    
}
