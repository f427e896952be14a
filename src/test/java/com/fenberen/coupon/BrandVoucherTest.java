/*
 * Walks brand vouchers end to end through the app's screens against the stub MallServer. product()
 * searches for 沙发 and opens the first result's detail. brandVouchers() signs in, goes on to that
 * product's shop and its voucher list, and checks that the list was asked for with supplier 301
 * and brand 401. myVouchers() opens the member's own voucher orders. The tests cover buying,
 * paying, cancelling and using vouchers, a supplier checking them, and a brand's shop list; in
 * these tests each payment attempt ends on the 充值失败 toast.
 */
package com.fenberen.coupon;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import com.fenberen.R;
import com.fenberen.ScreenTest;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.QRScanActivity;
import com.fenberen.ui.activity.brandVoucher.*;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.fenberen.ui.activity.shop.ShopCentreActivity;
import com.fenberen.ui.activity.wallet.VipPayActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.MallServer;

/** Brand vouchers: bought from a product's shop, listed under 我的 (品牌抵用券), used, checked by the shop (去核券). */
public class BrandVoucherTest extends ScreenTest {

    /** Search, the first product's detail. */
    private static ProductDetailActivity product() {
        SearchActivity search = open(SearchActivity.class);
        type(search, R.id.et_search_text, "沙发");
        tap(search, R.id.iv_search_search);
        ProductListActivity products = next(search, ProductListActivity.class);
        // The product list's request is read before its first row is tapped.
        request("wapProductListJSON");
        tap(row(products, R.id.recycler_product_list, 0));
        ProductDetailActivity detail = next(products, ProductDetailActivity.class);
        // The detail request is read before the detail is returned, so callers see a filled
        // screen.
        request("searchsAppProductDetailJSON");
        return detail;
    }

    /** The first product's shop (商家中心), the shop's 品牌抵用券 button. */
    private static BuyBrandVoucherListActivity brandVouchers() {
        signIn();
        ProductDetailActivity detail = product();
        tap(detail, R.id.btn_to_shop);
        ShopCentreActivity shop = next(detail, ShopCentreActivity.class);
        tap(shop, R.id.btn_brand_voucher);
        BuyBrandVoucherListActivity vouchers = next(shop, BuyBrandVoucherListActivity.class);
        MallServer.Request sent = request("listBrandVouchersJSON");
        assertEquals("301", sent.params.get("supplierId"));
        assertEquals("401", sent.params.get("brandId"));
        return vouchers;
    }

    private static MyBrandVoucherListActivity myVouchers() {
        MyBrandVoucherListActivity list = tile("品牌抵用券", MyBrandVoucherListActivity.class);
        request("listYakoolCoinOrdersByOrdererIdJSON");
        return list;
    }

    @Test
    public void boughtVoucherEndsUnpaid() {
        BuyBrandVoucherListActivity vouchers = brandVouchers();
        assertEquals(2, rows(vouchers, R.id.recycler_coupon));
        assertEquals("品牌乙", text(row(vouchers, R.id.recycler_coupon, 1), R.id.tv_voucher_brand));
        // Buying from row 1 opens the purchase page, which first asks for voucher 32 without
        // isSubmit.
        tap(row(vouchers, R.id.recycler_coupon, 1).findViewById(R.id.tv_voucher_buy));
        BuyBrandVoucherActivity buy = next(vouchers, BuyBrandVoucherActivity.class);
        assertEquals("32", request("buyBrandVoucherJSON").params.get("brandVoucherId"));
        assertEquals("品牌乙", text(buy, R.id.tv_buy_brand));
        // The page shows a 4.0 deduction and 26.0 to pay, and the pay screen shows the same amount
        // as 26.00.
        assertEquals("-￥ 4.0", text(buy, R.id.tv_buy_cash));
        assertEquals("￥ 26.0", text(buy, R.id.tv_buy_needPay));
        tap(buy, R.id.tv_buy_toBuy);
        // Submitting sends buyBrandVoucherJSON again with isSubmit 1; its answer's paymentPage 0
        // leads to the pay screen.
        assertEquals("1", request("buyBrandVoucherJSON").params.get("isSubmit"));
        VipPayActivity pay = next(buy, VipPayActivity.class);
        assertEquals("26.00", text(pay, R.id.tv_wallet_pay_money));
        tap(pay, R.id.tv_wallet_payNow);
        // Paying sends order 9103 from the submit answer. idle() lets the pay result come back,
        // which here is a failure toast that also closes the pay screen.
        assertEquals("9103", request("superMemberAppAlipay").params.get("yakoolCoinOrderId"));
        idle();
        assertEquals("充值失败", toast());
        assertTrue(pay.isFinishing());
    }

