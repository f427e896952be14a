/*
 * Shows combo entries in a two-column staggered list that loads through ComboPresenter and can be
 * pulled to refresh. onViewCreated sets up the list, shows the loading layout and asks the
 * presenter for load type 1. A pull-to-refresh asks for load type 2. The presenter reports back
 * through getComboListSucceed, which clears the adapter only for type 2 and then appends. The
 * other view callbacks pass loading, content, empty and error states to the base class's layout
 * helpers and the adapter's load-more footer.
 */
package com.fenberen.ui.fragment.combo;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.combo.ComboListInfo;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.presenter.combo.ComboPresenter;
import com.fenberen.ui.adapter.combo.ComboAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.view.ComboView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 套餐
 */

public class ComboFragment extends BaseLoadFragment<ComboPresenter> implements ComboView {

    private EasyRecyclerView recycler_combo;
    private ComboAdapter comboAdapter;
    private HomeForumItem forumItemData;

    public ComboFragment() {
    }

    public static ComboFragment getInstance(int index, HomeForumItem forumItem) {
        ComboFragment comboFragment = new ComboFragment();
        // Kept in a plain field rather than the arguments Bundle, so it is not restored if the
        // system recreates the fragment.
        comboFragment.forumItemData = forumItem;
        return comboFragment;
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_combo, container, false);
    }

    /**
     * 绘制view
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * 初始化界面并加载数据
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list and adapter must exist before getData, because the presenter's success callback
        // writes into comboAdapter.
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected ComboPresenter createPresenter() {
        return new ComboPresenter(getContext(), this);
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recycler_combo = (EasyRecyclerView) view.findViewById(R.id.recycler_combo);
        setRecyclerCombo(view);
    }

    private void setRecyclerCombo(View view) {

        // Stays 0 when the inner RecyclerView has no layout manager yet, which is the case on
        // first setup, so the list starts at the top.
        int position = 0;
        if (recycler_combo.getRecyclerView().getLayoutManager()!=null){
            // Saves the first visible item so the scroll position can be restored after the new
            // layout manager and adapter are installed below.
            position = ((LinearLayoutManager) recycler_combo.getRecyclerView().getLayoutManager()).findFirstVisibleItemPosition();// 获取第一个可见view的位置;
        }
        setSwipeRefreshLayout(recycler_combo);//设置刷新进度条
        // This fragment receives onRefresh, which reloads with type 2.
        recycler_combo.setRefreshListener(this);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setOrientation(StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE, items are not moved between the two columns to fill gaps left by
        // uneven item heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycler_combo.setLayoutManager(staggeredGridLayoutManager);
        initBtnToTop(view, recycler_combo.getRecyclerView());
        setScrollEvent(recycler_combo.getRecyclerView(), true);

        comboAdapter = new ComboAdapter(getActivity());
        recycler_combo.setAdapter(comboAdapter);
        // Restores the position saved above, which is 0 on first setup.
        recycler_combo.scrollToPosition(position);

    }

    @Override
    protected void getData() {
        // Load type 1 is the initial load, and getComboListSucceed appends its results without
        // clearing.
        mvpPresenter.getPlatterListJSON(1);
    }

    @Override
    public void onRefresh() {
        // Load type 2 makes getComboListSucceed replace the list instead of appending to it.
        mvpPresenter.getPlatterListJSON(2);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getComboListSucceed(int loadType, List<ComboListInfo> platterList) {
        // Example: the adapter holds 10 items and a refresh returns 8, so the adapter is cleared
        // first and ends with 8; a type 1 result of 8 would leave 18.
        if (loadType == 2)
            comboAdapter.clear();
        comboAdapter.addAll(platterList);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void stopRefresh() {
        // Hides the pull-to-refresh spinner once the presenter finishes a request.
        recycler_combo.setRefreshing(false);
    }


    @Override
    public void loadNoMore() {
        // Tells the adapter's load-more footer that the data has run out.
        comboAdapter.stopMore();
    }


    @Override
    public void loadMoreFail() {
        // Pauses the load-more footer after a failed page, so more can be tried again later.
        comboAdapter.pauseMore();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * 加载动画
     */
    @Override
    public void showLayoutLoad() {
        showLoading();
    }


    /**
     * 加载数据成功
     */
    @Override
    public void showLayoutContent() {
        showContent();
    }

    /**
     * 加载为空
     */
    @Override
    public void showLayoutEmpty() {
        // An empty string is passed as the message for the empty layout.
        showEmptyOrder("");
    }


    /**
     * 加载数据失败
     */
    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }
}
