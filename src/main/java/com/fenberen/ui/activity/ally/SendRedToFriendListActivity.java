/*
 * Shows the voucher list for giving to friends. The list is fetched again on every onResume, so it
 * is refreshed whenever the user comes back to this screen. getCouponListSucceed either swaps the
 * adapter's contents for the new list or, when the list is empty, hides the RecyclerView and shows
 * the no-coupon layout. The callbacks it leaves empty exist only because CouponView declares them.
 */
package com.fenberen.ui.activity.ally;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.presenter.coupon.CouponPresenter;
import com.fenberen.ui.adapter.ally.SendRedToFriendListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.CouponView;

import java.util.List;

/**
 * 送亲友红包列表
 */

public class SendRedToFriendListActivity extends BaseLoadMvpActivity<CouponPresenter> implements CouponView {
    private RecyclerView recycler_coupon;
    private SendRedToFriendListAdapter sendRedAdapter;
    private LinearLayout ll_coupon_no;
    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this, this);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_cash);
        initUI();
        // The loading state is shown here once, and the first request is started by onResume,
        // which runs right after onCreate.
        showLoadLayout();
    }
    @Override
    protected void onResume() {
        super.onResume();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("送亲友红包", true);
        recycler_coupon = (RecyclerView) findViewById(R.id.recycler_coupon);
        ll_coupon_no = (LinearLayout) findViewById(R.id.ll_coupon_no);
        initStateLayout();
        initRecycler();
    }
    @Override
    protected void getFirstData() {
        super.getFirstData();
        // The same request is sent on every resume, so each return to the screen reloads the list.
        mvpPresenter.getMyCouponData(0, 5);
    }

    private void initRecycler() {
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        sendRedAdapter = new SendRedToFriendListAdapter(this);
        recycler_coupon.setHasFixedSize(true);
        // Nested scrolling is turned off so the list does not scroll on its own inside its parent
        // layout.
        recycler_coupon.setNestedScrollingEnabled(false);
        recycler_coupon.setAdapter(sendRedAdapter);
    }
    @Override
    public void getCouponListSucceed(List<CouponData> couponDatas) {
        if (couponDatas.size()>0){
            recycler_coupon.setVisibility(View.VISIBLE);
            ll_coupon_no.setVisibility(View.GONE);
            // The list is cleared before the new items are added; without this, every resume would
            // add the same coupons again.
            sendRedAdapter.clear();
            sendRedAdapter.addAll(couponDatas);
        }else {
            // An empty result shows the placeholder and hides the list, so an old list is not left
            // visible.
            ll_coupon_no.setVisibility(View.VISIBLE);
            recycler_coupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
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
    public void showLayoutLoad() {

    }

    @Override
    public void showLayoutError(int code) {
        commFailResult(code);
    }
    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }
    @Override
    public void getMySearchIntegralInJSONSucceed(IntegralInfo integralInfo) {

    }
    @Override
    public void getMySearchIntegralOutJSONSucceed(IntegralInfo integralInfo) {

    }
    @Override
    public void giveFriendVoucherByTelephoneSucceed(boolean code, String msg) {

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
