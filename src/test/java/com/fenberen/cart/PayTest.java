/*
 * Follows payment from the pay screen to its result. It covers the Alipay, WeChat and UnionPay
 * paths, the merged payment of several orders, and the WeChat answer screen. Each path either
 * starts from the shared checkout helpers or opens its screen with the intent the app or WeChat
 * would send. It then checks the requests made and the text shown. The paths checked here end
 * either on the unpaid result or on a refusal made before any pay request.
 */
package com.fenberen.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;

import com.bdhome.bdsdk.wechat.WXToken;
import com.chinapay.mobilepayment.activity.MainActivity;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.ui.activity.order.MergeOrderPayActivity;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.fenberen.ui.activity.order.PayEntryActivity;
import com.fenberen.ui.activity.personal.MergePaymentsListActivity;
import com.fenberen.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.MallServer;

public class PayTest extends CheckoutScreens {

    @Test
    public void alipayEndsUnpaid() {
        OrderPayActivity pay = pay();
        // The order id 3001 comes from the submitted order's answer and is the id sent to Alipay
        // below.
        assertShows("订单编号： 3001", pay, R.id.tv_order_orderId);
        tap(pay, R.id.ll_pay_aliPay);
        assertEquals("支付宝支付： ¥460", text(pay, R.id.btn_pay));
        tap(pay, R.id.btn_pay);
        assertEquals("3001", request("hggProductOrderAlipay").params.get("purchaseOrderId"));
        // idle lets the Alipay call return before the test looks for the result screen.
        idle();
        PayEntryActivity result = started(pay, PayEntryActivity.class);
        assertEquals("付款失败。", text(result, R.id.text_pay_type));
    }

    @Test
    public void wechatWithoutWeChatEndsUnpaid() {
        OrderPayActivity pay = pay();
        tap(pay, R.id.ll_pay_weiChat);
        tap(pay, R.id.btn_pay);
        // The missing-app message appears as a top toast over the screen's content, and the WeChat
        // pay request is never made.
        assertEquals("您还没有安装微信", topToast(pay));
        assertNull(MallServer.last("hggWechatProductOrderPay"));
    }

    @Test
    public void payWithoutMethodIsRefused() {
        OrderPayActivity pay = pay();
        tap(pay, R.id.btn_pay);
        // With no method chosen, the button is refused the same way, and no Alipay request is
        // sent.
        assertEquals("请选择支付方式", topToast(pay));
        assertNull(MallServer.last("hggProductOrderAlipay"));
    }

    @Test
    public void mergedPaymentByUnionPayEndsUnpaid() throws Exception {
        // paymentPage 3 makes the submit open merged payment with paymentId 9001 instead of the
        // single pay screen.
        answer("submitOrderForSerachsApp20220128", "{\"error\":false,\"data\":{\"paymentPage\":3,\"paymentId\":9001}}");
        Intent intent = startedIntent(submitOrder());
        // The screen is built from the captured intent so that the controller can pause and resume
        // it later.
        ActivityController<MergeOrderPayActivity> screen = Robolectric.buildActivity(MergeOrderPayActivity.class, intent).setup();
        MergeOrderPayActivity merge = screen.get();
        assertEquals("9001", request("appMergePaymentJSON").params.get("paymentId"));
        assertEquals(2, waitForList(merge, R.id.recycle_merge_order).getAdapter().getItemCount());
        tap(merge, R.id.ll_order_merge_pay_cp);
        tap(merge, R.id.btn_pay);
        request("OrderControllerMerge");
        started(merge, MainActivity.class);
        // Pausing and resuming models the return from UnionPay's screen; only after that does the
        // screen open the result.
        screen.pause().resume();
        PayEntryActivity result = started(merge, PayEntryActivity.class);
        assertEquals("付款失败。", text(result, R.id.text_pay_type));
        // On the merged result, the order-detail link is hidden.
        assertFalse(result.findViewById(R.id.text_order_detail).isShown());
    }

    @Test
    public void ordersPaidTogetherGoToMergedPayment() {
        signIn();
        MergePaymentsListActivity list = open(MergePaymentsListActivity.class);
        request("appQueryOrdersToPayTogetherJSON");
        tap(list, R.id.btn_to_pay_merge);
        assertEquals("请选择去支付的订单！", toast());
        // Checking all asks the server for the total of both orders, 598 + 2858 = 3456.
        tap(list, R.id.item_all_checked_merge);
        request("appAchieveTotalPayJSON");
        assertShows("3456", list, R.id.text_total_price_merge);
        // without 880001 (598) the other order is paid alone, at its 2858
        tap(row(list, R.id.recycler_merge, 0));
        assertEquals("880002", request("appAchieveTotalPayJSON").params.get("orderIds"));
        assertShows("2858", list, R.id.text_total_price_merge);
        tap(list, R.id.btn_to_pay_merge);
        assertEquals("880002", request("appCreatePaymentRecordJSON").params.get("orderIds"));
        MergeOrderPayActivity merge = started(list, MergeOrderPayActivity.class);
        assertEquals("9012", request("appMergePaymentJSON").params.get("paymentId"));
        // The merged payment screen shows the total 2858 for payment 9012.
        assertEquals("¥ 2858", text(merge, R.id.tv_order_merge_toPrice));
    }

    @Test
    public void weChatCancelledAnswerShowsUnpaid() {
        // what wxPayReq keeps before it hands the order to WeChat, and what HomeApp registers on start
        HomeApp.wxToken = new WXToken();
        HomeApp.wxToken.setType(1);
        HomeApp.api = WXAPIFactory.createWXAPI(RuntimeEnvironment.getApplication(), "YOUR_WECHAT_APP_ID");
        // A cancelled response leaves the result screen showing the failure and a cancelled title.
        WXPayEntryActivity result = open(WXPayEntryActivity.class, weChatAnswer(BaseResp.ErrCode.ERR_USER_CANCEL));
        assertEquals("付款失败", text(result, R.id.text_pay_type));
        assertEquals("已取消付款", text(result, R.id.toolbar_title));
    }

    /** The intent WeChat starts the app's WXPayEntryActivity with to answer a payment. */
    private static Intent weChatAnswer(int errCode) {
        // Builds the extras WeChat puts in its answering intent: the PayResp fields, the message
        // content, the version and package, and the command type. The checksum is computed from
        // the same content, version and package values given above.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x28000000)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_wxapi_command_type", 5);
        return intent.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x28000000, "com.tencent.mm"));
    }
}
