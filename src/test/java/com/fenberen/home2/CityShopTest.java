/*
 * Follows a shop from the city list into CityShopDetailsActivity and on into
 * CityProductsDetailsActivity, checking the requests each screen sends and what it shows. The
 * helpers chain: shop() opens the first shop of cityList(), and product() opens the first good of
 * that shop. Each waits until a text field is filled, so later reads see loaded data. Further
 * tests cover the dial intent, the picture preview, buying, the product's other shops, the tag
 * screens (QR codes and order write-off from a scan result) and poster sharing, where prices such
 * as 2800 show as 28.
 */
package com.fenberen.home2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.fenberen.R;
import com.fenberen.ui.activity.QRScanActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.activity.home2.CityBuyListActivity;
import com.fenberen.ui.activity.home2.CityProductsDetailsActivity;
import com.fenberen.ui.activity.home2.CityShopDetailsActivity;
import com.fenberen.ui.activity.home2.MyShopQRCodeActivity;
import com.fenberen.ui.activity.home2.OrderCancellationActivity;
import com.fenberen.ui.activity.home2.PosterSharingActivity;
import com.fenberen.ui.activity.home2.PublicShopListActivity;
import com.fenberen.ui.activity.other.PicturePreviewActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.MallServer;

/** A local shop from the city list: its page, goods, product detail, tags, order write-off and poster. */
public class CityShopTest extends Home2Screens {

    /**
     * Opens the first shop of a fresh city list.
     */
    private static CityShopDetailsActivity shop() {
        return shop(cityList(), 0);
    }

    /**
     * Taps the shop row at position and returns the detail screen only once its discount line has
     * text.
     */
    private static CityShopDetailsActivity shop(CityBuyListActivity list, int position) {
        tap(row(list, R.id.recycler_product, position));
        CityShopDetailsActivity shop = next(list, CityShopDetailsActivity.class);
        filled(shop, R.id.tv_shopProduct_discount);
        return shop;
    }

    private static CityProductsDetailsActivity product() {
        return product(shop(), 0);
    }

    /**
     * Taps the good at position on the shop page and returns the product screen only once the
     * product name is filled.
     */
    private static CityProductsDetailsActivity product(CityShopDetailsActivity shop, int position) {
        tap(row(shop, R.id.recycle_shop_goods, position));
        CityProductsDetailsActivity detail = next(shop, CityProductsDetailsActivity.class);
        filled(detail, R.id.tv_shopProduct_goodName);
        return detail;
    }

    @Test
    public void shopRowOpensTheShopWithItsGoods() {
        CityBuyListActivity list = cityList();
        CityShopDetailsActivity shop = shop(list, 0);
        assertEquals("501", MallServer.last("localLivingServiceShop").params.get("companyInfoId"));
        assertEquals("501", MallServer.last("localLivingServiceShopProducts").params.get("companyInfoId"));
        assertEquals("湖畔咖啡", text(shop, R.id.tv_shop_name));
        assertEquals("营业中", text(shop, R.id.tv_shop_state));
        // The opening hours show as two ranges joined by a space.
        assertEquals("09:00-12:00 14:00-22:00", text(shop, R.id.tv_shop_time));
        // A shop discount of 8.5 shows here as 门店优惠后再打8.5折, the same figure the list showed as
        // 8.5折.
        assertEquals("门店优惠后再打8.5折", text(shop, R.id.tv_shopProduct_discount));
        assertEquals(4, rows(shop, R.id.recycle_shop_tags));
        assertEquals(2, rows(shop, R.id.recycle_shop_goods));
        assertEquals("美式咖啡", text(row(shop, R.id.recycle_shop_goods, 0), R.id.tv_shopGoods_name));
        assertEquals("22元", text(row(shop, R.id.recycle_shop_goods, 0), R.id.tv_shopGoods_jfPrice));
        tap(shop, R.id.ll_shop_call);
        // The call button starts a dial intent, not a call, with the shop's number as a tel: URI.
        Intent dial = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:057188880001", dial.getDataString());
        // the second shop shows its own name, goods and discount
        CityShopDetailsActivity second = shop(list, 1);
        // The same list opens the second shop, and last() now reads the products request for 502.
        assertEquals("502", MallServer.last("localLivingServiceShopProducts").params.get("companyInfoId"));
        assertEquals("老街火锅", text(second, R.id.tv_shop_name));
        assertEquals("门店优惠后再打9折", text(second, R.id.tv_shopProduct_discount));
        assertEquals("双人火锅套餐", text(row(second, R.id.recycle_shop_goods, 0), R.id.tv_shopGoods_name));
    }

