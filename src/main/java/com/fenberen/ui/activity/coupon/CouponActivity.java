/*
 * Lists the user's coupons and lets the user open the voucher purchase screen from the toolbar.
 * onCreate builds the views, shows the loading layout and asks CouponPresenter for the list.
 * getCouponListSucceed then shows either the list or the ll_coupon_no placeholder. The activity
 * stays subscribed to EventBus from onCreate to onDestroy, so a WalletEvent whose what is 2
 * reloads the list while the screen exists.
 */
package com.fenberen.ui.activity.coupon;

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
import com.fenberen.ui.adapter.coupon.CouponListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.CouponView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponActivity extends BaseLoadMvpActivity<CouponPresenter>implements CouponView{
    private RecyclerView recycler_coupon;
    private LinearLayout ll_coupon_no;
    private TextView tv_coupon_toBuy;
    private CouponListAdapter couponListAdapter;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this,this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);

        // EventBus throws if the same subscriber registers twice, so registration is guarded; the
        // matching unregister in onDestroy stops the bus from holding on to a finished activity.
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
        initToolBar("我的抵用券",true);

        // tv_delete is reused as a red text button labelled for buying coupons. It opens the
        // purchase screen through IntentUtils with both flags false.
        tv_delete= (TextView) findViewById(R.id.tv_delete);
        tv_delete.setVisibility(View.VISIBLE);
        tv_delete.setText("购买抵用券");
        tv_delete.setTextColor(getResources().getColor(R.color.red700));

        recycler_coupon= (RecyclerView) findViewById(R.id.recycler_coupon);
        ll_coupon_no= (LinearLayout) findViewById(R.id.ll_coupon_no);
        tv_coupon_toBuy= (TextView) findViewById(R.id.tv_coupon_toBuy);

        initStateLayout();
        initRecycler();

        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.toPurchaseVouchers(CouponActivity.this, false, false);
            }
        });
    }


    /**
     * ThreadMode.MAIN delivers the event on the UI thread, so the reload may start here whatever
     * thread posted it; events with any other what value are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event){
        if (event.getWhat()==2){
            getFirstData();
        }

    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getMyCouponData(0,0L);
    }

    private void initRecycler() {
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        couponListAdapter =new CouponListAdapter(this);
        recycler_coupon.setHasFixedSize(true);
        recycler_coupon.setNestedScrollingEnabled(false);
        recycler_coupon.setAdapter(couponListAdapter);
    }

    @Override
    public void getCouponListSucceed(List<CouponData> couponList){
        // An empty result swaps the list for the placeholder but leaves the adapter's previous
        // items in place, only hidden.
        if (couponList.size()>0){
            recycler_coupon.setVisibility(View.VISIBLE);
            ll_coupon_no.setVisibility(View.GONE);

            // Clearing before addAll makes each reload replace the list instead of appending to
            // it.
            couponListAdapter.clear();
            couponListAdapter.addAll(couponList);
        }else {
            ll_coupon_no.setVisibility(View.VISIBLE);
            recycler_coupon.setVisibility(View.GONE);
        }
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
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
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
        // Guarded so that destroying the activity without an active registration does not throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void getMySearchIntegralInJSONSucceed(IntegralInfo data) {}

    @Override
    public void getMySearchIntegralOutJSONSucceed(IntegralInfo data) {}

    @Override
    public void giveFriendVoucherByTelephoneSucceed(boolean success, String id) {}

}
