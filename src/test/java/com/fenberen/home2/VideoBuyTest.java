/*
 * Drives the video recharge screen, started straight from the home screen through ActivityUtil. It
 * checks the three lists (type, platform, package), the prices of the chosen package, the order
 * for account and card packages, and the poster page. video() signs in, opens home, starts the
 * screen and waits for the price, so every list and price has been filled by the package answer.
 * The one test that empties a type waits on the type adapter instead.
 */
package com.fenberen.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.home2.PosterSharingActivity;
import com.fenberen.ui.activity.home2.VideoBuyActivity;
import com.fenberen.ui.activity.wallet.WalletPayActivity;

import org.junit.Test;

import server.MallServer;

/** 视频充值 (the home top entry, which no page of the app shows yet): type, platform, package, order, poster. */
public class VideoBuyTest extends Home2Screens {

    private static VideoBuyActivity video() {
        signIn();
        MainSearchActivity main = home();
        ActivityUtil.startActivity(main, VideoBuyActivity.class, null);
        VideoBuyActivity video = next(main, VideoBuyActivity.class);
        filled(video, R.id.tv_video_price);
        return video;
    }

    @Test
    public void firstPackageOfTheFirstPlatformIsChosen() {
        VideoBuyActivity video = video();
        assertEquals(2, list(video, R.id.recycle_video_type).getAdapter().getItemCount());
        assertEquals(2, list(video, R.id.recycle_video_product).getAdapter().getItemCount());
        assertEquals(2, list(video, R.id.recycle_video_size).getAdapter().getItemCount());
        assertEquals("爱奇艺", text(row(list(video, R.id.recycle_video_product), 1), R.id.tv_video_name));
        // The first package of the first platform is preselected: price 30, less 11, leaves 19 to
        // pay.
        assertEquals("￥30", text(video, R.id.tv_video_price));
        assertEquals("￥11", text(video, R.id.tv_video_jf));
        assertEquals("￥19", text(video, R.id.tv_video_actualPayment));
        assertEquals("充值后即时到账", text(video, R.id.tv_video_attention));
        // That package is an account package, so the account field shows and the quantity row is
        // hidden.
        assertTrue(video.findViewById(R.id.ll_video_account).isShown());
        assertFalse(video.findViewById(R.id.ll_video_num).isShown());
    }

    @Test
    public void typeWithoutPlatformsLeavesTheOtherTypesToChoose() throws Exception {
        // The answer is set before the screen opens: 视频会员 has no platforms, and 兑换卡密 has one
        // package with productPrice 2500 and stockPrice 1500.
        answer("listVideoPackagesIncludeProductJSON", "{\"error\":false,\"errorMessage\":\"\",\"errorCode\":0,\"data\":{\"map\":{"
                + "\"视频会员\":[],\"兑换卡密\":[{\"packageName\":\"优酷\",\"packagePic\":\"/video/yk.png\",\"packageProductList\":"
                + "[{\"packageProductId\":4301,\"productName\":\"月卡卡密\",\"type\":20,\"productPrice\":2500,\"stockPrice\":1500}]}]}}}");
        signIn();
        MainSearchActivity main = home();
        ActivityUtil.startActivity(main, VideoBuyActivity.class, null);
        VideoBuyActivity video = next(main, VideoBuyActivity.class);
        // The price text may never fill while the first type is empty, so this waits for the
        // request and the type adapter instead of calling video().
        request("listVideoPackagesIncludeProductJSON");
        waitFor(() -> list(video, R.id.recycle_video_type).getAdapter() != null);
        assertEquals(2, list(video, R.id.recycle_video_type).getAdapter().getItemCount());
        tap(row(list(video, R.id.recycle_video_type), 1));
        // The card package shows 15, its stockPrice of 1500 in hundredths.
        assertEquals("￥15", text(video, R.id.tv_video_actualPayment));
    }

    @Test
    public void accountPackageNeedsAnAccount() {
        VideoBuyActivity video = video();
        // With no account typed, paying is refused with a toast and no order is sent.
        tap(video, R.id.tv_video_pay);
        assertEquals("请填写充值账号！", toast());
        assertNull(MallServer.last("insertYakoolCoinOrder4"));
        tap(row(list(video, R.id.recycle_video_size), 1));
        // Choosing the second package updates the amount due to 45.
        assertEquals("￥45", text(video, R.id.tv_video_actualPayment));
        tap(video, R.id.ll_video_select_qq);
        type(video, R.id.tv_video_account, "123456789");
        tap(video, R.id.tv_video_pay);
        MallServer.Request order = request("insertYakoolCoinOrder4");
        assertEquals("4102", order.params.get("packageProductId"));
        assertEquals("123456789", order.params.get("telephone"));
        // telephone carries the typed account, and kind 20 is sent with it.
        assertEquals("20", order.params.get("kind"));
        // The wallet page shows the package's amount due, 45.
        assertEquals("¥ 45", text(next(video, WalletPayActivity.class), R.id.tv_wallet_pay_money));
    }

    @Test
    public void cardPackageIsOrderedByQuantity() {
        VideoBuyActivity video = video();
        tap(row(list(video, R.id.recycle_video_type), 1));
        assertEquals(1, list(video, R.id.recycle_video_product).getAdapter().getItemCount());
        // The second type holds one platform, a card package, so the quantity row shows in place
        // of the account field.
        assertTrue(video.findViewById(R.id.ll_video_num).isShown());
        tap(video, R.id.btn_num_plus);
        tap(video, R.id.btn_num_plus);
        tap(video, R.id.btn_num_minus);
        // Starting from 1, two increments and one decrement give 2.
        assertEquals("2", text(video, R.id.text_edit_num));
        tap(video, R.id.tv_video_pay);
        MallServer.Request order = request("insertYakoolCoinOrder4");
        assertEquals("4301", order.params.get("packageProductId"));
        assertEquals("2", order.params.get("num"));
        // The wallet page shows 2 × 15 = 30, the quantity times the card's price.
        assertEquals("¥ 30", text(next(video, WalletPayActivity.class), R.id.tv_wallet_pay_money));
    }

    @Test
    public void videoPosterIsShared() {
        VideoBuyActivity video = video();
        // The toolbar's right action opens the poster page titled for video.
        tap(video, R.id.tv_right1);
        PosterSharingActivity poster = next(video, PosterSharingActivity.class);
        assertEquals("视频海报", text(poster, R.id.toolbar_title));
        assertEquals("视频会员低至六折", text(poster, R.id.tv_poster_title));
        assertTrue(poster.findViewById(R.id.tv_poster_text4).isShown());
    }
}
