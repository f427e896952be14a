/*
 * Loads the case screen in two stages through CasePresenter. getData asks for the case forum.
 * getSynthesizeDataSuccess then builds a fresh category adapter for that forum's tag id and sends
 * the advert and category requests. Adverts fill a banner that stays hidden until a non-empty list
 * arrives, and categories fill a four-column grid. Refresh repeats the whole chain from the forum
 * request, so the adapter is replaced each time.
 */
package com.fenberen.ui.fragment.homeforum;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.homeforum.ForumCategory;
import com.fenberen.presenter.home.CasePresenter;
import com.fenberen.ui.adapter.home.HomeSynthesizeCategoryAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.ui.widget.banner.HomeAdvertiseBanner;
import com.fenberen.view.CaseView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.List;

/**
 * 方案中心: finds the case forum, shows its adverts as a banner over the grid of its categories; a
 * category (HomeSynthesizeCategoryAdapter) opens the 居家 screen on that category's tab.
 */
public class CaseCenterFragment extends BaseLoadFragment<CasePresenter> implements CaseView {

    /**
     * Sent unchanged with both the advert and the category request.
     */
    private static final int SOURCE_TYPE = 3;

    private EasyRecyclerView recyclerCase;
    private HomeSynthesizeCategoryAdapter categoryAdapter;
    private HomeAdvertiseBanner bannerCase;

    @Override
    protected CasePresenter createPresenter() {
        return new CasePresenter(getContext(), this);
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_case_center, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        showLayoutLoad();
        getData();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        bannerCase = (HomeAdvertiseBanner) view.findViewById(R.id.banner_case);
        // Hidden until adverts arrive, so no empty banner appears during loading.
        bannerCase.setVisibility(View.GONE);
        recyclerCase = (EasyRecyclerView) view.findViewById(R.id.recycler_case);
        recyclerCase.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // No adapter is set here; categoryAdapter stays null until the forum arrives, so only a
        // category result that follows getSynthesizeDataSuccess can be bound.
        setSwipeRefreshLayout(recyclerCase);
    }

    /**
     * A new adapter per forum, since its categoryTagId is fixed at construction.
     */
    private void setAdapter(long categoryTagId) {
        categoryAdapter = new HomeSynthesizeCategoryAdapter(getActivity(), categoryTagId);
        recyclerCase.setAdapter(categoryAdapter);
    }

    @Override
    protected void getData() {
        mvpPresenter.getForumsCaseDataReq();
    }

    @Override
    public void onRefresh() {
        // Refresh runs the whole two-stage load again, not just the categories.
        getData();
    }

    @Override
    public void getSynthesizeDataSuccess(HomeForumItem homeForumItem) {
        // The adapter is set before the category request is sent, so getCategorySuccess has an
        // adapter to fill.
        setAdapter(homeForumItem.getCategoryTagId());
        mvpPresenter.getAdvertisingDataReq(homeForumItem, SOURCE_TYPE);
        mvpPresenter.getCategoryTagDataReq(homeForumItem.getCategoryTagId(), SOURCE_TYPE);
    }

    @Override
    public void getAdvertisingDataSuccess(List<AdvertisingItem> advertisingItems) {
        // Set on every result, so a refresh that brings no adverts hides a banner that was
        // showing.
        bannerCase.setVisibility(advertisingItems.isEmpty() ? View.GONE : View.VISIBLE);
        if (!advertisingItems.isEmpty()) {
            // One advertisement does not scroll.
            bannerCase.setSource(advertisingItems).setAutoScrollEnable(advertisingItems.size() > 1).startScroll();
        }
    }

    @Override
    public void getCategorySuccess(List<Object> categoryList, List<ForumCategory> forumCategories, ForumCategory forumCategory, List<ForumCategory> forumCategoryList) {
        // Replaces the grid. An empty list leaves the adapter cleared and switches to the empty
        // layout.
        categoryAdapter.clear();
        categoryAdapter.addAll(forumCategories);
        if (forumCategories.isEmpty()) {
            showLayoutEmpty();
        }
    }

    @Override
    public void stopRefresh() {
        recyclerCase.setRefreshing(false);
    }

    /**
     * Empty: this grid does not page, so there is nothing to pause or stop.
     */
    @Override
    public void loadMoreFail() {
    }

    @Override
    public void loadNoMore() {
    }

    @Override
    public void showLayoutLoad() {
        showLoading();
    }

    @Override
    public void showLayoutEmpty() {
        showEmpty(getStringById(R.string.no_data_hint), "");
    }

    @Override
    public void showLayoutContent() {
        showContent();
    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }

    @Override
    public void showLoad() {
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
