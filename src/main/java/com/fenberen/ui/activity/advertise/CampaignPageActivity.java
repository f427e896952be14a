/*
 * Shows a page of promoted products grouped into titled sections in a two-column grid. onCreate
 * builds the views, shows the loading layout and asks the presenter for data. The presenter
 * answers through getSearchPromotionProductsJSON, which turns each map entry into a CampaignItem
 * and then rebuilds the grid. Pull-to-refresh sends the same request, and each answer replaces all
 * sections. The presenter also switches the load, content and error layouts through the view
 * callbacks.
 */
package com.fenberen.ui.activity.advertise;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.entity.advertise.CampaignItem;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.presenter.advertise.CampaignPagePresenter;
import com.fenberen.ui.adapter.advertise.CampaignPageAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.view.CampaignPageView;
import com.truizlop.sectionedrecyclerview.SectionedSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述
 *      活动页
 */

public class CampaignPageActivity extends PullAndMoreActivity<CampaignPagePresenter> implements CampaignPageView {
    /**
     * Recreated on every data callback, together with layoutManager, so it always wraps the
     * current campaignItems.
     */
    private CampaignPageAdapter campaignPageAdapter;
    GridLayoutManager layoutManager;
    private ImageView iv_campaign_back,btn_to_top;
    private RecyclerView mRv;
    /**
     * After a data callback this refers to the product list of the last map entry, not to a list
     * created by this activity.
     */
    List<ProductBean> items=new ArrayList<>();
    /**
     * Holds one entry per map key and is rebuilt from empty on each data callback.
     */
    List<CampaignItem> campaignItems=new ArrayList<>();
    private NestedScrollView nestScrollView;
    @Override
    protected CampaignPagePresenter createPresenter() {
        return new CampaignPagePresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaignpage);
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        iv_campaign_back=findViewById(R.id.iv_campaign_back);
        btn_to_top = findViewById(R.id.btn_to_top);
        nestScrollView=findViewById(R.id.nestScrollView);
        mRv=findViewById(R.id.rv_campaign);
        initStateLayout();
        iv_campaign_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CampaignPageActivity.this.onBackPressed();
            }
        });
    }

    /**
     * @description 返回有促销的商品列表
     * @param map
     */
    @Override
    public void getSearchPromotionProductsJSON(Map<String,List<ProductBean>> map) {
        items.clear();
        campaignItems.clear();
        // Sections appear in the map's iteration order; each key becomes a section title and its
        // list becomes that section's products. An empty map leaves no sections, but the grid and
        // the back-to-top button are still set up.
        for (Map.Entry<String, List<ProductBean>> entry : map.entrySet()) {
            items=entry.getValue();
            String mapKey=entry.getKey();
            CampaignItem campaignItem = new CampaignItem();
            campaignItem.setProductList(items);
            campaignItem.setText(mapKey);
            campaignItems.add(campaignItem);
        }
        setRecyclerCampaignItem();
    }

    private void setRecyclerCampaignItem() {
        layoutManager = new GridLayoutManager(this, 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        //外层recycleview
        campaignPageAdapter = new CampaignPageAdapter(campaignItems, this);
        mRv.setLayoutManager(layoutManager);
        mRv.setHasFixedSize(true);
        // Scrolling is left to the surrounding NestedScrollView, which is why the back-to-top
        // action scrolls that view and not the RecyclerView.
        mRv.setNestedScrollingEnabled(false);
        mRv.setAdapter(campaignPageAdapter);

        /**
         * @description 在每个CampaignItem中，标题占一行，其他占一列
         */
        SectionedSpanSizeLookup lookup = new SectionedSpanSizeLookup(campaignPageAdapter, layoutManager);
        layoutManager.setSpanSizeLookup(lookup);
        // Made visible here, once data has arrived, and its click listener is bound again on each
        // callback.
        btn_to_top.setVisibility(View.VISIBLE);
        btn_to_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nestScrollView.fling(0);
                nestScrollView.smoothScrollTo(0, 0);
            }
        });
    }
    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getSearchPromotionProductsJSON();
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh sends the same request as the first load; the callback rebuilds every section,
        // so nothing is merged with the old data.
        mvpPresenter.getSearchPromotionProductsJSON();
    }

    @Override
    public void loadNoMore() {

    }

    @Override
    public void loadMoreFail() {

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
        dismissProgressDialog();
    }

    @Override
    public void stopRefresh() {

    }
}
