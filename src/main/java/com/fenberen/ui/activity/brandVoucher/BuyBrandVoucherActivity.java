/*
 * Lets the user buy one brand voucher. It first loads and shows a price summary, then repeats the
 * same presenter call from the buy button to start the purchase. getListBrandVouchersData serves
 * both steps, which are told apart by its second argument: null for the summary and 1 for buying.
 * The same value returns as type in getDataSucceed. On the purchase reply, paymentPage decides
 * between opening the user's voucher list and handing the reply to the payment flow.
 */
package com.fenberen.ui.activity.brandVoucher;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.fenberen.presenter.brandVoucher.BuyBrandVoucherPresenter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.BuyBrandVoucherView;

/**
 * 买品牌抵扣券
 */
public class BuyBrandVoucherActivity extends BaseLoadMvpActivity<BuyBrandVoucherPresenter> implements BuyBrandVoucherView {

    private long brandVoucherId;
    private TextView tv_buy_brand, tv_buy_activity, tv_buy_orderPrice, tv_buy_cash, tv_buy_needPay, tv_buy_toBuy;
    private LinearLayout ll_buy_cash;

    @Override
    protected BuyBrandVoucherPresenter createPresenter() {
        return new BuyBrandVoucherPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_brand_voucher);
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();
        // Extras are read without a null check, so the launching intent must carry a bundle. A
        // missing key gives id 0.
        brandVoucherId = getIntent().getExtras().getLong("brandVoucherId");
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("购买品牌抵扣券", true);
        tv_buy_brand = (TextView) findViewById(R.id.tv_buy_brand);
        tv_buy_activity = (TextView) findViewById(R.id.tv_buy_activity);
        tv_buy_orderPrice = (TextView) findViewById(R.id.tv_buy_orderPrice);
        tv_buy_cash = (TextView) findViewById(R.id.tv_buy_cash);
        tv_buy_needPay = (TextView) findViewById(R.id.tv_buy_needPay);
        tv_buy_toBuy = (TextView) findViewById(R.id.tv_buy_toBuy);
        ll_buy_cash = (LinearLayout) findViewById(R.id.ll_buy_cash);
        initStateLayout();

        tv_buy_toBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showProgressDialog("加载中...");
                // Type 1 marks this request as the purchase, so its reply takes the else branch in
                // getDataSucceed and not the label-filling branch.
                mvpPresenter.getListBrandVouchersData(brandVoucherId, 1);
            }
        });
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // A null type asks only for the summary shown on the labels.
        mvpPresenter.getListBrandVouchersData(brandVoucherId, null);
    }

    /**
     * 获取数据成功
     *
     * @param type
     * @param info
     */
    @Override
    public void getDataSucceed(Integer type, BuyBrandVoucherDetailsInfo info) {
        if (type == null) {
            tv_buy_brand.setText("" + info.getBrandVoucher().getBrandName());
            tv_buy_activity.setText("" + info.getBrandVoucher().getBrandVoucherContent());
            tv_buy_orderPrice.setText("￥ " + info.getBrandVoucher().getPriceToBePaid());
            tv_buy_needPay.setText("￥ " + info.getNeedPayAmount());
            // The discount row appears only for a positive free amount, for example 5 shows "-￥
            // 5". Zero or less hides it with GONE, so it takes no space in the layout.
            if (info.getFreeMoney() > 0) {
                ll_buy_cash.setVisibility(View.VISIBLE);
                tv_buy_cash.setText("-￥ " + info.getFreeMoney());
            } else {
                ll_buy_cash.setVisibility(View.GONE);
            }
        } else {
            // Either branch leaves this screen open, since finish is not called after starting the
            // next one.
            if (info.getPaymentPage() == 1) {
                ActivityUtil.startActivity(this, MyBrandVoucherListActivity.class, null);
            } else {
                IntentUtils.toVIPPayWay(this, info);
            }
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
    public void showLayoutLoad() {
    }
}
