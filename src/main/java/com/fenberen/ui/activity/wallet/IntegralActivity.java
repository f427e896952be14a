/*
 * Shows a score balance plus two short record lists, one fed by the presenter's "in" request and
 * one by its "out" request, with links to the full income and expense screens and to the exchange
 * zone. onCreate builds the views and adapters in initUI, switches to the loading layout, then
 * getFirstData issues both presenter requests. The presenter reports back through the IntegralView
 * callbacks. Each success callback fills only its own list, so either list can be shown or hidden
 * without touching the other; only the "in" callback updates the balance text.
 */
package com.fenberen.ui.activity.wallet;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.presenter.wallet.IntegralPresenter;
import com.fenberen.ui.activity.home2.ExchangeZoneActivity;
import com.fenberen.ui.adapter.wallet.IntegralInAdapter;
import com.fenberen.ui.adapter.wallet.IntegralOutAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.view.IntegralView;

//我的优惠券
public class IntegralActivity extends BaseLoadMvpActivity<IntegralPresenter> implements IntegralView, View.OnClickListener {

    private TextView tv_integral_balance, tv_integral_more1, tv_integral_more2;
    private ImageView iv_integral_pic;
    private RecyclerView recycle_integral_benefit, recycle_integral_expend;
    /**
     * Both adapters are created once in initUI and kept; the success callbacks clear and refill
     * them instead of replacing them.
     */
    private IntegralInAdapter integralInAdapter;
    private IntegralOutAdapter integralOutAdapter;
    private LinearLayout ll_integral_exchange;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because initUI looks up every view by id in it.
        setContentView(R.layout.activity_integral);

        initUI();
        // The loading layout is shown before the requests start, so it covers the screen until a
        // showLayout callback switches it.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected IntegralPresenter createPresenter() {
        return new IntegralPresenter(this, this);
    }

    @Override
    protected void initUI() {
        super.initUI();

        initToolBar("我的优惠券", true);
        tv_integral_balance = (TextView) findViewById(R.id.tv_integral_balance);
        iv_integral_pic = (ImageView) findViewById(R.id.iv_integral_pic);
        recycle_integral_benefit = (RecyclerView) findViewById(R.id.recycle_integral_benefit);
        recycle_integral_expend = (RecyclerView) findViewById(R.id.recycle_integral_expend);
        tv_integral_more1 = (TextView) findViewById(R.id.tv_integral_more1);
        tv_integral_more2 = (TextView) findViewById(R.id.tv_integral_more2);
        ll_integral_exchange = (LinearLayout) findViewById(R.id.ll_integral_exchange);

        // The header picture always comes from a fixed remote address, not from the presenter's
        // data.
        ImageLoader.loadOriginImage("https://images.shop.example/image/html/searchs/duihuan01.png",iv_integral_pic,this);
        initStateLayout();

        initRecyclerRecord();

        initRecyclerIntegralOut();

        tv_integral_more1.setOnClickListener(this);
        tv_integral_more2.setOnClickListener(this);
        ll_integral_exchange.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // A tap that DoubleClickUtil reports as a fast repeat is dropped, so one quick double tap
        // opens only one screen.
        if (DoubleClickUtil.isFastDoubleClick())
            return;
        switch (v.getId()) {
            case R.id.tv_integral_more1:
                // No extras are passed; each target screen requests its own data.
                ActivityUtil.startActivity(this, IntegralMoreIncomeListActivity.class, null);
                break;
            case R.id.tv_integral_more2:
                ActivityUtil.startActivity(this, IntegralMoreOutListActivity.class, null);
                break;
            case R.id.ll_integral_exchange:
                ActivityUtil.startActivity(this, ExchangeZoneActivity.class, null);
                break;
        }
    }

    private void initRecyclerRecord() {
        recycle_integral_benefit.setLayoutManager(new LinearLayoutManager(this));
        integralInAdapter = new IntegralInAdapter(this);
        recycle_integral_benefit.setAdapter(integralInAdapter);
    }

    private void initRecyclerIntegralOut() {
        recycle_integral_expend.setLayoutManager(new LinearLayoutManager(this));
        integralOutAdapter = new IntegralOutAdapter(this);
        recycle_integral_expend.setAdapter(integralOutAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();

        // The two requests are issued back to back and answered by separate callbacks below.
        mvpPresenter.getMyIntegerateInJSON();
        mvpPresenter.getMyIntegerateOutJSON();
    }

    @Override
    public void getMySearchIntegralInJSONSucceed(IntegralInfo info) {
        // A null info leaves the whole screen untouched, balance included.
        if (AppUtil.checkObjectIsNotNull(info)) {
            tv_integral_balance.setText(info.getMyScore());

            // Only info itself is null-checked; the nested record data and its list must be
            // non-null or this line throws.
            if (info.getOrderVoucherUsedRecordData().getData().size() > 0) {
                recycle_integral_benefit.setVisibility(View.VISIBLE);
                // Clearing first makes a repeat callback replace the rows instead of appending a
                // second copy.
                integralInAdapter.clear();
                integralInAdapter.addAll(info.getOrderVoucherUsedRecordData().getData());
            } else {
                recycle_integral_benefit.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Left empty because onCreate already shows the loading layout directly.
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
    public void showLayoutError(int netFlag) {
        commFailResult(netFlag);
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
    public void getMySearchIntegralOutJSONSucceed(IntegralInfo info) {
        if (AppUtil.checkObjectIsNotNull(info)) {
            // The expense list reads the same nested record data as the income callback and has
            // the same non-null precondition.
            if (info.getOrderVoucherUsedRecordData().getData().size() > 0) {
                recycle_integral_expend.setVisibility(View.VISIBLE);
                integralOutAdapter.clear();
                integralOutAdapter.addAll(info.getOrderVoucherUsedRecordData().getData());
            } else {
                recycle_integral_expend.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
