/*
 * Shows the user's coupon wallet, with two coupon tabs, a third static panel, a points balance,
 * and points income and expense lists. onCreate registers with EventBus, builds the views, shows
 * the loading layout and asks the presenter for page 0 of type 41 coupons plus both points record
 * lists. The presenter answers through the CouponView callbacks, which fill the coupon adapter,
 * the balance text and the two points adapters. voucherType is shared state: tab clicks set it
 * before requesting, and the list callback and the post-gift refresh read it. Gifting a coupon
 * takes two calls in order: sendCouponActivityPop stores the coupon, then sendCouponMvp sends it.
 */
package com.fenberen.ui.activity.cash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.event.WalletEvent;
import com.fenberen.presenter.coupon.CouponPresenter;
import com.fenberen.ui.activity.wallet.IntegralMoreIncomeListActivity;
import com.fenberen.ui.activity.wallet.IntegralMoreOutListActivity;
import com.fenberen.ui.adapter.cash.MyCashListAdapter;
import com.fenberen.ui.adapter.wallet.IntegralInAdapter;
import com.fenberen.ui.adapter.wallet.IntegralOutAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.IntentUtils;
import com.fenberen.view.CouponView;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCashListActivity extends BaseLoadMvpActivity<CouponPresenter> implements CouponView, View.OnClickListener {

    private EasyRecyclerView recycler_coupon;
    private MyCashListAdapter myCashListAdapter;
    /**
     * Starts at 41 to match the first tab, which is highlighted and loaded at startup. Tab clicks
     * change it, and getCouponListSucceed and the refresh after a gift read it.
     */
    private long voucherType = 41l;
    private TextView tv_coupon_1,tv_coupon_2,tv_coupon_3;
    /**
     * Set by sendCouponActivityPop and read by sendCouponMvp, so the popup step must run first.
     */
    CouponData couponData;
    private LinearLayout ll_package_3;
    private ImageView iv_package;
    private TextView tv_integral_balance;
    private RecyclerView recycle_integral_benefit,recycle_integral_expend;
    private TextView tv_integral_more1,tv_integral_more2;
    private IntegralInAdapter integralInAdapter;
    private IntegralOutAdapter integralOutAdapter;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_package);
        // The guard avoids registering twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initUI();

        // The loading layout stays up until the presenter calls showLayoutContent, showLayoutEmpty
        // or showLayoutError.
        showLoadLayout();
        getFirstData();
    }

    @Override
    protected void initUI() {
        super.initUI();
        initToolBar("我的券包", true);
        initStateLayout();

        recycler_coupon = findViewById(R.id.recycler_coupon);
        tv_coupon_1 = findViewById(R.id.tv_coupon_1);
        tv_coupon_2 = findViewById(R.id.tv_coupon_2);
        tv_coupon_3 = findViewById(R.id.tv_coupon_3);
        ll_package_3 = findViewById(R.id.ll_package_3);
        iv_package = findViewById(R.id.iv_package);
        // Loads a fixed remote image into the wallet header.
        ImageLoader.loadAvatarImage("https://images.example/images//html/searchs/youhuiquan-icon.jpg", iv_package, this);
        initRecycler();

        tv_coupon_1.setOnClickListener(this);
        tv_coupon_2.setOnClickListener(this);
        tv_coupon_3.setOnClickListener(this);

        tv_integral_balance = findViewById(R.id.tv_integral_balance);
        recycle_integral_benefit = findViewById(R.id.recycle_integral_benefit);
        recycle_integral_expend = findViewById(R.id.recycle_integral_expend);
        tv_integral_more1 = findViewById(R.id.tv_integral_more1);
        tv_integral_more2 = findViewById(R.id.tv_integral_more2);
        initRecyclerRecord();
        initRecyclerIntegralOut();
        tv_integral_more1.setOnClickListener(this);
        tv_integral_more2.setOnClickListener(this);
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
    public void onClick(View view) {
        // The first two tabs hide the static panel, show the coupon list and request page 0 of
        // their type. The third tab only swaps visibility and sends no request. Each case marks
        // its own tab with the bg_red6_5 and red700 style and resets the other two tabs to
        // bg_red1_5 and white.
        switch (view.getId()) {
            case R.id.tv_coupon_1:
                ll_package_3.setVisibility(View.GONE);
                recycler_coupon.setVisibility(View.VISIBLE);
                tv_coupon_1.setBackground(getDrawable(R.drawable.bg_red6_5));
                tv_coupon_1.setTextColor(getColor(R.color.red700));
                tv_coupon_2.setBackground(getDrawable(R.drawable.bg_red1_5));
                tv_coupon_2.setTextColor(getColor(R.color.white));
                tv_coupon_3.setBackground(getDrawable(R.drawable.bg_red1_5));
                tv_coupon_3.setTextColor(getColor(R.color.white));
                // voucherType must be set before the request, because getCouponListSucceed reads
                // it when the response arrives. For example, a click on tab 2 sets 42, and the
                // adapter then receives 42.
                voucherType = 41l;
                showProgressDialog();
                mvpPresenter.getMyCouponData(0, voucherType);
                break;
            case R.id.tv_coupon_2:
                ll_package_3.setVisibility(View.GONE);
                recycler_coupon.setVisibility(View.VISIBLE);
                tv_coupon_2.setBackground(getDrawable(R.drawable.bg_red6_5));
                tv_coupon_2.setTextColor(getColor(R.color.red700));
                tv_coupon_3.setBackground(getDrawable(R.drawable.bg_red1_5));
                tv_coupon_3.setTextColor(getColor(R.color.white));
                tv_coupon_1.setBackground(getDrawable(R.drawable.bg_red1_5));
                tv_coupon_1.setTextColor(getColor(R.color.white));
                voucherType = 42l;
                showProgressDialog();
                mvpPresenter.getMyCouponData(0, voucherType);
                break;
            case R.id.tv_coupon_3:
                // voucherType keeps its last value here, so a later gift refresh reloads whichever
                // coupon tab was selected before.
                ll_package_3.setVisibility(View.VISIBLE);
                recycler_coupon.setVisibility(View.GONE);
                tv_coupon_3.setBackground(getDrawable(R.drawable.bg_red6_5));
                tv_coupon_3.setTextColor(getColor(R.color.red700));

                tv_coupon_2.setBackground(getDrawable(R.drawable.bg_red1_5));
                tv_coupon_2.setTextColor(getColor(R.color.white));
                tv_coupon_1.setBackground(getDrawable(R.drawable.bg_red1_5));
                tv_coupon_1.setTextColor(getColor(R.color.white));
                break;
            case R.id.tv_integral_more1:
                ActivityUtil.startActivity(this, IntegralMoreIncomeListActivity.class, null);
                break;
            case R.id.tv_integral_more2:
                ActivityUtil.startActivity(this, IntegralMoreOutListActivity.class, null);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent event) {
        switch (event.getWhat()) {

        }
    }

    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Makes three separate requests, each handled by its own callback: coupons of type 41,
        // which equals voucherType's starting value, then points income, then points expenses.
        mvpPresenter.getMyCouponData(0, 41l);
        mvpPresenter.getMyIntegerateInJSON();
        mvpPresenter.getMyIntegerateOutJSON();
    }

    private void initRecycler() {
        recycler_coupon.setLayoutManager(new LinearLayoutManager(this));
        myCashListAdapter = new MyCashListAdapter(this);
        // Appends a static view_nomore footer after the items. onBindView has nothing to fill
        // because the footer carries no data.
        myCashListAdapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                return LayoutInflater.from(MyCashListActivity.this).inflate(R.layout.view_nomore, parent, false);
            }

            @Override
            public void onBindView(View headerView) {

            }
        });

        recycler_coupon.setAdapter(myCashListAdapter);
    }

    @Override
    public void getCouponListSucceed(List<CouponData> couponDataList) {
        // A non-empty result shows the list and hides the static panel for type 41 or 42. An empty
        // result only clears the adapter and leaves visibility as it was. Either way, the adapter
        // then receives the current voucherType.
        if (couponDataList.size() > 0) {
            if (voucherType == 41l) {
                ll_package_3.setVisibility(View.GONE);
                recycler_coupon.setVisibility(View.VISIBLE);
            } else if (voucherType == 42l) {
                ll_package_3.setVisibility(View.GONE);
                recycler_coupon.setVisibility(View.VISIBLE);
            }
            // Because of the clear, each page 0 response replaces the list rather than appending
            // to it.
            myCashListAdapter.clear();
            myCashListAdapter.addAll(couponDataList);
        } else {
            myCashListAdapter.clear();
        }
        myCashListAdapter.setVoucherType(voucherType);
    }

    @Override
    public void giveFriendVoucherByTelephoneSucceed(final boolean isRefresh, String message) {
        IntentUtils.notifyHasLogin();
        // Shows the server's message in a confirm dialog. Confirming closes the dialog and, when
        // isRefresh is true, reloads page 0 of the current voucherType so the gifted coupon's new
        // state shows.
        DialogUtils.ShowConfirmActionDialog(this, message, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.closeConfirmActionDialog();
                if (isRefresh) {
                    mvpPresenter.getMyCouponData(0, voucherType);
                }
            }
        });
    }

    /**
     * Saves the coupon chosen for gifting so that sendCouponMvp can use its voucher id, then opens
     * the gift popup.
     */
    public void sendCouponActivityPop(CouponData couponDatatemp) {
        this.couponData = couponDatatemp;
        DialogUtils.sendActivityCouponPopWindow(this, false, null);
    }

    /**
     * Shows a progress dialog and sends the stored coupon's voucher id with the phone number. The
     * result comes back in giveFriendVoucherByTelephoneSucceed.
     */
    public void sendCouponMvp(String phone) {
        showProgressDialog("正在转赠中...");
        mvpPresenter.giveFriendVoucherByTelephone(couponData.getVoucherId(), phone);
    }

    @Override
    public void getMySearchIntegralInJSONSucceed(IntegralInfo integralInfo) {
        if(AppUtil.checkObjectIsNotNull(integralInfo)){
            // Checks whether the serialized JSON contains a myScore key. By default fastjson
            // leaves out fields whose value is null, so a null score shows "0", while a score of
            // 120 shows "120".
            if(JSON.toJSONString(integralInfo).contains("myScore")){
                tv_integral_balance.setText(""+integralInfo.getMyScore());
            }else{
                tv_integral_balance.setText("0");
            }
            // A non-empty record list is made visible and replaces the adapter's contents. An
            // empty one hides the list. This code assumes the nested record data and its list are
            // present whenever integralInfo is not null.
            if(integralInfo.getOrderVoucherUsedRecordData().getData().size() > 0){
                recycle_integral_benefit.setVisibility(View.VISIBLE);
                integralInAdapter.clear();
                integralInAdapter.addAll(integralInfo.getOrderVoucherUsedRecordData().getData());
            }else{
                recycle_integral_benefit.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getMySearchIntegralOutJSONSucceed(IntegralInfo integralInfo) {
        if(AppUtil.checkObjectIsNotNull(integralInfo)){
            // Same pattern as the income callback, but for the expense list, and it leaves the
            // balance text alone.
            if(integralInfo.getOrderVoucherUsedRecordData().getData().size() > 0){
                recycle_integral_expend.setVisibility(View.VISIBLE);
                integralOutAdapter.clear();
                integralOutAdapter.addAll(integralInfo.getOrderVoucherUsedRecordData().getData());
            }else{
                recycle_integral_expend.setVisibility(View.GONE);
            }
        }
    }

    /** --------------------------------------- 展示加载的状态 -------------------------------------- **/

    @Override
    public void showLayoutContent() {
        // These overrides map the presenter's view states onto the base activity's state layouts
        // and progress dialog.
        showContentLayout();
    }

    @Override
    public void showLayoutEmpty() {
        showEmptyLayout();
    }

    @Override
    public void showLayoutError(int code) {
        // Passes the error code to the base class, which decides how the failure is shown.
        commFailResult(code);
    }

    @Override
    public void showLoad() {
        // Loading is shown only through a progress dialog with a fixed label. showLayoutLoad
        // leaves the state layout as it is.
        showProgressDialog("加载中...");
    }

    @Override
    public void showLayoutLoad() {
    }

    @Override
    public void hideLoad() {
        // Closes the dialog opened by showLoad, a tab click or sendCouponMvp.
        dismissProgressDialog();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the guarded registration in onCreate, so the destroyed activity no longer
        // receives WalletEvent posts.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

}
