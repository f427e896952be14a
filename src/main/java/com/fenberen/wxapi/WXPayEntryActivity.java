/*
 * Shows and acts on the result of a WeChat payment. Each incoming intent is handed to the shared
 * HomeApp.api object, which calls back onResp. onResp reads the shared HomeApp.wxToken and uses
 * its type to choose how to report the error code: a result screen for order payments, a toast
 * followed by onBackPressed for wallet, member and voucher top-ups, a success page for type 10, or
 * a recharge screen with a countdown to the home page. onBackPressed uses the same type to close
 * the screens that led to the payment, and onDestroy clears wxToken, so wxToken must be set before
 * the payment starts and is read until this activity is destroyed.
 */
package com.fenberen.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.personal.Member;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.entity.wallet.YakoolCoinOrderInfo;
import com.fenberen.ui.activity.coupon.CouponActivity;
import com.fenberen.ui.activity.coupon.PurchaseVouchersActivity;
import com.fenberen.ui.activity.coupon.SelectCouponActivity;
import com.fenberen.ui.activity.home2.OffLineShopPayActivity;
import com.fenberen.ui.activity.home2.VideoBuyActivity;
import com.fenberen.ui.activity.order.MergeOrderPayActivity;
import com.fenberen.ui.activity.order.OrderDetailActivity;
import com.fenberen.ui.activity.order.PayEntryActivity;
import com.fenberen.ui.activity.personal.MergePaymentsListActivity;
import com.fenberen.ui.activity.personal.VipBuyActivity;
import com.fenberen.ui.activity.recharge.ElectricityRechargeActivity;
import com.fenberen.ui.activity.recharge.ElectricityRechargeReportActivity;
import com.fenberen.ui.activity.recharge.PhoneRechargeActivity;
import com.fenberen.ui.activity.recharge.PhoneRechargeReportActivity;
import com.fenberen.ui.activity.recharge.VideoRechargeReportActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.activity.submit.SingleSubmitActivity;
import com.fenberen.ui.activity.wallet.WalletPayActivity;
import com.fenberen.ui.activity.wallet.WalletRechargeActivity;
import com.fenberen.ui.activity.wallet.WalletRechargeForOthersActivity;
import com.fenberen.ui.base.SwipeBackActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

public class WXPayEntryActivity extends SwipeBackActivity implements IWXAPIEventHandler {

