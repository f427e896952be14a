/*
 * Shows how many people the user recommended this week, this month and in total, plus a list of
 * recommended members, all loaded through MyRecommendPresenter. onCreate binds the views, shows
 * the loading layout and asks the presenter once for the data. getMyRecommendSucceed then writes
 * the counts and either refills the list or hides it. The "more" text opens
 * RecommendMoreListActivity for the full list, and onDestroy unregisters from the default EventBus
 * if the activity is registered there.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.wallet.RecommendInfo;
import com.fenberen.presenter.wallet.MyRecommendPresenter;
import com.fenberen.ui.adapter.wallet.RecommendAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.MyRecommendView;

import org.greenrobot.eventbus.EventBus;

/**
 * @describe 我的推荐
 */

public class MyRecommendActivity extends BaseLoadMvpActivity<MyRecommendPresenter> implements MyRecommendView, View.OnClickListener {
    //本周
    private TextView tv_recommend_week;
    //本月
    private TextView tv_recommend_month;
    //累计
    private TextView tv_recommend_total;
    //查看更多
    private TextView tv_recommend_more;

    private RecyclerView recycle_recommend;
    private RecommendAdapter recommendAdapter;

    private int num = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_recommend);
        // initUI has to run first, because showLoadLayout depends on the state layout that initUI
        // prepares and the result callback writes into the views it binds.
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected MyRecommendPresenter createPresenter() {
        return new MyRecommendPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我推荐的", true);

        tv_recommend_week = (TextView) findViewById(R.id.tv_recommend_week);
        tv_recommend_month = (TextView) findViewById(R.id.tv_recommend_month);
        tv_recommend_total = (TextView) findViewById(R.id.tv_recommend_total);
        tv_recommend_more = (TextView) findViewById(R.id.tv_recommend_more);

        recycle_recommend = (RecyclerView) findViewById(R.id.recycle_recommend);
        // Prepares the loading, content and empty state views that the showLayout callbacks later
        // switch between.
        initStateLayout();
        initRecyclerRecord();

        tv_recommend_more.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Taps that arrive too soon after the previous one are ignored, so the list screen is not
        // pushed twice.
        if (DoubleClickUtil.isFastDoubleClick()) {//防抖动，连续点击
            return;
        }
        if (v.getId() == R.id.tv_recommend_more) {
            // The list screen is started with null extras and loads its own first page.
            ActivityUtil.startActivity(this, RecommendMoreListActivity.class, null);
        }

    }

    /**
     * A single adapter instance is reused, and every successful load clears it and refills it.
     */
    private void initRecyclerRecord() {
        recycle_recommend.setLayoutManager(new LinearLayoutManager(this));
        recommendAdapter = new RecommendAdapter(this);
        recycle_recommend.setAdapter(recommendAdapter);
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Takes no paging argument, so this screen only ever requests one summary that holds both
        // the counts and the member list.
        mvpPresenter.getMyRecommendJSON();
    }


    @Override
    public void getMyRecommendSucceed(RecommendInfo recommendInfo) {
        // Each count is concatenated with the "人" suffix, so a weekly count of 3 appears as "3人".
        tv_recommend_week.setText(recommendInfo.getWeekRecommend() + "人");
        tv_recommend_month.setText(recommendInfo.getMonthRecommend() + "人");
        tv_recommend_total.setText(recommendInfo.getAllRecommend() + "人");
        // Both a null list and an empty list hide the RecyclerView. Only a non-empty list clears
        // the adapter and then adds the new members, so repeated loads do not stack rows.
        if (recommendInfo.getMembersData().getData() != null && recommendInfo.getMembersData().getData().size() > 0) {
            recycle_recommend.setVisibility(View.VISIBLE);
            recommendAdapter.clear();
            recommendAdapter.addAll(recommendInfo.getMembersData().getData());

        } else {
            recycle_recommend.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered guard is needed because EventBus.unregister is only valid for a
        // registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * Empty because onCreate already calls showLoadLayout itself before the request.
     */
    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int errorCode) {
        // Failure codes are passed to the base class's commFailResult for display.
        commFailResult(errorCode);
    }

}
