/*
 * Lists the brand vouchers on sale for one supplier and brand, with both ids read from the
 * launching intent. After UI setup, getFirstData asks the presenter for the list.
 * getBrandVoucherListSucceed then shows either the recycler or the "none" panel, depending on
 * whether anything came back. The screen registers with the default EventBus in onCreate and
 * unregisters in onDestroy, so WalletEvent posts reach onEvent only between those two calls.
 */
package com.fenberen.ui.activity.brandVoucher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.fenberen.R;
import com.fenberen.entity.brandVoucher.BrandVoucherData;
import com.fenberen.event.WalletEvent;
import com.fenberen.presenter.brandVoucher.BrandVoucherPresenter;
import com.fenberen.ui.adapter.brandVoucher.BrandVoucherListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.view.BrandVoucherView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买品牌抵用券列表
 */
public class BuyBrandVoucherListActivity extends BaseLoadMvpActivity<BrandVoucherPresenter> implements BrandVoucherView {

    private RecyclerView recycler_coupon;
    private LinearLayout ll_coupon_no;
    private long supplierId;
    private long brandId;
    private BrandVoucherListAdapter brandVoucherListAdapter;

    @Override
    protected BrandVoucherPresenter createPresenter() {
        return new BrandVoucherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_brand);
        // The isRegistered check avoids the exception EventBus throws when the same subscriber is
        // registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        Bundle bundle = getIntent().getExtras();
        // Extras are read without a null check. Absent keys give 0 for either id.
        supplierId = bundle.getLong("supplierId");
        brandId = bundle.getLong("brandId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("购买品牌抵用券", true);
        recycler_coupon = (RecyclerView) findViewById(R.id.recycler_coupon);
        ll_coupon_no = (LinearLayout) findViewById(R.id.ll_coupon_no);
        initStateLayout();
        initRecycler();
    }

    /**
     * 品牌抵扣券 Eventbus
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        event.getWhat();
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        mvpPresenter.getListBrandVouchersData(supplierId, brandId);
    }

    private void initRecycler() {
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        brandVoucherListAdapter = new BrandVoucherListAdapter(this);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size.
        // Disabling nested scrolling leaves scroll gestures to any scrolling parent.
        recycler_coupon.setHasFixedSize(true);
        recycler_coupon.setNestedScrollingEnabled(false);
        recycler_coupon.setAdapter(brandVoucherListAdapter);
    }

    /**
     * 获取品牌抵用券列表成功
     *
     * @param list
     */
    @Override
    public void getBrandVoucherListSucceed(List<BrandVoucherData> list) {
        // A non-empty list replaces the adapter content with clear then addAll, so repeated loads
        // do not stack rows. An empty list leaves the old rows in the adapter but hides the
        // recycler behind ll_coupon_no.
        if (list.size() > 0) {
            recycler_coupon.setVisibility(View.VISIBLE);
            ll_coupon_no.setVisibility(View.GONE);
            brandVoucherListAdapter.clear();
            brandVoucherListAdapter.addAll(list);
        } else {
            ll_coupon_no.setVisibility(View.VISIBLE);
            recycler_coupon.setVisibility(View.GONE);
        }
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
    public void showLayoutError(int failCode) {
        commFailResult(failCode);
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
        // Pairs with the register call in onCreate. The check skips unregistering when
        // registration never happened, which would otherwise throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void showLayoutLoad() {
    }

}
