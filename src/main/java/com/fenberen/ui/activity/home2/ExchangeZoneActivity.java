/*
 * Lists exchange products in a two-column grid, with a horizontal strip of promotion tabs above it
 * and the user's score in a header. The first load requests the titles and the first page of the
 * selected tab together. Refresh and load-more request pages for the same tab with different
 * action codes, and the list callback uses the code to either replace or append. Choosing a tab
 * changes rank and refreshes. Header links open the rules page, or the orders screen (after a
 * login check).
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.home.ProductInPromotionData;
import com.fenberen.entity.home.PromotionTitlesBean;
import com.fenberen.entity.home.PromotionTitlesInfo;
import com.fenberen.presenter.home.ExchangeZonePresenter;
import com.fenberen.ui.adapter.newHome2.ExchangeListAdapter;
import com.fenberen.ui.adapter.newHome2.ExchangeTitleAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.newHome.ExchangeZoneView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 换购专区页面
 */
public class ExchangeZoneActivity extends PullAndMoreActivity<ExchangeZonePresenter> implements ExchangeZoneView, View.OnClickListener {

    private TextView tv_exchange_coupon;
    private TextView tv_exchange_rule;
    private TextView tv_exchange_detail;
    private RecyclerView recycle_tab;
    private EasyRecyclerView recycler;

    private ExchangeTitleAdapter exchangeTitleAdapter;
    private ExchangeListAdapter exchangeListAdapter;

    /**
     * Replaced wholesale by each title response, which marks its first entry as checked.
     */
    List<PromotionTitlesBean> promotionTitlesBeanList = new ArrayList<>();
    /**
     * Score taken from the title response and pushed into the list adapter by both callbacks.
     */
    private long myScore;
    /**
     * Index of the selected tab, sent with every list request. It starts at 0, the first tab.
     */
    Integer rank = 0;

    @Override
    protected ExchangeZonePresenter createPresenter() {
        return new ExchangeZonePresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange_zone);
        // initUI builds both adapters before getFirstData runs, since both responses write into
        // them.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("换购专区",true);

        tv_exchange_coupon = (TextView) findViewById(R.id.tv_exchange_coupon);
        tv_exchange_rule = (TextView) findViewById(R.id.tv_exchange_rule);
        tv_exchange_detail = (TextView) findViewById(R.id.tv_exchange_detail);
        recycle_tab = (RecyclerView) findViewById(R.id.recycle_tab);
        recycler = (EasyRecyclerView) findViewById(R.id.recycler);

        initStateLayout();
        setRecycler();
        setRecyclerNews();
        tv_exchange_rule.setOnClickListener(this);
        tv_exchange_detail.setOnClickListener(this);


    }
    /**
     * 设置recycle
     */
    private void setRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycle_tab.setLayoutManager(layoutManager);
        exchangeTitleAdapter = new ExchangeTitleAdapter(this);
        recycle_tab.setAdapter(exchangeTitleAdapter);
    }

    private void setRecyclerNews(){
        // The grid uses swipe-to-refresh with this activity as the listener, so a pull reaches
        // onRefresh and reloads the current tab.
        setSwipeToRefresh(recycler);
        recycler.setRefreshListener(this);
        recycler.setLayoutManager(new GridLayoutManager(this,2));
        exchangeListAdapter = new ExchangeListAdapter(this);
        initRecyclerArrayAdapter(exchangeListAdapter);
        recycler.setAdapter(exchangeListAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_exchange_rule:
                ActivityUtil.startActivity(ExchangeZoneActivity.this, ExchangeRuleActivity.class, null);
                break;
            case R.id.tv_exchange_detail:
                // The orders screen requires a login. Without one, the login screen opens instead.
                if (HomeApp.hasLogin) {
                    IntentUtils.redirectToOrderKind(ExchangeZoneActivity.this, 2, "我的订单", 0);
                } else {
                    IntentUtils.redirectToThirdLogin(ExchangeZoneActivity.this, false);
                }
                break;
        }
    }

    /**
     * tab被点击了 重新刷新
     * @param position
     */
    public void setOnClickExchange(int position) {
        rank = position;
        onRefresh();
    }


    @Override
    public void listProductInPromotionTitlesJSON(PromotionTitlesInfo promotionTitlesInfo) {
        tv_exchange_coupon.setText(promotionTitlesInfo.getMyScoreStr());
        myScore = promotionTitlesInfo.getMyScore();
        // The first page may have come first and been labelled with a score of 0.
        exchangeListAdapter.setMyScore(myScore);
        exchangeListAdapter.notifyDataSetChanged();
        promotionTitlesBeanList = promotionTitlesInfo.getProductInPromotionTitles();
        // Tabs are filled only when at least one title exists. An empty list leaves the strip as
        // it was.
        if (promotionTitlesBeanList.size() > 0) {
            // The first tab is marked checked, matching the starting rank of 0.
            promotionTitlesBeanList.get(0).setChecked(true);
            exchangeTitleAdapter.setData(promotionTitlesBeanList);
        }
    }

    @Override
    public void listProductInPromotionFor20JSON(int action, List<ProductInPromotionData> productInPromotionData) {
        // Action 1 (first load) and action 2 (refresh) replace the list, while action 3 (load
        // more) appends the page.
        if (action == 1 || action == 2) {
            exchangeListAdapter.clear();
        }
        exchangeListAdapter.addAll(productInPromotionData);
        // myScore is whatever the title response last stored; it is 0 until that response has
        // arrived, which then labels the list again.
        exchangeListAdapter.setMyScore(myScore);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Titles and the first page of the current tab are requested back to back, and action 1
        // marks the page as the first load.
        mvpPresenter.listProductInPromotionTitlesJSON();
        mvpPresenter.listProductInPromotionFor20JSON(1,rank);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Action 2 makes the list callback clear the adapter before adding the new page.
        mvpPresenter.listProductInPromotionFor20JSON(2,rank);
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        // Action 3 appends the next page of the same tab, since rank is unchanged.
        mvpPresenter.listProductInPromotionFor20JSON(3,rank);
    }

    @Override
    public void stopRefresh() {
        recycler.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        // Reaching the end of the data stops the load-more footer, while a failed page only pauses
        // it (see loadMoreFail).
        exchangeListAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        exchangeListAdapter.pauseMore();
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
        // Uses the list's own empty view rather than the base activity's empty layout.
        recycler.showEmpty();
    }

    @Override
    public void showLayoutError(int state) {
        commFailResult(state);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
}
