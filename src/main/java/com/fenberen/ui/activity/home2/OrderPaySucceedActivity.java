/*
 * Shows a payment success page, with a header for the amount paid and a paged list of company
 * entries below it. The order bean comes in the intent extras, and its order id and cash voucher
 * id drive the first request. When achieveYakoolCoinOrderSucceed returns the order and its
 * company, the order info is kept for the header and the first list page is requested near that
 * company's coordinates. Refresh and next page use the app-wide HomeApp coordinates instead, and
 * getDataSuccess replaces the list for loading types 1 and 2 and appends to it for 3.
 * getMemberCode sends a company id to the presenter, and the answer is shown in a dialog.
 */
package com.fenberen.ui.activity.home2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.newHome2.AchieveYakoolCoinOrderInfo;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.entity.wallet.YakoolCoinOrderInfo;
import com.fenberen.presenter.home.OrderPaySucceedPresenter;
import com.fenberen.ui.adapter.newHome2.CityBuyShopAdapter;
import com.fenberen.ui.base.PullAndMoreActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.newHome.OrderPaySucceedView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

/**
 * Description:订单支付成功页面
 */
public class OrderPaySucceedActivity extends PullAndMoreActivity<OrderPaySucceedPresenter> implements OrderPaySucceedView {
    /**
     * Set once in initData from the intent and used only by getFirstData.
     */
    String orderId;
    long voucherId;
    YakoolCoinOrderBean yakoolCoinOrderBean;
    /**
     * The header views are assigned in the header's onCreateView, so they stay null until the list
     * first lays out the header.
     */
    TextView tv_succeed_payMoney;   //付款金额
    ImageView iv_succeed_logo, iv_succeed_logo2;
    TextView tv_succeed_orderCoupon;
    LinearLayout ll_succeed_toUse;   //立即去使用布局
    private CityBuyShopAdapter cityBuyShopAdapter;
    private EasyRecyclerView recycler_pay_succeed;
    /**
     * The order details from achieveYakoolCoinOrderSucceed; null until then, which the header
     * binding checks for.
     */
    YakoolCoinOrderInfo orderInfo;

    @Override
    protected OrderPaySucceedPresenter createPresenter() {
        return new OrderPaySucceedPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_pay_succeed);
        // initData must run before getFirstData, which needs orderId and voucherId; initUI sets up
        // the state layout before showLoadLayout is called.
        initData();
        initUI();
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initData() {
        super.initData();

        Bundle bundle = getIntent().getExtras();
        // The intent must carry the bean under "yakoolCoinOrderBean", because the lines below read
        // orderId and voucherId from it.
        if (bundle.getSerializable("yakoolCoinOrderBean") != null) {
            yakoolCoinOrderBean = (YakoolCoinOrderBean) bundle.getSerializable("yakoolCoinOrderBean");
        }
        orderId = yakoolCoinOrderBean.getYakoolCoinOrderId();
        voucherId = yakoolCoinOrderBean.getYakoolCoinOrder().getCashVoucherId();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("支付成功", true);
        recycler_pay_succeed = (EasyRecyclerView) findViewById(R.id.recycler_pay_succeed);
        initStateLayout();
        setRecyclerSend();
    }