    @Test
    public void aShopPictureOpensItsPreviewWhenAnotherHasNoPath() throws Exception {
        // The products answer gets a null path in place of the second shop picture; the first
        // banner image must still open PicturePreviewActivity.
        answer("localLivingServiceShopProducts", data("localLivingServiceShopProducts").replace("\"/shop/501b.jpg\"", "null"));
        CityShopDetailsActivity shop = shop();
        tap(shop.banner_shop.findViewById(R.id.image_banner_item));
        assertEquals(PicturePreviewActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void productRowShowsTheProductWithItsPackage() {
        CityShopDetailsActivity shop = shop();
        CityProductsDetailsActivity detail = product(shop, 0);
        assertEquals("601", MallServer.last("localLivingServiceProductDetail").params.get("productId"));
        assertEquals("美式咖啡", text(detail, R.id.tv_shopProduct_goodName));
        assertEquals("28元", text(detail, R.id.tv_shopProduct_price));
        assertEquals("22元", text(detail, R.id.tv_shopProduct_jfPrice));
        // 券可抵6元 matches the gap between the 28元 price and the 22元 member price.
        assertEquals("券可抵6元", text(detail, R.id.tv_shopProduct_jfky));
        assertEquals("3家店铺适用", text(detail, R.id.tv_shopProduct_appropriateNum));
        assertEquals("· 购买后90天内有效", text(detail, R.id.tv_shopProduct_info2));
        // one group with its item
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.recycle_package)).getAdapter().getItemCount());
        // Collecting sends the product id 601 as collection.targetObjectId and shows the success
        // toast.
        tap(detail, R.id.iv_goods_collect);
        assertEquals("601", request("addCollectionWapSearchsJSON").params.get("collection.targetObjectId"));
        assertEquals("收藏成功", toast());
        // the shop's second product shows its own name and price
        CityProductsDetailsActivity second = product(shop, 1);
        assertEquals("602", MallServer.last("localLivingServiceProductDetail").params.get("productId"));
        assertEquals("提拉米苏", text(second, R.id.tv_shopProduct_goodName));
        assertEquals("36元", text(second, R.id.tv_shopProduct_price));
    }

    @Test
    public void detailWithoutItsProductStillShowsTheShop() throws Exception {
        // The detail answer carries only the shop and companyInfoNum 1, with no product fields.
        // The screen must still show the shop name, the area joined to the address (西湖区 + 北山路18号 →
        // 西湖区北山路18号) and 1家店铺适用.
        answer("localLivingServiceProductDetail", "{\"error\":false,\"errorMessage\":\"\",\"errorCode\":0,\"data\":"
                + "{\"companyInfoNum\":1,\"productOfGroupShowType\":0,\"companyInfo\":{\"memberId\":501,"
                + "\"companyName\":\"湖畔咖啡\",\"distanceStr\":\"1.2km\",\"area\":\"西湖区\",\"addressDetail\":\"北山路18号\"}}}");
        CityShopDetailsActivity shop = shop();
        tap(row(shop, R.id.recycle_shop_goods, 0));
        CityProductsDetailsActivity detail = next(shop, CityProductsDetailsActivity.class);
        // This waits on the shop count rather than the product name, which this answer does not
        // carry.
        filled(detail, R.id.tv_shopProduct_appropriateNum);
        assertEquals("湖畔咖啡", text(detail, R.id.tv_shopProduct_shopName2));
        assertEquals("西湖区北山路18号", text(detail, R.id.tv_shopProduct_address));
        assertEquals("1家店铺适用", text(detail, R.id.tv_shopProduct_appropriateNum));
    }

    @Test
    public void buyingTheProductGoesToOrderConfirmation() {
        CityProductsDetailsActivity detail = product();
        tap(detail, R.id.tv_shopProduct_toPAy);
        // Buying puts the item in the cart as a direct buy (isDirectBuy 1) and then confirms the
        // order. CartSubmitActivity starts after that answer, so the next started activity is
        // polled for.
        assertEquals("1", request("searchsAppPutInCartJSON").params.get("isDirectBuy"));
        request("confirmOrderSearchsForApp20220128");
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(CartSubmitActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void otherShopsOfTheProductAreListed() {
        CityProductsDetailsActivity detail = product();
        tap(detail, R.id.tv_shopProduct_appropriateNum);
        PublicShopListActivity shops = next(detail, PublicShopListActivity.class);
        MallServer.Request sent = request("localLivingServiceProductInMember");
        waitFor(() -> rows(shops, R.id.recyclerview) == 3);
        assertEquals("601", sent.params.get("productId"));
        // The other-shops query carries the product id and a coordinate pair, here longitude
        // 120.15 and latitude 30.26.
        assertEquals("120.15", sent.params.get("longitude"));
        assertEquals("30.26", sent.params.get("latitude"));
        assertEquals("湖畔咖啡(湖滨店)", text(row(shops, R.id.recyclerview, 1), R.id.tv_shop_shopName));
    }

    @Test
    public void shopTagsOpenTheShopCodes() {
        CityShopDetailsActivity shop = shop();
        // Tag 0 opens 我的二维码 with a share button, tag 1 opens 我的收款码 without one, tag 2 opens the
        // write-off screen and tag 3 opens nothing.
        tap(row(shop, R.id.recycle_shop_tags, 0).findViewById(R.id.tv_shop_tags));
        MyShopQRCodeActivity code = next(shop, MyShopQRCodeActivity.class);
        assertEquals("我的二维码", text(code, R.id.toolbar_title));
        // The code is drawn into a bitmap, so the image view holds a BitmapDrawable.
        assertTrue(((ImageView) code.findViewById(R.id.iv_shopCode_qr)).getDrawable() instanceof BitmapDrawable);
        assertTrue(code.findViewById(R.id.tv_shopCode_share).isShown());
        tap(row(shop, R.id.recycle_shop_tags, 1).findViewById(R.id.tv_shop_tags));
        code = next(shop, MyShopQRCodeActivity.class);
        assertEquals("我的收款码", text(code, R.id.toolbar_title));
        assertFalse(code.findViewById(R.id.tv_shopCode_share).isShown());
        // a plain label opens nothing
        tap(row(shop, R.id.recycle_shop_tags, 3).findViewById(R.id.tv_shop_tags));
        assertEquals(null, shadowOf(shop).getNextStartedActivity());
    }

    @Test
    public void writeOffTagListsRecordsAndWritesOffAScannedOrder() {
        CityShopDetailsActivity shop = shop();
        tap(row(shop, R.id.recycle_shop_tags, 2).findViewById(R.id.tv_shop_tags));
        OrderCancellationActivity writeOff = next(shop, OrderCancellationActivity.class);
        request("supplierWriteOffOrder");
        // The second tab shows the write-off records; they arrive asynchronously, so at least two
        // rows are awaited.
        tap(writeOff, R.id.ll_cancellation_2);
        assertTrue(writeOff.findViewById(R.id.recycle_cancellation).isShown());
        waitFor(() -> rows(writeOff, R.id.recycle_cancellation) >= 2);
        assertEquals("订单号：88001", text(row(writeOff, R.id.recycle_cancellation, 0), R.id.tv_cancellation_orderNum));
        assertEquals("提拉米苏 x2", text(row(writeOff, R.id.recycle_cancellation, 1), R.id.tv_cancellation_content));

        // Camera and storage permissions are granted first, so the scan button goes straight to
        // the scanner without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(writeOff, R.id.ll_cancellation_1);
        tap(writeOff, R.id.ll_cancellation_scan);
        // The scanner is started for a result with functionType 2. The result fed back holds the
        // order key under purchaseOrder, and the write-off request sends that key as uniqueKey.
        Intent scan = shadowOf(writeOff).getNextStartedActivityForResult().intent;
        assertEquals(QRScanActivity.class.getName(), scan.getComponent().getClassName());
        assertEquals(2, scan.getIntExtra("functionType", 0));
        shadowOf(writeOff).receiveResult(scan, 0, new Intent().putExtra("purchaseOrder", "uk-88003"));
        assertEquals("uk-88003", request("localLivingServiceWriteOffOrder").params.get("uniqueKey"));
        assertEquals("核销成功", toast());
    }

    @Test
    public void shopPosterIsSharedFromTheShopPage() {
        CityShopDetailsActivity shop = shop();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(shop, R.id.tv_shop_share);
        // the board lists WeChat, then the poster and the link
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        // Item 1 of the share board opens the shop poster, which shows the shop's name and phone.
        PosterSharingActivity poster = next(shop, PosterSharingActivity.class);
        assertEquals("店铺海报", text(poster, R.id.toolbar_title));
        assertEquals("湖畔咖啡", text(poster, R.id.tv_poster_title));
        assertEquals("057188880001", text(poster, R.id.tv_poster_text2));
        assertNotNull(((ImageView) poster.findViewById(R.id.iv_poster_qr)).getDrawable());
    }

    /**
     * Takes the same share path from the product page; only write storage is granted here.
     */
    private static PosterSharingActivity productPoster() {
        CityProductsDetailsActivity detail = product();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(detail, R.id.tv_goods_share);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        idle();
        return next(detail, PosterSharingActivity.class);
    }

    @Test
    public void productPosterIsSharedFromTheProductPage() {
        PosterSharingActivity poster = productPoster();
        assertEquals("商品海报", text(poster, R.id.toolbar_title));
        assertEquals("美式咖啡", text(poster, R.id.tv_poster_text1));
        // The member price shows as a bare 22, and the list price (productPrice 2800) as ￥ 28.
        assertEquals("22", text(poster, R.id.tv_poster_price));
        assertEquals("￥ 28", text(poster, R.id.tv_poster_price2));
    }

    @Test
    public void productPosterPromotionPriceKeepsItsFen() throws Exception {
        // Adding promoteSales 2 and promotionPrice 1950 makes the poster show the promotion price:
        // 1950 / 100 = 19.5, with the fraction kept.
        answer("localLivingServiceProductDetail", data("localLivingServiceProductDetail")
                .replace("\"productPrice\":2800,", "\"productPrice\":2800,\"promoteSales\":2,\"promotionPrice\":1950,"));
        assertEquals("19.5", text(productPoster(), R.id.tv_poster_price));
    }
}
