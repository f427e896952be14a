/*
 * Shows the user's coupons in a swipe-to-refresh list. Each resume and each pull asks
 * CouponPresenter for the same data. getCouponListSucceed replaces the adapter's contents and
 * shows the empty-state layout when the list is empty. The other CouponView callbacks are left
 * empty.
 */
package com.fenberen.ui.fragment.vip;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.presenter.coupon.CouponPresenter;
import com.fenberen.ui.adapter.vip.VipListAdapter;
import com.fenberen.ui.base.BaseLoadFragment;
import com.fenberen.view.CouponView;

import java.util.List;

public class VipListFragment extends BaseLoadFragment<CouponPresenter> implements CouponView {

    private RecyclerView recycler_system;
    private SwipeRefreshLayout srl;
    private LinearLayout ll_chat_no_news;

    private VipListAdapter vipListAdapter;

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_system,container,false);
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this,getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUI(view);
        // Runs after initUI because it needs srl to be bound.
        setSwipeRefreshLayout();
    }

    @Override
    protected void initUI(View view) {
        super.initUI(view);
        recycler_system = view.findViewById(R.id.recycler_system);
        srl = view.findViewById(R.id.srl);
        ll_chat_no_news = view.findViewById(R.id.ll_chat_no_news);
        setRecyclerNews();
        showContent();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to this screen refreshes the coupons.
        getData();
    }

    private void setRecyclerNews() {
        recycler_system.setLayoutManager(new LinearLayoutManager(getActivity()));
        vipListAdapter = new VipListAdapter(getActivity());
        recycler_system.setAdapter(vipListAdapter);
    }

    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);
        srl.setColorSchemeResources(R.color.colorAccent);
        // This fragment is the refresh listener, so a pull calls onRefresh.
        srl.setOnRefreshListener(this);
    }

    @Override
    protected void getData() {
        super.getData();
        // Uses the same arguments as onRefresh, and both paths end in getCouponListSucceed.
        mvpPresenter.getMyCouponData(0,3L);
    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutContent() {

    }

    @Override
    public void showLayoutEmpty() {
        showEmpty("","暂无数据");
    }

    @Override
    public void showLayoutError(int in) {
        commFailResult(in);
    }

    @Override
    public void showLoad() {
        showLoading();
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    public void onRefresh() {
        // Turns the spinner on for direct calls too; getCouponListSucceed turns it off.
        srl.setRefreshing(true);
        mvpPresenter.getMyCouponData(0,3L);
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void getCouponListSucceed(List<CouponData> list) {
        srl.setRefreshing(false);
        // Clearing first makes each response replace the shown list instead of adding to it.
        vipListAdapter.clear();
        // An empty list hides the RecyclerView and shows ll_chat_no_news in its place.
        if(list.size()>0){
            recycler_system.setVisibility(View.VISIBLE);
            ll_chat_no_news.setVisibility(View.GONE);
            vipListAdapter.addAll(list);
        }else{
            recycler_system.setVisibility(View.GONE);
            ll_chat_no_news.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getMySearchIntegralInJSONSucceed(IntegralInfo in) {

    }

    @Override
    public void getMySearchIntegralOutJSONSucceed(IntegralInfo in) {

    }

    @Override
    public void giveFriendVoucherByTelephoneSucceed(boolean aBoolean, String s) {

    }
}
