/*
 * Lists the user's collection groups in a two-column grid with pull-to-refresh, and opens the
 * new-group screen from the add button. Group lists are requested from the presenter with type 1
 * for the first load and 2 for refresh, and each such result replaces the grid contents. Because
 * refresh also runs in onResume, a group created on the add screen shows up as soon as the user
 * returns here.
 */
package com.fenberen.ui.activity.mito;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.presenter.mito.MitoCollectionManagementPresenter;
import com.fenberen.ui.adapter.mito.MitoCollectionMangementAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.CollectionMangermentView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

public class MitoCollectionManagementActivity extends PullAndMoreActivity<MitoCollectionManagementPresenter> implements CollectionMangermentView, View.OnClickListener {

    private EasyRecyclerView recycler_management_mito;
    private TextView tv_add;

    private MitoCollectionMangementAdapter mangementAdapter;

    @Override
    protected MitoCollectionManagementPresenter createPresenter() {
        return new MitoCollectionManagementPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mito_collection_management);

        initData();
        initUI();
        // Shows the loading state until a result arrives.
        showLoadLayout();
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        recycler_management_mito = (EasyRecyclerView) findViewById(R.id.recycler_management_mito);
        tv_add = (TextView) findViewById(R.id.tv_add);

        initToolBar("收藏管理", true);
        tv_add.setOnClickListener(this);
        initStateLayout();
        setRecyclerCase();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_add:
                // No extras are passed; the add screen reads none.
                ActivityUtil.startActivity(this,MitoAddActivity.class,null);
                break;
        }

    }

    private void setRecyclerCase() {

        int column = 2;

        // Two columns; pull-to-refresh goes through this activity's onRefresh.
        recycler_management_mito.setLayoutManager(new GridLayoutManager(this, column));
        setSwipeToRefresh(recycler_management_mito);
        recycler_management_mito.setRefreshListener(this);

        mangementAdapter = new MitoCollectionMangementAdapter(this);
        recycler_management_mito.setAdapter(mangementAdapter);
    }


    @Override
    public void getWapListLabelsSucceed(int type, List<CollectionLabelsInfo> collectionLabelsInfoList) {
        // Types 1 and 2 clear the grid first so a reload does not duplicate groups; other types
        // append.
        if (type == 1 || type == 2) {
            mangementAdapter.clear();
        }
        mangementAdapter.addAll(collectionLabelsInfoList);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getWapListLabelsJSON(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with type 2 each time the screen returns, including after adding a group.
        onRefresh();
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        mvpPresenter.getWapListLabelsJSON(2);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    public void stopRefresh() {
        recycler_management_mito.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        mangementAdapter.stopMore();
    }


    @Override
    public void loadMoreFail() {
        mangementAdapter.pauseMore();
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
        // Uses the recycler's own empty view rather than the shared empty layout.
        recycler_management_mito.showEmpty();
    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        // Closes the progress dialog if one is showing.
        dismissProgressDialog();
    }

}