    @BindView(R.id.image_pay_result)
    ImageView imagePayResult;
    @BindView(R.id.text_pay_type)
    TextView textPayType;
    @BindView(R.id.text_all_order)
    RoundTextView textAllOrder;
    @BindView(R.id.text_order_detail)
    RoundTextView textOrderDetail;
    @BindView(R.id.layout_pay)
    LinearLayout layoutPay;
    @BindView(R.id.image_recharge_result)
    ImageView imageRechargeResult;
    @BindView(R.id.text_recharge_type)
    TextView textRechargeType;
    @BindView(R.id.text_dealy)
    TextView textDealy;
    @BindView(R.id.text_order_id)
    TextView textOrderId;
    @BindView(R.id.text_order_needpay)
    TextView textOrderNeedpay;
    @BindView(R.id.text_to_product)
    RoundTextView textToProduct;
    @BindView(R.id.text_vip)
    RoundTextView textVip;
    @BindView(R.id.layout_recharge)
    LinearLayout layoutRecharge;
    /**
     * Seconds for the countdown; it is decremented before each display, so the first label shows
     * 4.
     */
    private int countDown = 5;
    /**
     * Created while the activity is constructed, so it posts the countdown ticks to the main
     * thread; onDestroy removes anything still pending.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_result);
        // Binding must happen before handleIntent, because onResp writes to the bound views and
        // would find them null otherwise.
        ButterKnife.bind(this);
        initUI();
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        // Passes the intent to the shared API object with this activity as the event handler, so
        // the result the intent carries comes back through onReq or onResp.
        HomeApp.api.handleIntent(intent, this);
    }

    /**
     * Left empty; each branch of onResp sets up the toolbar and views it needs.
     */
    @Override
    protected void initUI() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the newest result when this
        // activity is reused instead of recreated. Dispatching the new intent again lets its
        // result reach onResp.
        setIntent(intent);
        handleIntent(intent);
    }

    /**
     * Requests are ignored; only responses are acted on.
     */
    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Responses of any other type are logged nowhere and leave the screen unchanged.
        if (resp.getType() == 5) {
            KLog.e("BaseResp.ErrCode=====" + resp.errCode);
            // The branch is chosen by the type stored in HomeApp.wxToken, not by anything in the
            // response, so wxToken must already be set when the response arrives.
            if (HomeApp.wxToken.getType() == 1) {//商城订单支付
                layoutPay.setVisibility(View.VISIBLE);
                layoutRecharge.setVisibility(View.GONE);
                // -1 shares the default branch, so any code other than 0, -2, -3 or -5 shows the
                // generic failure. Every non-zero code shows the fail icon; only the toolbar title
                // differs between them.
                switch (resp.errCode) {
                    case -1://通用错误及其他错误
                    default:
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -2://用户点击取消
                        initToolBar("已取消付款", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -3://发送请求失败
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -5://不支持的服务
                        initToolBar("暂不支持支付", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case 0:
                        initToolBar("付款成功", true);
                        textPayType.setText("付款完成，我们会尽快安排发货。");
                        imagePayResult.setImageResource(R.drawable.pay_success_icon);
                        break;
                }

            } else if (HomeApp.wxToken.getType() == 3) {//钱包充值
                // Any non-zero code counts as failure. Both paths leave through onBackPressed,
                // whose type-3 branch closes the recharge and pay screens.
                if (resp.errCode != 0) {
                    MyToast.showCustomCenterToast(this, "充值失败");
                    onBackPressed();
                } else {
                    MyToast.showCustomCenterToast(this, "充值成功");
                    IntentUtils.notifyUpdateWallet();
                    onBackPressed();
                }

            } else if (HomeApp.wxToken.getType() == 10) {//支付活动账单
                // A cancel (-2) finishes without a toast and sends the offline-cancel
                // notification. Any other non-zero code toasts a failure and goes back.
                switch (resp.errCode) {
                    case -2://用户点击取消

                        finish();
                        IntentUtils.notifyOfflineCancelPay();
                        break;
                    case 0:
                        MyToast.showCustomCenterToast(this, "付款成功");
                        // Success closes the offline pay screen and any WXPayEntryActivity
                        // instance before the success page is opened.
                        HomeApp.finishSingleActivityByClass(OffLineShopPayActivity.class);
                        HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
                        YakoolCoinOrderBean yakoolCoinOrderBean = new YakoolCoinOrderBean();//给页面传递支付完成页面数据
                        YakoolCoinOrderInfo info = new YakoolCoinOrderInfo();
                        // The success page receives only the voucher id and the order id copied
                        // from wxToken; no other field of the bean is set here.
                        info.setCashVoucherId(HomeApp.wxToken.getVoucherId());
                        yakoolCoinOrderBean.setYakoolCoinOrder(info);
                        yakoolCoinOrderBean.setYakoolCoinOrderId(HomeApp.wxToken.getOrderId());
                        IntentUtils.goToOrderPaySucceedActivity(this, yakoolCoinOrderBean);
                        break;
                    default:
                        MyToast.showCustomCenterToast(this, "付款失败");
                        onBackPressed();
                        break;
                }
            } else if (HomeApp.wxToken.getType() == 6) {//会员充值
                // Same toast-and-back flow as type 3. Success refreshes member data, and the
                // type-6 branch of onBackPressed closes the member purchase screens.
                if (resp.errCode != 0) {
                    MyToast.showCustomCenterToast(this, "充值失败");
                    onBackPressed();
                } else {
                    MyToast.showCustomCenterToast(this, "充值成功");
                    IntentUtils.notifyUpdateVIP();
                    onBackPressed();
                }

            } else if (HomeApp.wxToken.getType() == 4) {//兑换券充值
                // On success the voucher list is refreshed. Which screens close afterwards depends
                // on the wxToken flags checked in onBackPressed.
                if (resp.errCode != 0) {
                    MyToast.showCustomCenterToast(this, "购买失败");
                    onBackPressed();
                } else {
                    MyToast.showCustomCenterToast(this, "购买成功");
                    IntentUtils.notifyUpdateVoucher();
                    onBackPressed();
                }

            } else if (HomeApp.wxToken.getType() == 5) {//合并支付
                // Same handling as type 1, except that the order-detail button is hidden.
                layoutPay.setVisibility(View.VISIBLE);
                textOrderDetail.setVisibility(View.GONE);
                layoutRecharge.setVisibility(View.GONE);
                switch (resp.errCode) {
                    case -1://通用错误及其他错误
                    default:
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -2://用户点击取消
                        initToolBar("已取消付款", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -3://发送请求失败
                        initToolBar("付款失败", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case -5://不支持的服务
                        initToolBar("暂不支持支付", true);
                        textPayType.setText("付款失败");
                        imagePayResult.setImageResource(R.drawable.pay_fail_icon);
                        break;
                    case 0:
                        initToolBar("付款成功", true);
                        textPayType.setText("付款完成，我们会尽快安排发货。");
                        imagePayResult.setImageResource(R.drawable.pay_success_icon);
                        break;
                }

            } else {
                // Every other type, including 7, 8 and 9 that onBackPressed handles, shows the
                // recharge layout with the order id, the amount and a countdown to the home page.
                layoutPay.setVisibility(View.GONE);
                layoutRecharge.setVisibility(View.VISIBLE);
                initToolBar("会员充值", true);
                textOrderId.setText(HomeApp.wxToken.getYakoolCoinOrderId() + "");
                textOrderNeedpay.setText((HomeApp.wxToken.getTotal_amount() / 100) + "");
                // The countdown starts for failure and success alike, so either way the home page
                // opens after about six seconds unless the activity is destroyed first.
                initDealyText();
                if (resp.errCode != 0) {
                    textOrderDetail.setText("开通PIN会员");
                    textRechargeType.setText(R.string.recharge_fail);
                    imageRechargeResult.setImageResource(R.drawable.pay_fail_icon);
                } else {
                    textOrderDetail.setText("订单详情");
                    textRechargeType.setText(R.string.recharge_sucdess);
                    imageRechargeResult.setImageResource(R.drawable.pay_success_icon);
                    // On success the cached account is given member level 1 and saved before the
                    // two cart refresh notifications are sent.
                    Member member = AppUtil.getAccount();
                    member.setMemberLevel(1);
                    AppUtil.saveAccount(member);//把用户权限改为会员
                    IntentUtils.notifyUpdateCart();//刷新购物车
                    IntentUtils.notifyUpdateCart1000();
                }
            }
        }
    }

    /**
     * Posts a self-reposting one-second tick. With countDown starting at 5, the label reads 4s,
     * 3s, 2s, 1s and 0s at one through five seconds. At six seconds countDown reaches -1, the home
     * page opens and the tick stops reposting.
     */
    private void initDealyText() {
        Runnable countDownRunnable = new Runnable() {
            @Override
            public void run() {
                countDown--;
                if (countDown >= 0) {
                    textDealy.setText(countDown + "s" + "后自动跳转至首页" + "...");
                    handler.postDelayed(this, 1000);
                } else {

                    IntentUtils.redirectMain(WXPayEntryActivity.this);

                }
            }
        };
        handler.postDelayed(countDownRunnable, 1000);
    }


    /**
     * super runs first, so this activity finishes as usual. The type in wxToken then decides which
     * earlier screens to close and, for some types, which screen to open next.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (HomeApp.wxToken.getType() == 1) {

            HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
            HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
            HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
        } else if (HomeApp.wxToken.getType() == 5) {

            HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
            HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
            HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
            HomeApp.finishSingleActivityByClass(MergeOrderPayActivity.class);
        } else if (HomeApp.wxToken.getType() == 3) {
            HomeApp.finishSingleActivityByClass(WalletRechargeActivity.class);
            HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
            HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
            HomeApp.finishSingleActivityByClass(WalletRechargeForOthersActivity.class);
        } else if (HomeApp.wxToken.getType() == 4) {
            // For type 4 the wxToken flags choose between two paths. One returns to the order
            // being submitted and sends a coupon notification; the other reopens a fresh coupon
            // list.
            if (HomeApp.wxToken.isFromSubmitOrder()) {
                HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
                HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
                HomeApp.finishSingleActivityByClass(PurchaseVouchersActivity.class);
                if (HomeApp.wxToken.isFromSelectVoucher()) {
                    HomeApp.finishSingleActivityByClass(SelectCouponActivity.class);
                }
                IntentUtils.notifyCoupon("toBuy", null);
            } else {
                HomeApp.finishSingleActivityByClass(CouponActivity.class);
                HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
                HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
                HomeApp.finishSingleActivityByClass(PurchaseVouchersActivity.class);
                IntentUtils.notifyUpdateVoucher();
                // CouponActivity is finished above and started again here, so a new instance of
                // the list is shown after the purchase.
                ActivityUtil.startActivity(this, CouponActivity.class, null);
            }
        } else if (HomeApp.wxToken.getType() == 7) {//话费充值支付
            HomeApp.finishSingleActivityByClass(PhoneRechargeActivity.class);
            HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
            HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
            // Types 7, 8 and 9 each close their recharge and pay screens and then open the
            // matching report screen.
            ActivityUtil.startActivity(this, PhoneRechargeReportActivity.class, null);
        } else if (HomeApp.wxToken.getType() == 8) {//电费充值支付
            HomeApp.finishSingleActivityByClass(ElectricityRechargeActivity.class);
            HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
            HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
            ActivityUtil.startActivity(this, ElectricityRechargeReportActivity.class, null);
        } else if (HomeApp.wxToken.getType() == 9) {//视频充值支付
            HomeApp.finishSingleActivityByClass(VideoBuyActivity.class);
            HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
            HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
            ActivityUtil.startActivity(this, VideoRechargeReportActivity.class, null);
        } else if (HomeApp.wxToken.getType() == 6) {
            HomeApp.finishSingleActivityByClass(VipBuyActivity.class);
            HomeApp.finishSingleActivityByClass(WalletPayActivity.class);
            HomeApp.finishSingleActivityByClass(WXPayEntryActivity.class);
            IntentUtils.notifyUpdateVIP();
        } else if (HomeApp.wxToken.getType() == 10) {
            // Type 10 closes only the offline pay screen. Any type not listed closes nothing
            // beyond this activity.
            HomeApp.finishSingleActivityByClass(OffLineShopPayActivity.class);

        }

    }

    @Override
    protected void onDestroy() {
        // wxToken is cleared, so a later payment must set it again. Pending countdown ticks are
        // removed, so no redirect fires after this activity is gone.
        HomeApp.wxToken = null;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Handles the four result buttons wired in the binding class, switching on the clicked view's
     * id.
     */
    @OnClick({R.id.text_all_order, R.id.text_order_detail, R.id.text_to_product, R.id.text_vip})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.text_all_order: //查看全部订单
                HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
                HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
                HomeApp.finishSingleActivityByClass(MergePaymentsListActivity.class);
                HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
                IntentUtils.notifyMyOrder();
                HomeApp.finishSingleActivityByClass(PayEntryActivity.class);
                Log.d("微信", "--HomeApp.wxToken.getActivityType()-->" + HomeApp.wxToken.getActivityType());
                // With activity type 1 the button also acts as back, running the type-specific
                // cleanup in onBackPressed before the order list opens.
                if (HomeApp.wxToken.getActivityType() == 1) {
                    onBackPressed();//点击全部订单相当于点击返回
                }
                // The common-account flag is checked first, so an account with both flags set goes
                // to the 我的订单 list. With neither flag set, no order list is opened.
                if (AppUtil.getAccount().getIsBlocCommonAccount() == 1) { //对公账户
                    IntentUtils.redirectToOrderKind(WXPayEntryActivity.this, 2, "我的订单", 1);
                } else if (AppUtil.getAccount().getIsBLocAccount() == 1) {
                    IntentUtils.redirectToOrderKind(WXPayEntryActivity.this, 0, "内部订单", 0);

                }
                break;
            case R.id.text_order_detail:
                HomeApp.finishSingleActivityByClass(OrderDetailActivity.class);
                HomeApp.finishSingleActivityByClass(SingleSubmitActivity.class);
                HomeApp.finishSingleActivityByClass(CartSubmitActivity.class);
                // Opens the detail of the paid order by the id kept in wxToken; the pay entry
                // screen is closed afterwards.
                IntentUtils.redirectOrderDetail(this, HomeApp.wxToken.getPayOrderId());
                HomeApp.finishSingleActivityByClass(PayEntryActivity.class);
                break;
            case R.id.text_to_product:
                IntentUtils.redirectProductList(WXPayEntryActivity.this, "生活日用", "", 3, null);
                // This screen is finished, so going back from the product list skips the result.
                finish();
                break;
            case R.id.text_vip:
                // The member button only runs the back handling, which for type 6 closes the
                // purchase screens and refreshes member data.
                onBackPressed();
                break;
        }
    }
}
