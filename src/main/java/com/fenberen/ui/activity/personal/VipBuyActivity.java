/*
 * Runs the VIP purchase screen, which loads purchasable cards and then creates an order for the
 * chosen one. onCreate binds the views, shows the loading layout, sets up a horizontal list and
 * asks the presenter for card data. The presenter answers through the VipBuyView callbacks:
 * getVoucherRechargeSucceed keeps the first daily card as the default, and
 * getCreateYakoolCoinOrderSuccessed opens the payment-method screen. A buy click needs the
 * agreement box ticked, then orders either the card set through getSelectAdapterData or, if none
 * is set, the default. A WalletEvent whose what is 1 reloads the card data.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherRechargeBean;
import com.fenberen.entity.coupon.VouchersDailyBean;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.event.WalletEvent;
import com.fenberen.presenter.personal.VipBuyPresenter;
import com.fenberen.ui.adapter.personal.VipCardSelectListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.VipBuyView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 购买会员页面
 */
public class VipBuyActivity extends BaseLoadMvpActivity<VipBuyPresenter> implements VipBuyView, View.OnClickListener {

    VipCardSelectListAdapter vipCardSelectListAdapter;
    /**
     * vouchersDailyBean is the card set through getSelectAdapterData, and vouchersDailyBeanFirst
     * is the first daily card from the last response; buying prefers the former whenever it is
     * non-null.
     */
    VouchersDailyBean vouchersDailyBean, vouchersDailyBeanFirst;

    private RecyclerView rv_vip_buy;
    private CheckBox checkbox_vip;
    private TextView tv_vipBuy_agreement, tv_vipBuy_toBuy;


    @Override
    protected VipBuyPresenter createPresenter() {
        return new VipBuyPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_buy);
        initUI();
        // The load layout is shown before the request, and the presenter later switches it through
        // showLayoutContent, showLayoutEmpty or showLayoutError.
        showLoadLayout();
        initRecycleAdapter();
        getFirstData();
    }

    /**
     * Called on the main thread; only what == 1 reloads the cards, and any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        if (event.getWhat() == 1) {
            getFirstData();
        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Every load, first or event-driven, passes 50 to the same presenter request.
        mvpPresenter.getVipCardData(50);
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("购买惠呱呱会员", true);
        initStateLayout();
        rv_vip_buy = (RecyclerView) findViewById(R.id.rv_vip_buy);
        checkbox_vip = (CheckBox) findViewById(R.id.checkbox_vip);
        tv_vipBuy_agreement = (TextView) findViewById(R.id.tv_vipBuy_agreement);
        tv_vipBuy_toBuy = (TextView) findViewById(R.id.tv_vipBuy_toBuy);

        tv_vipBuy_agreement.setOnClickListener(this);
        tv_vipBuy_toBuy.setOnClickListener(this);
    }

    /**
     * 初始化列表布局
     */
    public void initRecycleAdapter() {
        // Horizontal orientation makes the cards scroll sideways in one row.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        layoutManager.setInitialPrefetchItemCount(2);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        rv_vip_buy.setLayoutManager(layoutManager);

    }

    /**
     * 获取选择的卡片数据
     *
     * @param vouchersDailyBean 卡片数据
     */
    public void getSelectAdapterData(VouchersDailyBean vouchersDailyBean) {
        // Each call replaces the earlier selection; passing null makes the next purchase fall back
        // to vouchersDailyBeanFirst.
        this.vouchersDailyBean = vouchersDailyBean;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_vipBuy_agreement:
                IntentUtils.redirectWebView(this, "https://m.shop.example/html/wap-sqzcxy.html", "惠呱呱购买服务协议", true, 3, false);
                break;
            case R.id.tv_vipBuy_toBuy:
                // An unticked agreement box only shows a toast; no request or dialog is started.
                if (!checkbox_vip.isChecked()) {
                    MyToast.showCustomCenterToast(this, "请先阅读惠呱呱购买服务协议并同意");
                } else {
                    // With no card known yet, for example before the first response or after an
                    // empty daily list, the click does nothing and no dialog appears.
                    if (vouchersDailyBean == null && vouchersDailyBeanFirst == null) {
                        break;
                    }
                    // The progress dialog opens before the order request and is closed through
                    // hideLoad.
                    showLoad();
                    if (vouchersDailyBean == null) {
                        mvpPresenter.getInsertYakoolCoinOrderData(vouchersDailyBeanFirst.getVoucherType(),
                                vouchersDailyBeanFirst.getVoucherRechargeId(), null, 1);
                    } else {
                        mvpPresenter.getInsertYakoolCoinOrderData(vouchersDailyBean.getVoucherType(),
                                vouchersDailyBean.getVoucherRechargeId(), null, 1);
                    }
                }

                break;
        }
    }

    @Override
    public void getVoucherRechargeSucceed(VoucherRechargeBean s) {
        s.getDaily().size();
        // An empty daily list leaves vouchersDailyBeanFirst unchanged, so a default from an
        // earlier load stays in use.
        if (s.getDaily().size() > 0) {
            vouchersDailyBeanFirst = s.getDaily().get(0);
        }
    }

    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean bean) {
        IntentUtils.toVIPPayWay(this,bean);
    }

    /**
     * Left empty because onCreate already shows the load layout itself.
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
}
