/*
 * Lists the user's full-reduction coupons. onCreate inflates the layout, registers with the
 * default EventBus, binds the views and asks CouponPresenter for the list. getCouponListSucceed
 * then either fills FullCutCouponListAdapter or shows the ll_coupon_no placeholder. The CouponView
 * callbacks for integral data and for giving a voucher by telephone are part of the interface but
 * have no effect on this screen. The loading, content, empty and error callbacks forward to the
 * base class.
 */
package com.fenberen.ui.activity.cash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.event.WalletEvent;
import com.fenberen.presenter.coupon.CouponPresenter;
import com.fenberen.ui.adapter.cash.FullCutCouponListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.CouponView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 满减券
 */
public class FullCutCouponActivity extends BaseLoadMvpActivity<CouponPresenter> implements CouponView{
    private RecyclerView recycler_coupon;
    private LinearLayout ll_coupon_no;
    private TextView tv_coupon_toBuy;
    private FullCutCouponListAdapter fullCutCouponListAdapter;


    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_cash);
        // The guard avoids the exception EventBus throws on a second register of the same object.
        // The @Subscribe method onEvent is what lets registration succeed at all.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的满减券",true);
        recycler_coupon = (RecyclerView) findViewById(R.id.recycler_coupon);
        ll_coupon_no = (LinearLayout) findViewById(R.id.ll_coupon_no);
        tv_coupon_toBuy = (TextView) findViewById(R.id.tv_coupon_toBuy);

        // State layouts and the RecyclerView are set up here, before getFirstData runs, because
        // the list callback writes to recycler_coupon and the adapter.
        initStateLayout();
        initRecycler();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        switch (event.getWhat()) {
            default:
                break;
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Sends fixed arguments 0 and 2L; the trailing l makes the second one a long literal.
        mvpPresenter.getMyCouponData(0,2l);

    }

    private void initRecycler() {
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        fullCutCouponListAdapter = new FullCutCouponListAdapter(this);

        // setHasFixedSize tells RecyclerView that its own size does not depend on adapter content,
        // so item changes need not relayout the view itself. Turning nested scrolling off keeps it
        // from passing scroll events to a nested-scrolling parent.
        recycler_coupon.setHasFixedSize(true);
        recycler_coupon.setNestedScrollingEnabled(false);
        recycler_coupon.setAdapter(fullCutCouponListAdapter);
    }

    @Override
    public void getMySearchIntegralInJSONSucceed(IntegralInfo result) {

    }

    @Override
    public void getMySearchIntegralOutJSONSucceed(IntegralInfo result) {

    }

    @Override
    public void getCouponListSucceed(List<CouponData> list) {
        // The screen has two exclusive states: the list is visible and the placeholder gone, or
        // the reverse. A non-empty result replaces the earlier items through clear then addAll.
        if (list.size() > 0){
            recycler_coupon.setVisibility(View.VISIBLE);
            ll_coupon_no.setVisibility(View.GONE);
            fullCutCouponListAdapter.clear();
            fullCutCouponListAdapter.addAll(list);
        }else {
            ll_coupon_no.setVisibility(View.VISIBLE);
            recycler_coupon.setVisibility(View.GONE);
        }

    }

    @Override
    public void giveFriendVoucherByTelephoneSucceed(boolean success, String msg) {

    }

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
    public void showLayoutError(int type) {
        commFailResult(type);
    }

    @Override
    public void showLoad() {
        showProgressDialog("加载中...");
    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the default bus no longer holds or calls this destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
