/*
 * Lists one layout tag's products beneath header rows built from the home forum list passed in.
 * onCreate collects the layout tags of each forum whose id matches the tag's forum as header rows,
 * with its category tag id for the adapter, and then appends the tag name. Each product request
 * sends the tag's layoutTagId with type 1 for the first load, 2 for refresh and 3 for load-more.
 * getListProductsByLayoutTagId rebuilds the list or extends it according to that type.
 */
package com.fenberen.ui.activity.substation;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;

import com.fenberen.R;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.substation.SubstationInfo;
import com.fenberen.presenter.substation.SubstationPresenter;
import com.fenberen.ui.adapter.substation.SubstationAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.newHome.SubstationView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 分站 opened from a home forum tag (extras "forumItemData", "homeForumItemList"): the tags of the
 * tag's forum as category entries, then the tag's products in pages.
 */
public class SubstationActivity extends PullAndMoreActivity<SubstationPresenter> implements SubstationView {

    private ForumItemData forumItemData;
    /**
     * Built once in onCreate and put back at the top on each first load or refresh; it mixes
     * layout tag objects with the tag name string.
     */
    private List<Object> headerRows = new ArrayList<>();
    private EasyRecyclerView recyclerView;
    private SubstationAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_case_list);
        Bundle extras = getIntent().getExtras();
        forumItemData = extras == null ? null : (ForumItemData) extras.getSerializable("forumItemData");
        // Both extras are read as Serializable; a missing bundle leaves both null.
        List<HomeForumItem> forums = extras == null ? null : (List<HomeForumItem>) extras.getSerializable("homeForumItemList");
        if (forumItemData == null) {
            // A new ForumItemData takes the place of a missing extra, so the later getters are
            // never called on null.
            forumItemData = new ForumItemData();
        }
        long categoryTagId = 0;
        if (forums != null) {
            for (HomeForumItem forum : forums) {
                // Every matching forum adds its tags, and categoryTagId ends as the last match's
                // value, or 0 with no match.
                if (forum.getForumId() == forumItemData.getForumId() && forum.getLayoutTagInForums() != null) {
                    categoryTagId = forum.getCategoryTagId();
                    headerRows.addAll(forum.getLayoutTagInForums());
                }
            }
        }
        if (forumItemData.getTagName() != null) {
            headerRows.add(forumItemData.getTagName());
        }
        initToolBar(forumItemData.getTagName() == null ? "分站" : forumItemData.getTagName(), true);
        recyclerView = (EasyRecyclerView) findViewById(R.id.recycler_case);
        // The grid has ten spans per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 10));
        setSwipeToRefresh(recyclerView);
        adapter = new SubstationAdapter(this, categoryTagId);
        initRecyclerArrayAdapter(adapter);
        recyclerView.setAdapter(adapter);
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected SubstationPresenter createPresenter() {
        return new SubstationPresenter(this, this);
    }

    @Override
    protected void getFirstData() {
        mvpPresenter.getListProductsByLayoutTagId(1, forumItemData.getLayoutTagId());
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getListProductsByLayoutTagId(2, forumItemData.getLayoutTagId());
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.getListProductsByLayoutTagId(3, forumItemData.getLayoutTagId());
    }

    @Override
    public void getListProductsByLayoutTagId(int type, List<GoodItem> goodItems) {
        // Type 3 appends; the first load and refresh clear the adapter and re-add the header rows
        // before the products.
        if (type != 3) {
            adapter.clear();
            adapter.addAll(headerRows);
        }
        // An empty page stops load-more, and on a first load or refresh the header rows still
        // stay.
        if (goodItems.isEmpty()) {
            adapter.stopMore();
        } else {
            adapter.addAll(goodItems);
        }
    }

    @Override
    public void getShowSearchAppSubstationData(SubstationInfo info) {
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
        showLoadLayout();
    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        // Only the list's empty view is shown, not the page's empty layout.
        recyclerView.showEmpty();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void stopRefresh() {
        recyclerView.setRefreshing(false);
    }

    @Override
    public void loadMoreFail() {
        adapter.pauseMore();
    }

    @Override
    public void loadNoMore() {
        adapter.stopMore();
    }
}
