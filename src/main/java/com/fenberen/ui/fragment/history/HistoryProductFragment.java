/*
 * Shows a paged, pull-to-refresh list of product history whose history type depends on a flag, 1
 * when softAndHard is true and 20 otherwise, loaded through a HistoryPresenter that calls back
 * through HistoryView. The flag is set by getInstance, stored in the arguments and read back in
 * onCreate, and every request method chooses the type from it. onViewCreated goes through initUI
 * to build the recycler and adapter, then shows the loading layout and requests the first page.
 * getDataSuccess replaces the list for kinds 1 and 2 and appends for kind 3. The fragment is on
 * the default EventBus from onCreate to onDestroy and clears type 1 when a matching HistoryEvent
 * arrives.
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
import com.fenberen.ui.adapter.history.HistoryProductAdapter;
import com.fenberen.ui.adapter.listener.DeleteHistoryListener;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.fenberen.ui.base.BaseHistoryFragment;
import com.fenberen.utils.MyToast;
import com.fenberen.view.HistoryView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryProductFragment extends BaseHistoryFragment<HistoryPresenter> implements HistoryView, OnCheckListener, DeleteHistoryListener {

    /**
     * Expected to be filled from the layout before initUI; setRecyclerHistoryProduct dereferences
     * recyclerHistoryProduct.
     */
    EasyRecyclerView recyclerHistoryProduct;
    SmoothCheckBox checkboxAllChecked;
    LinearLayout itemAllChecked;
    TextView textTotalNum;
    RoundTextView btnDelete;
    LinearLayout layoutHistoryBottom;
    /**
     * Created in setRecyclerHistoryProduct; onViewClicked and the presenter callbacks assume it
     * exists.
     */
    private HistoryProductAdapter historyProductAdapter;
    /**
     * Set through getInstance and restored from the arguments in onCreate. It keeps its default of
     * false if the fragment is built any other way.
     */
    private boolean softAndHard;

    /**
     * Writing the flag into the arguments lets it survive a re-creation, because a fragment
     * re-created through the no-argument constructor keeps only its arguments.
     */
    public static HistoryProductFragment getInstance(boolean softAndHard) {
        HistoryProductFragment productFragment = new HistoryProductFragment();
        productFragment.softAndHard = softAndHard;
        Bundle args = new Bundle();
        args.putBoolean("softAndHard", softAndHard);
        productFragment.setArguments(args);
        return productFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The current field value is the fallback, so if the key is absent the flag keeps what
            // it already holds.
            softAndHard = getArguments().getBoolean("softAndHard", softAndHard);
        }
        // Prevents the exception EventBus throws when a subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_product, container, false);
    }

    @Override
    protected HistoryPresenter createPresenter() {
        return new HistoryPresenter(getActivity(), this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initUI must build the adapter before getData, since the reply goes through
        // getDataSuccess into it.
        initUI(view);
        showLoading();
        getData();
    }

    @Override
    protected void initUI(View view) {
        setRecyclerHistoryProduct(view);
    }

    private void setRecyclerHistoryProduct(View view) {
        setSwipeRefreshLayout(recyclerHistoryProduct);
        recyclerHistoryProduct.setLayoutManager(new LinearLayoutManager(getActivity()));
        initBtnToTop(view, recyclerHistoryProduct.getRecyclerView());
        historyProductAdapter = new HistoryProductAdapter(getActivity(), this);
        initRecyclerArrayAdapter(getActivity(), historyProductAdapter);
        setScrollEvent(recyclerHistoryProduct.getRecyclerView(), false);
        recyclerHistoryProduct.setAdapter(historyProductAdapter);
        historyProductAdapter.setDeleteHistoryListener(this);
        // Pulls on the list are routed to onRefresh.
        recyclerHistoryProduct.setRefreshListener(this);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // Example: with 2 rows selected the deleting dialog opens; with none a top toast
                // anchored to layout_content says nothing is selected. Any other view id is
                // ignored.
                if (historyProductAdapter.getSelectHistoryBeen().size() > 0) {
                    showProgressDialog("刪除中...");
                } else {
                    MyToast.showTopToast(getActivity(), R.id.layout_content, "您还没有选中商品");
                }
                break;
        }
    }

    @Override
    public void onCheckedChange(boolean isChecked) {
    }

    @Override
    protected void getData() {
        // history type depends on which product list this fragment shows
        if (softAndHard) {
            // Example: getInstance(true) loads with (1, 1), while getInstance(false) or a plain
            // constructor loads with (1, 20).
            mvpPresenter.getHistoryDataReq(1, 1);
        } else {
            mvpPresenter.getHistoryDataReq(1, 20);
        }
    }

    @Override
    public void onRefresh() {
        // The same flag chooses the type for refresh, so a refresh reloads the same list that was
        // first loaded.
        if (softAndHard) {
            mvpPresenter.getHistoryDataReq(2, 1);
        } else {
            mvpPresenter.getHistoryDataReq(2, 20);
        }
    }

    @Override
    public void onLoadMore() {
        if (softAndHard) {
            mvpPresenter.getHistoryDataReq(3, 1);
        } else {
            mvpPresenter.getHistoryDataReq(3, 20);
        }
    }

    @Override
    public void getDataSuccess(int type, List<HistoryBean> list) {
        // first load and refresh replace the list, load-more appends
        if (type == 1 || type == 2) {
            // A refresh returning 8 rows leaves exactly 8, while a load-more appends them to the
            // rows already shown.
            historyProductAdapter.clear();
        }
        historyProductAdapter.addAll(list);
    }

    @Override
    public void deleteHistoryItem(int position, HistoryBean bean) {
        Set<HistoryBean> set = new HashSet<>();
        set.add(bean);
        // The dialog stays up until hideLoad.
        showProgressDialog("刪除中...");
    }

    @Override
    public void deleteSuccess() {
        // The spinner is paired with the presenter's later stopRefresh, making the reload after a
        // delete look like a pull.
        recyclerHistoryProduct.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void hideLoad() {
        // Closes the dialog opened by a delete or by the clear in onEvent.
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
        // The content has to be visible before the recycler switches to its empty view.
        showContent();
        recyclerHistoryProduct.showEmpty();
    }

    @Override
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void stopRefresh() {
        // Ends the spinner from a pull or from deleteSuccess.
        recyclerHistoryProduct.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Stops further onLoadMore calls once no pages remain.
        historyProductAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        // Pauses instead of stopping, so more pages can still be requested later.
        historyProductAdapter.pauseMore();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HistoryEvent event) {
        // Only events carrying 1 are handled, whichever value softAndHard holds, and the clear
        // always targets type 1.
        if (event.getWhat() == 1) {
            showProgressDialog("清空中...");
            mvpPresenter.cleanHistoryData(1);
        }
    }

    @Override
    public void hasLogin() {
    }

    @Override
    public void changeMode(boolean isNight) {
    }

    @Override
    public void notificationUpdate(int number) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in onCreate.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
