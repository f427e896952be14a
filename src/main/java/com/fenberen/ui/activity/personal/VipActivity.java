/*
 * Shows the user's membership status and sells membership cards. Loading runs in a chain:
 * getSuperMemberData fills name, avatar, banner, expiry text and purchase records, then requests
 * the card list. That callback builds a horizontal card list, picks its first card as the default
 * and labels the buy button. getSelectAdapterData records another chosen card. Buying needs the
 * agreement toggle on; it asks the presenter to create an order, and the result opens the payment
 * screen. A WalletEvent with what == 3, or a pull-to-refresh, reloads the data.
 */
package com.fenberen.ui.activity.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.VoucherRechargeBean;
import com.fenberen.entity.coupon.VouchersDailyBean;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.personal.SuperVipData;
import com.fenberen.entity.personal.VipRecordData;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.event.WalletEvent;
import com.fenberen.presenter.personal.VipPresenter;
import com.fenberen.ui.adapter.personal.VipCardSelectListAdapter;
import com.fenberen.ui.base.BaseLoadMvpActivity;
import com.fenberen.ui.widget.ResizableImageView;
import com.fenberen.ui.widget.product.VipTipsPopWindow;
import com.fenberen.utils.DialogUtils;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.VipView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipActivity extends BaseLoadMvpActivity<VipPresenter> implements VipView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Agreement toggle state; tv_vip_toBuy places an order only while this is true, and it resets
     * to false whenever initUI runs.
     */
    private boolean isAgree = false;
    private CircleImageView image_vip_avatar;
    private RelativeLayout item_vip_avatar;
    private TextView tv_vip_vipAccount;
    private TextView tv_vip_endTime;
    private ResizableImageView riv_vip_pics;
    private SwipeRefreshLayout srl;
    private RecyclerView rv_vip_buy;
    private ImageView iv_choose;
    private TextView tv_vip_agreement;
    private TextView tv_vip_toBuy;
    private ImageView iv_vip_back;
    private TextView tv_vip_record;
    private LinearLayoutCompat ll_vip_tips;
    private TextView tv_vip_rechargeTitle;
    private ImageView iv_vip_tips;

    /**
     * Starts as an empty object and is replaced only when a response carries a member.
     */
    Member member = new Member();
    List<VipRecordData> vipRecordList = new ArrayList<>();
    VipCardSelectListAdapter vipCardSelectListAdapter;

    /**
     * vouchersDailyBean is the card passed to getSelectAdapterData, and vouchersDailyBeanFirst is
     * the first card of the latest list. A purchase uses vouchersDailyBean when set and falls back
     * to the first card.
     */
    VouchersDailyBean vouchersDailyBean;
    VouchersDailyBean vouchersDailyBeanFirst;
    /**
     * Expiry text from the member data; empty means the button offers "开通", otherwise "续费". It
     * stays null until the first member response, and both card-label methods call isEmpty() on
     * it.
     */
    String endTime;
    /**
     * Contents for the tips pop-up; it stays null until a card with recharge content is seen.
     */
    private List<String> tipsList;

    VipTipsPopWindow tipsPopWindow;


    @Override
    protected VipPresenter createPresenter() {
        return new VipPresenter(this, this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vip);

        // The guard is needed because onResume registers too, and EventBus throws if the same
        // subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        // initUI must run first: the adapter setup and refresh setup use views that it looks up.
        initUI();
        showLoadLayout();
        initRecycleAdapter();
        getFirstData();
        setSwipeRefreshLayout();
    }

    private void setSwipeRefreshLayout() {
        srl.setProgressBackgroundColorSchemeResource(android.R.color.white);//设置下拉刷新控件的背景色
        srl.setColorSchemeResources(R.color.colorAccent);//设置滑动时进度条颜色
        srl.setOnRefreshListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(WalletEvent walletEvent) {
        // Only what == 3 triggers a reload; any other wallet event is ignored here.
        if (walletEvent.getWhat() == 3) {
            //刷新数据
            getFirstData();
        }
    }


    @Override
    protected void initUI() {
        super.initUI();
        initStateLayout();
        image_vip_avatar = findViewById(R.id.image_vip_avatar);
        item_vip_avatar = findViewById(R.id.item_vip_avatar);
        tv_vip_vipAccount = findViewById(R.id.tv_vip_vipAccount);
        tv_vip_endTime = findViewById(R.id.tv_vip_endTime);
        riv_vip_pics = findViewById(R.id.riv_vip_pics);
        srl = findViewById(R.id.srl);
        rv_vip_buy = findViewById(R.id.rv_vip_buy);
        iv_choose = findViewById(R.id.iv_choose);
        tv_vip_agreement = findViewById(R.id.tv_vip_agreement);
        tv_vip_toBuy = findViewById(R.id.tv_vip_toBuy);
        iv_vip_back = findViewById(R.id.iv_vip_back);
        tv_vip_record = findViewById(R.id.tv_vip_record);
        ll_vip_tips = findViewById(R.id.ll_vip_tips);
        tv_vip_rechargeTitle = findViewById(R.id.tv_vip_rechargeTitle);
        iv_vip_tips = findViewById(R.id.iv_vip_tips);

        iv_vip_back.setOnClickListener(this);
        tv_vip_record.setOnClickListener(this);
        tv_vip_agreement.setOnClickListener(this);
        tv_vip_toBuy.setOnClickListener(this);
        iv_vip_tips.setOnClickListener(this);
        ll_vip_tips.setOnClickListener(this);
        iv_choose.setOnClickListener(this);
        isAgree = false;
    }

    public void initRecycleAdapter() {
        // Cards scroll sideways; the adapter is attached later, in getVoucherRechargeSucceed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linearLayoutManager.setInitialPrefetchItemCount(2);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        rv_vip_buy.setLayoutManager(linearLayoutManager);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_vip_tips:
            case R.id.ll_vip_tips:
                // tipsList may still be null here if no card with recharge content has loaded.
                tipsPopWindow = DialogUtils.showVipTipsPopWindow(this, tipsList);
                break;
            case R.id.tv_vip_record:
                // Passes the records from the last load that returned a non-empty list.
                IntentUtils.goToVIPRecord(this, vipRecordList);
                break;
            case R.id.iv_choose:
                if (isAgree) {
                    iv_choose.setBackgroundResource(R.drawable.vip_choose_no);
                    isAgree = false;
                } else {
                    iv_choose.setBackgroundResource(R.drawable.vip_choose_yes);
                    isAgree = true;
                }
                break;
            case R.id.tv_vip_agreement:
                IntentUtils.redirectWebView(VipActivity.this, "https://m.shop.example/w_helpSQ.html?isHeadHidden=1", "示例商城购买服务协议", false, 3, false);
                break;
            case R.id.tv_vip_toBuy:
                if (isAgree) {
                    showLoad();
                    // With neither a chosen nor a first card, the dialog is shown and dismissed at
                    // once and no order is requested.
                    if (vouchersDailyBean == null && vouchersDailyBeanFirst == null) {
                        hideLoad();
                    } else if (vouchersDailyBean == null) {
                        mvpPresenter.getInsertYakoolCoinOrderData(vouchersDailyBeanFirst.getVoucherType(), vouchersDailyBeanFirst.getVoucherRechargeId(), null, 1);
                    } else {
                        mvpPresenter.getInsertYakoolCoinOrderData(vouchersDailyBean.getVoucherType(), vouchersDailyBean.getVoucherRechargeId(), null, 1);
                    }
                } else {
                    MyToast.showCustomCenterToast(VipActivity.this, "请先阅读示例商城购买服务协议并同意");
                }
                break;
            case R.id.iv_vip_back:
                onBackPressed();
                break;
        }
    }


    @Override
    protected void getFirstData() {
        super.getFirstData();
        // Runs the base-class first-load step, then starts the member-data request that begins the
        // load chain.
        mvpPresenter.getSuperMemberData();
    }

    @Override
    public void getSuperMemberDataSucceed(SuperVipData superVipData) {
        srl.setRefreshing(false);
        if (superVipData.getMember() != null) {
            member = superVipData.getMember();
            if (member.getCustomerName() != null) {
                String name = member.getCustomerName();
                if (name.equals("")) {
                    name = "匿名";
                }
                tv_vip_vipAccount.setText(name);
            } else {
                tv_vip_vipAccount.setText("匿名");
            }

            if (superVipData.getSupermanRights() != null && !superVipData.getSupermanRights().isEmpty())
                ImageLoader.loadOriginImage(ImageUtil.spliceOriginImageUrl(superVipData.getSupermanRights() + "?v=" + Math.random()), riv_vip_pics, this);
            if (!TextUtils.isEmpty(member.getPortrait())) {
                ImageLoader.loadAvatarImage(ImageUtil.spliceHomeProductImageUrl(member.getPortrait()) + "?v=" + Math.random(), image_vip_avatar, this);
            }
        }
        // Records are replaced only when the response has at least one, so an empty list keeps the
        // earlier records.
        if (superVipData.getYakoolCoinOrderList().size() > 0) {
            vipRecordList = superVipData.getYakoolCoinOrderList();
        }
        // Stored before the card request below, so the card callbacks can choose between "开通" and
        // "续费".
        endTime = superVipData.getFailureTimestampStr();

        if (!superVipData.getFailureTimestampStr().isEmpty()) {
            tv_vip_endTime.setText(superVipData.getFailureTimestampStr());
            tv_vip_endTime.setVisibility(View.VISIBLE);
        } else {
            tv_vip_endTime.setVisibility(View.GONE);
        }
        mvpPresenter.getVipCardData(50);
    }


    /**
     * Stores the chosen card and relabels the button. The activity amount is used when non-empty,
     * otherwise the pay amount. For example, pay "198", activity "" and no expiry gives
     * "支付198元开通"; activity "168" with an expiry gives "支付168元续费".
     */
    public void getSelectAdapterData(VouchersDailyBean vouchersDailyBean) {
        this.vouchersDailyBean = vouchersDailyBean;
        if (vouchersDailyBean.getRechargeContent() != null) {
            ll_vip_tips.setVisibility(View.VISIBLE);
            tv_vip_rechargeTitle.setText(vouchersDailyBean.getRechargeContent().getTitle());
        } else {
            ll_vip_tips.setVisibility(View.GONE);
        }
        if (vouchersDailyBean.getActivityAmountString().equals("")) {
            if (endTime.isEmpty()) {
                tv_vip_toBuy.setText("支付" + vouchersDailyBean.getPayAmountString() + "元开通");
            } else {
                tv_vip_toBuy.setText("支付" + vouchersDailyBean.getPayAmountString() + "元续费");
            }
        } else {
            if (endTime.isEmpty()) {
                tv_vip_toBuy.setText("支付" + vouchersDailyBean.getActivityAmountString() + "元开通");
            } else {
                tv_vip_toBuy.setText("支付" + vouchersDailyBean.getActivityAmountString() + "元续费");
            }

        }

        // tipsList is replaced only when the card has recharge content; otherwise it keeps the
        // previous card's tips while the tips row is hidden.
        if (vouchersDailyBean.getRechargeContent() != null)
            tipsList = vouchersDailyBean.getRechargeContent().getContent();
    }


    @Override
    public void getVoucherRechargeSucceed(VoucherRechargeBean voucherRechargeBean) {
        if (voucherRechargeBean.getDaily().size() > 0) {
            vipCardSelectListAdapter = new VipCardSelectListAdapter(this, voucherRechargeBean.getDaily(), 0L);
            rv_vip_buy.setAdapter(vipCardSelectListAdapter);
        }
        // An empty card list leaves the adapter, default card and button label as they were.
        if (voucherRechargeBean.getDaily().size() > 0) {
            vouchersDailyBeanFirst = voucherRechargeBean.getDaily().get(0);

            if (vouchersDailyBeanFirst.getRechargeContent() != null)
                tipsList = vouchersDailyBeanFirst.getRechargeContent().getContent();
            if (vouchersDailyBeanFirst.getRechargeContent() != null) {
                ll_vip_tips.setVisibility(View.VISIBLE);
                tv_vip_rechargeTitle.setText(vouchersDailyBeanFirst.getRechargeContent().getTitle());
            } else {
                ll_vip_tips.setVisibility(View.GONE);
            }
            if (vouchersDailyBeanFirst.getActivityAmountString().equals("")) {
                if (endTime.isEmpty()) {
                    tv_vip_toBuy.setText("支付" + vouchersDailyBeanFirst.getPayAmountString() + "元开通");
                } else {
                    tv_vip_toBuy.setText("支付" + vouchersDailyBeanFirst.getPayAmountString() + "元续费");
                }
            } else {
                if (endTime.isEmpty()) {
                    tv_vip_toBuy.setText("支付" + vouchersDailyBeanFirst.getActivityAmountString() + "元开通");
                } else {
                    tv_vip_toBuy.setText("支付" + vouchersDailyBeanFirst.getActivityAmountString() + "元续费");
                }

            }
        }

    }

    @Override
    public void showLayoutLoad() {

    }

    @Override
    public void getCreateYakoolCoinOrderSuccessed(YakoolCoinOrderBean yakoolCoinOrderBean) {
        // The created order is handed to the payment-method screen; the progress dialog opened by
        // showLoad is not closed here.
        IntentUtils.toVIPPayWay(this, yakoolCoinOrderBean);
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
        // Error codes are passed to the base class's shared failure handling.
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
    protected void onResume() {
        super.onResume();
        // Re-registers if the subscriber was dropped, using the same guard as onCreate.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters so events are no longer delivered to a destroyed activity; the pop-window
        // reference is cleared as well.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
        tipsPopWindow = null;
    }

    @Override
    public void onRefresh() {
        // Calls the presenter directly rather than getFirstData, so the base-class first-load step
        // is skipped. The spinner is cleared only in getSuperMemberDataSucceed.
        mvpPresenter.getSuperMemberData();
    }
}