    /** Paid in full (paymentPage 1), the purchase goes straight to 我的品牌券; the shops list shows where it is used. */
    @Test
    public void fullyCoveredVoucherOpensMyVouchersAndShopsList() throws Exception {
        // With paymentPage 1 in the stub answer, submitting skips the pay screen.
        answer("buyBrandVoucherJSON", data("buyBrandVoucherJSON").replace("\"paymentPage\":0", "\"paymentPage\":1"));
        BuyBrandVoucherListActivity vouchers = brandVouchers();
        // tv_voucher_shops on row 1 asks for the stores of voucher 32 and lists two addresses.
        tap(row(vouchers, R.id.recycler_coupon, 1).findViewById(R.id.tv_voucher_shops));
        BrandShopList2Activity shops = next(vouchers, BrandShopList2Activity.class);
        assertEquals("32", request("selectStoresByBrandVoucherJSON").params.get("brandVoucherId"));
        assertEquals(2, rows(shops, R.id.recycler_store_address));
        assertEquals("和平路20号", text(row(shops, R.id.recycler_store_address, 1), R.id.tv_shop_address));
        // The voucher list stays open under the shops list, so row 0 can be bought from it.
        tap(row(vouchers, R.id.recycler_coupon, 0).findViewById(R.id.tv_voucher_buy));
        BuyBrandVoucherActivity buy = next(vouchers, BuyBrandVoucherActivity.class);
        request("buyBrandVoucherJSON");
        tap(buy, R.id.tv_buy_toBuy);
        request("buyBrandVoucherJSON");
        // No pay screen here: the submit goes straight to the member's voucher list.
        next(buy, MyBrandVoucherListActivity.class);
    }

    @Test
    public void myVouchersPayUnpaidAndUsePaid() {
        MyBrandVoucherListActivity list = myVouchers();
        assertEquals(2, rows(list, R.id.recycler_details_news));
        // Row 0 is the unpaid order 9101 and shows a pay button; row 1 is the paid order 9102.
        View unpaid = row(list, R.id.recycler_details_news, 0);
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.tv_order_pay).getVisibility());
        tap(unpaid.findViewById(R.id.tv_order_pay));
        VipPayActivity pay = next(list, VipPayActivity.class);
        assertEquals("9101", text(pay, R.id.tv_wallet_pay_orderNo));
        tap(pay, R.id.tv_wallet_payNow);
        // The pay screen pays the row's own order number, 9101.
        assertEquals("9101", request("superMemberAppAlipay").params.get("yakoolCoinOrderId"));
        idle();
        assertEquals("充值失败", toast());

        // Using a paid voucher shows its name and number, and links to the same shops list as the
        // purchase, for voucher 32.
        tap(row(list, R.id.recycler_details_news, 1).findViewById(R.id.tv_order_use));
        UseBrandVoucherActivity use = next(list, UseBrandVoucherActivity.class);
        assertEquals("品牌乙抵扣券", text(use, R.id.tv_use_name));
        assertEquals("券号：9102", text(use, R.id.tv_use_orderNo));
        tap(use, R.id.tv_use_shops);
        BrandShopList2Activity shops = next(use, BrandShopList2Activity.class);
        assertEquals("32", request("selectStoresByBrandVoucherJSON").params.get("brandVoucherId"));
        assertEquals(2, rows(shops, R.id.recycler_store_address));
    }

    @Test
    public void unpaidVoucherIsCancelledAfterConfirming() {
        MyBrandVoucherListActivity list = myVouchers();
        tap(row(list, R.id.recycler_details_news, 0).findViewById(R.id.tv_order_cancel));
        // The cancel is sent only after confirmation, and the list is fetched again afterwards.
        confirm();
        assertEquals("9101", request("cancleYakoolCoinOrderJSON").params.get("yakoolCoinOrderId"));
        assertTrue(shows(list, "订单已取消"));
        request("listYakoolCoinOrdersByOrdererIdJSON");
    }

    /** A supplier (account type 3) sees 去核券: the scan needs the camera, 明细 lists the checked vouchers. */
    @Test
    public void supplierChecksVouchers() throws Exception {
        // mine("supplier") opens 我的 as a supplier, and for a supplier the 去核券 entry is shown.
        MainSearchActivity main = mine("supplier");
        View check = main.findViewById(R.id.ll_new_mine_check);
        assertTrue(check.isShown());
        tap(check);
        CheckBrandVoucherActivity checking = next(main, CheckBrandVoucherActivity.class);
        // The permissions are granted before 核券 is tapped, so the scan screen opens instead of
        // asking for them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        tap(checking, R.id.tv_check);
        // The scan screen is started with functionType 1.
        assertEquals(1, next(checking, QRScanActivity.class).getIntent().getIntExtra("functionType", 0));
        // On this screen tv_delete opens the list of checked vouchers, which shows two orders with
        // each buyer's phone.
        tap(checking, R.id.tv_delete);
        CheckVoucherListActivity checked = next(checking, CheckVoucherListActivity.class);
        request("listYakoolCoinOrdersBySupplierIdJSON");
        assertEquals(2, rows(checked, R.id.recycler_details_news));
        assertEquals("13800000002", text(row(checked, R.id.recycler_details_news, 1), R.id.tv_order_phone));
    }

    /** A product's 查看该品牌下所有线下门店 row lists the brand's shops that the product's answer names. */
    @Test
    public void brandShopsListShowsEachShop() {
        ProductDetailActivity detail = product();
        // Row 1 of the product detail list holds the brand shop entry.
        tap(row(detail, R.id.recycler_product_detail, 1).findViewById(R.id.ll_product_brandShop));
        BrandShopListActivity list = next(detail, BrandShopListActivity.class);
        assertEquals(2, rows(list, R.id.recycler_store_address));
        assertEquals("木作坊上海体验店", text(row(list, R.id.recycler_store_address, 1), R.id.tv_shop_name));
        // A shop without a phone hides the phone field.
        assertEquals(View.GONE, row(list, R.id.recycler_store_address, 1).findViewById(R.id.tv_shop_phone).getVisibility());
    }
}
