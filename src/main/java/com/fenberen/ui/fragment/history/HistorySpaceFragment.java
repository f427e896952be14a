/*
 * Shows a paged, pull-to-refresh list of space browsing history records and lets the user clear
 * it. After the view is created, the fragment sets up the recycler and adapter, shows a loading
 * state and asks the presenter for the first page. The presenter calls back through the view
 * interface to fill the adapter, to switch between the loading, content, empty and error layouts,
 * and to stop refreshing or paging. The fragment registers with the default EventBus in onCreate
 * and unregisters in onDestroy. While registered, a HistoryEvent for type 22 triggers a clear
 * request, and a successful delete reloads the list through onRefresh.
 */
package com.fenberen.ui.fragment.history;

import android.os.Bundle;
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
import com.fenberen.ui.adapter.history.HistorySpaceAdapter;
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

/**
 * HistorySpaceFragment
 * 浏览空间，历史记录
 */
public class HistorySpaceFragment extends BaseHistoryFragment<HistoryPresenter> implements
        HistoryView ,
        OnCheckListener,
        DeleteHistoryListener {
    /**
     * These fields are package-private so the binding class in this package can assign them; they
     * stay null until binding and are nulled again after unbind.
     */
    EasyRecyclerView recyclerHistorySpace;
    SmoothCheckBox checkboxAllChecked;
    LinearLayout itemAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutHistoryBottom;

    HistorySpaceAdapter historySpaceAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The isRegistered check avoids EventBus throwing on a second registration of the same
        // subscriber, for example if onCreate runs again on this instance.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater,
                                       ViewGroup container,
                                       Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_space, container, false);
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setRecyclerHistorySpace(view);
        showLoading();
        getData();
    }

    private void setRecyclerHistorySpace(View view) {
        setSwipeRefreshLayout(recyclerHistorySpace);
        recyclerHistorySpace.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerHistorySpace.getRecyclerView());
        historySpaceAdapter = new HistorySpaceAdapter(getActivity(), this);
        initRecyclerArrayAdapter(getActivity(), historySpaceAdapter);
        setScrollEvent(recyclerHistorySpace.getRecyclerView(), false);
        recyclerHistorySpace.setAdapter(historySpaceAdapter);
        // The adapter reports single-item deletions back to deleteHistoryItem on this fragment.
        historySpaceAdapter.setDeleteHistoryListener(this);
        // Pull-to-refresh gestures call onRefresh below, which re-requests the list in mode 2.
        recyclerHistorySpace.setRefreshListener(this);
    }

    // Request modes: 1 = initial load, 2 = refresh, 3 = load more; 22 = space history
    @Override
    protected void getData() {
        mvpPresenter.getHistoryDataReq(1, 22);
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getHistoryDataReq(2, 22);
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getHistoryDataReq(3, 22);
    }

    @Override
    public void getDataSuccess(int code, List<HistoryBean> list) {
        // Modes 1 and 2 replace the list, while mode 3 appends: if 30 items are shown, a refresh
        // that returns 10 leaves 10, but a load-more that returns 10 gives 40.
        if (code == 1 ||
                code == 2) {
            historySpaceAdapter.clear();
        }
        historySpaceAdapter.addAll(list);
    }

    @Override
    public void deleteSuccess() {
        // The spinner is shown here because onRefresh only sends the request; stopRefresh hides it
        // again.
        recyclerHistorySpace.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void deleteHistoryItem(int type, HistoryBean bean) {
        Set<HistoryBean> set = new HashSet<>();
        set.add(bean);
        showProgressDialog("刪除中...");
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // This dismisses the progress dialog shown while clearing or deleting.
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
        // The loading layout is left first, so the recycler's own empty view is what becomes
        // visible.
        showContent();
        recyclerHistorySpace.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        recyclerHistorySpace.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Ends paging, so no further onLoadMore calls arrive once the server has no more pages.
        historySpaceAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // After a failed page, load-more is paused rather than ended as in loadNoMore.
        historySpaceAdapter.pauseMore();
    }

    @Override
    public void hasLogin() {
    }

    @Override
    public void notificationUpdate(int code) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoryEvent event) {
        // Events with any other what value are ignored by this fragment.
        if (event.getWhat() == 22) {
            showProgressDialog("清空中...");
            mvpPresenter.cleanHistoryData(22);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This mirrors the guarded register in onCreate, so a subscriber that is not registered is
        // never unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onCheckedChange(boolean isChecked) {

    }
}