    private void setRecyclerSend() {
        setSwipeToRefresh(recycler_pay_succeed);
        recycler_pay_succeed.setRefreshListener(this);
        recycler_pay_succeed.setLayoutManager(new LinearLayoutManager(this));

        // The header is added once, before the adapter is attached, and stays above the company
        // items.
        cityBuyShopAdapter = new CityBuyShopAdapter(this, 6);
        cityBuyShopAdapter.addHeader(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                View view = LayoutInflater.from(OrderPaySucceedActivity.this).inflate(R.layout.layout_top_order_success, parent, false);

                tv_succeed_payMoney = (TextView) view.findViewById(R.id.tv_succeed_payMoney);
                tv_succeed_orderCoupon = (TextView) view.findViewById(R.id.tv_succeed_orderCoupon);
                iv_succeed_logo = view.findViewById(R.id.iv_succeed_logo);
                iv_succeed_logo2 = view.findViewById(R.id.iv_succeed_logo2);
                ImageLoader.loadOriginImage("https://images.example/bdhomeimage/html/searchs/yakool-coin-order-detail-1.png", iv_succeed_logo, OrderPaySucceedActivity.this);
                ImageLoader.loadOriginImage("https://images.example/bdhomeimage/html/searchs/yakool-coin-order-detail-2.png", iv_succeed_logo2, OrderPaySucceedActivity.this);

                ll_succeed_toUse = (LinearLayout) view.findViewById(R.id.ll_succeed_toUse);
                ll_succeed_toUse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the use-now area opens the product list through IntentUtils.
                        IntentUtils.redirectProductList(OrderPaySucceedActivity.this, "", "",
                                10, null);
                    }
                });
                return view;
            }

            @Override
            public void onBindView(View headerView) {
                // The list is laid out under the loading view, so the header can be made before
                // achieveYakoolCoinOrderSucceed sets orderInfo; the first page's clear binds it
                // again. The amount is divided by 100 for display: 12345 gives "123.45" and 1200
                // gives "12.0" before subZeroAndDot.
                if (orderInfo != null) {
                    tv_succeed_payMoney.setText("付款金额 ￥" + AppUtil.subZeroAndDot(orderInfo.getRealPayedAmount() / 100.0 + ""));
                    tv_succeed_orderCoupon.setText(AppUtil.subZeroAndDot(orderInfo.getRealPayedAmount() / 100.0 + ""));
                }

            }
        });


        initRecyclerArrayAdapter(cityBuyShopAdapter);
        recycler_pay_succeed.setAdapter(cityBuyShopAdapter);
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Only the order is fetched at first; the list itself is requested later, from
        // achieveYakoolCoinOrderSucceed.
        mvpPresenter.achieveYakoolCoinOrder(voucherId, orderId);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Refresh and next page send HomeApp's stored coordinates turned into strings by
        // concatenation, so a longitude of 116.4 goes out as "116.4". The first page uses the
        // order company's coordinates instead.
        mvpPresenter.localLivingServiceListContent2(2, HomeApp.longitude + "", HomeApp.latitude + "");
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        mvpPresenter.localLivingServiceListContent2(3, HomeApp.longitude + "", HomeApp.latitude + "");
    }

    @Override
    public void getDataSuccess(int loadingType, List<CompanyInfo> list) {
        // A refresh that returns 10 items replaces everything, and a next page of 10 after it
        // leaves 20.
        if (loadingType == 1 || loadingType == 2) {
            cityBuyShopAdapter.clear();
        }

        cityBuyShopAdapter.addAll(list);
    }

    @Override
    public void achieveYakoolCoinOrderSucceed(AchieveYakoolCoinOrderInfo achieveYakoolCoinOrderInfo) {
        // The header reads this order info when it is bound. The company's coordinates go as
        // strings straight into the first page request, with loading type 1.
        orderInfo = achieveYakoolCoinOrderInfo.getYakoolCoinOrder();
        String longitude = achieveYakoolCoinOrderInfo.getCompanyInfo().getLongitude();
        String latitude = achieveYakoolCoinOrderInfo.getCompanyInfo().getLatitude();
        mvpPresenter.localLivingServiceListContent2(1, longitude, latitude);
    }

    @Override
    public void deleteSucceed() {

    }

    @Override
    public void addMemberReceiveCompanyInfoSucceed(boolean success, String message) {
        // The dialog shows the message whether success is true or false.
        DialogUtils.showGetCodeStatedDialog(OrderPaySucceedActivity.this, message);
    }

    @Override
    public void stopRefresh() {
        recycler_pay_succeed.setRefreshing(false);
    }

    @Override
    public void loadNoMore() {
        cityBuyShopAdapter.stopMore();
    }

    @Override
    public void loadMoreFail() {
        cityBuyShopAdapter.pauseMore();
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

    }

    @Override
    public void showLayoutError(int errorCode) {
        commFailResult(errorCode);
    }

    @Override
    public void showLoad() {

    }

    @Override
    public void hideLoad() {
        dismissProgressDialog();
    }

    /**
     * A public entry point that is not called in this class; the presenter's answer arrives in
     * addMemberReceiveCompanyInfoSucceed.
     */
    public void getMemberCode(long companyId) {
        mvpPresenter.addMemberReceiveCompanyInfoJSON(companyId);
    }
}
