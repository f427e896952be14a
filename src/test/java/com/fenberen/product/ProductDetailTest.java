/*
 * Tests the product list and the product detail screen against canned answers. The shared base's
 * detail() and searchList() open the screens. chooseLongerTable opens the SKU dialog from the cart
 * button and picks the second size. The tests read the detail's rows and follow its links, follow
 * and unfollow the shop, and put a SKU in the cart. They also rebuild the spec list from a
 * replaced answer, check a preview index, collect the product and share its link. Finally they
 * check the refusals for a signed-out user, a sold-out option and an empty quantity.
 */
package com.fenberen.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.ui.activity.brandVoucher.BuyBrandVoucherListActivity;
import com.fenberen.ui.activity.home2.BrandOEMAListActivity;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.other.PicturePreviewActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.fenberen.ui.activity.product.StoreAddressListActivity;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import server.MallServer;

/** 商品列表 from the search screen and 商品详情 from the list: its rows, SKU choice into the cart, collecting. */
public class ProductDetailTest extends ProductScreens {

    /**
     * The spec list alternates a title row and an options row, so row 2 is the size title and row
     * 3 its options. Child 1 is the second size; with the default colour this reads 已选原木色 1.6米 and
     * selects minutia 5002.
     */
    private static Dialog chooseLongerTable(ProductDetailActivity detail) {
        tap(detail, R.id.btn_add_cart);
        Dialog sku = ShadowDialog.getLatestDialog();
        RecyclerView specs = (RecyclerView) sku.findViewById(R.id.recycler_sku);
        assertEquals("尺寸 : ", text(row(specs, 2), R.id.text_minutia_title));
        tap(((ViewGroup) row(specs, 3).findViewById(R.id.radio_minutia_item)).getChildAt(1));
        return sku;
    }

    @Test
    public void searchShowsTheProductsFound() {
        ProductListActivity list = searchList();
        // The search keyword is sent as k.
        assertEquals("沙发", MallServer.last("wapProductListJSON").params.get("k"));
        RecyclerView recycler = ((EasyRecyclerView) list.findViewById(R.id.recycler_product_list)).getRecyclerView();
        assertTrue(recycler.getAdapter().getItemCount() > 1);
        assertEquals("包邮 北欧布艺沙发", text(row(recycler, 0), R.id.text_product_name));
    }

    @Test
    public void detailShowsPicturesCommentAndPackages() {
        ProductDetailActivity detail = detail();
        request("wap_listCommentJSON");
        request("listPackageByProductIdForApp");
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.recycler_product_detail);
        // The first child of row 0 is the picture pager, with three pages for the canned product.
        ViewPager pictures = (ViewPager) ((ViewGroup) row(rows, 0)).getChildAt(0);
        assertEquals(3, pictures.getAdapter().getCount());
        assertEquals("包邮 北欧布艺沙发", text(row(rows, 1), R.id.text_product_name));
        assertEquals("¥ 1999", text(row(rows, 1), R.id.text_product_unmemberprice));
        assertEquals("王**", text(row(rows, 2), R.id.text_comment_name));
        // The section title counts the product's packages in parentheses.
        assertEquals("组合套餐（2）", text(row(rows, 3), R.id.text_section_title));
    }

    @Test
    public void aSecondProductShowsItsOwnNameAndPrice() {
        // detail(1) opens the second list row, product 504, and its package request carries that
        // id.
        ProductDetailActivity detail = detail(1);
        assertEquals("504", request("listPackageByProductIdForApp").params.get("productId"));
        View info = row(detail, R.id.recycler_product_detail, 1);
        assertEquals("真皮转角沙发", text(info, R.id.text_product_name));
        assertEquals("¥ 4999", text(info, R.id.text_product_unmemberprice));
        assertEquals("开通会员本单再省400元", text(info, R.id.tv_nonMemberFreeMoneyStr));
        // it is in no package, unlike the first
        assertEquals(View.GONE, row(detail, R.id.recycler_product_detail, 3).getVisibility());
        tap(detail, R.id.btn_add_cart);
        View sku = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The SKU dialog's price text starts with a space before the yuan sign, unlike the row's ¥
        // 4999.
        assertEquals(" ¥ 4999", text(sku, R.id.text_sku_unmemberprice));
    }

    @Test
    public void detailRowsShowTheAnswerAndOpenTheirScreens() {
        ProductDetailActivity detail = detail();
        View info = row(detail, R.id.recycler_product_detail, 1);
        assertEquals("源头工厂", text(info, R.id.tv_factory_name));
        // The info row lists two brand vouchers.
        assertEquals(2, rows(info, R.id.recyclerView_product_brandVoucher));
        assertEquals("开通会员本单再省200元", text(info, R.id.tv_nonMemberFreeMoneyStr));
        assertEquals("发货地址  江苏常州", text(info, R.id.tv_product_sendAddress));
        // Each link opens its screen with an id from the detail answer: activity 7 for the
        // factory, supplier 301 for the vouchers, and the store list for other locations.
        tap(info.findViewById(R.id.ll_factory));
        next(detail, BrandOEMAListActivity.class);
        assertEquals("7", request("listActivitiesBySupplierJSON").params.get("activityIds"));
        tap(info.findViewById(R.id.tv_product_brandVoucher_buy));
        next(detail, BuyBrandVoucherListActivity.class);
        assertEquals("301", request("listBrandVouchersJSON").params.get("supplierId"));
        tap(info.findViewById(R.id.ll_product_locationOthers));
        StoreAddressListActivity stores = next(detail, StoreAddressListActivity.class);
        assertEquals("上海徐汇区漕溪北路200号", text(row(stores, R.id.recycler_store_address, 1), R.id.text_warehouse_address));
    }

    @Test
    public void voucherRowListsTheVouchersAndCloses() {
        ProductDetailActivity detail = detail();
        // Tapped by its text 券后价 ¥ , the voucher row opens a dialog listing two vouchers, and 关闭
        // dismisses it.
        tap(row(detail, R.id.recycler_product_detail, 1), "券后价 ¥ ");
        Dialog vouchers = ShadowDialog.getLatestDialog();
        RecyclerView list = (RecyclerView) vouchers.findViewById(R.id.recycler_shop_voucher);
        assertEquals(2, rows(list));
        assertEquals("满减券", text(row(list, 0), R.id.tv_dialog_voucherType2));
        assertEquals("优惠：￥30", text(row(list, 1), R.id.tv_dialog_amount));
        tap(vouchers.getWindow().getDecorView(), "关闭");
        assertFalse(vouchers.isShowing());
    }

    @Test
    public void shopIsFollowedAndUnfollowed() {
        signIn();
        ProductDetailActivity detail = detail();
        // Opening the detail checks the follow state with isDel 0. Clearing the requests
        // afterwards makes the next read of that same name the unfollow, not this check.
        assertEquals("0", request("wapshopListCommonLabelJson").params.get("isDel"));
        MallServer.clearRequests();
        tap(row(detail, R.id.recycler_product_detail, 1).findViewById(R.id.tv_product_followShop));
        // Following sends shop 301 as targetObjectId along with supplierId 501, and the label
        // changes to 已收藏店铺. A second tap sends isDel 1 for the same target and restores the label.
        MallServer.Request follow = request("wapaddCollectionShopByFeeJSON");
        assertEquals("301", follow.params.get("targetObjectId"));
        assertEquals("501", follow.params.get("supplierId"));
        assertEquals("已收藏店铺", text(row(detail, R.id.recycler_product_detail, 1), R.id.tv_product_followShop));
        tap(row(detail, R.id.recycler_product_detail, 1).findViewById(R.id.tv_product_followShop));
        MallServer.Request unfollow = request("wapshopListCommonLabelJson");
        assertEquals("1", unfollow.params.get("isDel"));
        assertEquals("301", unfollow.params.get("targetObjectId"));
        assertEquals("收藏店铺", text(row(detail, R.id.recycler_product_detail, 1), R.id.tv_product_followShop));
    }

    @Test
    public void aChosenSkuGoesIntoTheCart() {
        signIn();
        ProductDetailActivity detail = detail();
        Dialog sku = chooseLongerTable(detail);
        assertEquals("已选原木色 1.6米", text(sku.getWindow().getDecorView(), R.id.text_sku_minutia));
        // Adding to the cart sends minutia 5002 with the default quantity, 1.
        tap(sku.findViewById(R.id.tv_sku_add_cart));
        MallServer.Request put = request("searchsAppPutInCartJSON");
        assertEquals("5002", put.params.get("minutiaId"));
        assertEquals("1", put.params.get("productNum"));
        assertEquals("加入购物车成功", toast());
    }

    @Test
    public void eachSpecKeepsItsOwnOptionsAfterAChoice() throws Exception {
        // The answer has six specs and two minutias that differ only in size. After 1.6米 is
        // chosen, each title and first option must still belong to its own spec: colour in rows 0
        // and 1, and 产地 in rows 10 and 11.
        answer("searchsAppListProductMinutiasJSON", "{\"error\":false,\"errorCode\":0,\"data\":{\"_productMinutia\":{"
                + "\"颜色\":[{\"101\":\"原木色\"},{\"102\":\"胡桃色\"}],\"尺寸\":[{\"201\":\"1.4米\"},{\"202\":\"1.6米\"}],"
                + "\"材质\":[{\"301\":\"实木\"}],\"款式\":[{\"401\":\"简约\"}],\"包装\":[{\"501\":\"整装\"}],\"产地\":[{\"601\":\"国产\"}]},"
                + "\"minutias\":{\"5001\":{\"productMinutiaId\":5001,\"productId\":1001,\"sku\":\"101;201;301;401;501;601\",\"virtualNum\":12,\"price\":1299},"
                + "\"5002\":{\"productMinutiaId\":5002,\"productId\":1001,\"sku\":\"101;202;301;401;501;601\",\"virtualNum\":5,\"price\":1499}}}}");
        ProductDetailActivity detail = detail();
        tap(detail, R.id.btn_add_cart);
        RecyclerView specs = (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recycler_sku);
        tap(((ViewGroup) row(specs, 3).findViewById(R.id.radio_minutia_item)).getChildAt(1));
        assertEquals("颜色 : ", text(row(specs, 0), R.id.text_minutia_title));
        assertEquals("原木色", ((TextView) ((ViewGroup) row(specs, 1).findViewById(R.id.radio_minutia_item)).getChildAt(0)).getText().toString());
        assertEquals("产地 : ", text(row(specs, 10), R.id.text_minutia_title));
        assertEquals("国产", ((TextView) ((ViewGroup) row(specs, 11).findViewById(R.id.radio_minutia_item)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aDetailPictureAfterAType8PictureOpensItself() throws Exception {
        // A type-8 picture is put at the front of productDetailforPics. Tapping the detail picture
        // at position 2 must still open a preview that reads 2/3.
        answer("searchsAppProductDetailJSON", data("searchsAppProductDetailJSON").replace("\"productDetailforPics\":[",
                "\"productDetailforPics\":[{\"picPath\":\"product/1001-d0.jpg\",\"type\":8},"));
        ProductDetailActivity detail = detail();
        RecyclerView pics = (RecyclerView) row(detail, R.id.recycler_product_detail, 4).findViewById(R.id.recycler_section);
        tap(row(pics, 2).findViewById(R.id.iv_product_pic));
        assertEquals("2/3", text(next(detail, PicturePreviewActivity.class), R.id.picture_title));
    }

    @Test
    public void productIsCollectedAndUncollected() {
        signIn();
        ProductDetailActivity detail = detail();
        TextView state = (TextView) detail.findViewById(R.id.tv_to_collect);
        tap(detail, R.id.ll_to_collect);
        // Collecting sends the current minutia, 5001. Cancelling sends the product's 501 as
        // targetObjectId, and the label follows each change.
        assertEquals("5001", request("addCollectionWapSearchsJSON").params.get("productMinutiaId"));
        assertEquals("已收藏", state.getText().toString());
        tap(detail, R.id.ll_to_collect);
        assertEquals("501", request("cancelCollectionAppSearchsJSON").params.get("targetObjectId"));
        assertEquals("收藏", state.getText().toString());
    }

    @Test
    public void shareCopiesTheProductLink() {
        ProductDetailActivity detail = detail();
        RecyclerView rows = (RecyclerView) detail.findViewById(R.id.recycler_product_detail);
        tap(row(rows, 1).findViewById(R.id.ll_product_share));
        AlertDialog board = (AlertDialog) ShadowDialog.getLatestDialog();
        // Item 2 of the share board copies the link, and the clip must contain productId=501.
        shadowOf(board).clickOnItem(2);
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("链接已复制", toast());
        assertTrue(clip.getPrimaryClip().getItemAt(0).getText().toString().contains("productId=501"));
    }

    @Test
    public void signedOutCartIsRefusedAndLeadsToSignIn() {
        ProductDetailActivity detail = detail();
        // Signed out, adding the chosen SKU is refused with a toast, sign-in opens, and no cart
        // request is recorded.
        tap(chooseLongerTable(detail).findViewById(R.id.tv_sku_add_cart));
        assertEquals("请先登录", toast());
        next(detail, LoginActivity.class);
        assertNull(MallServer.last("searchsAppPutInCartJSON"));
    }

    @Test
    public void soldOutOptionIsDisabledAndEmptyQuantityRefused() {
        signIn();
        ProductDetailActivity detail = detail();
        tap(detail, R.id.btn_add_cart);
        Dialog sku = ShadowDialog.getLatestDialog();
        RecyclerView specs = (RecyclerView) sku.findViewById(R.id.recycler_sku);
        // The second option of the first spec is disabled.
        assertFalse(((ViewGroup) row(specs, 1).findViewById(R.id.radio_minutia_item)).getChildAt(1).isEnabled());
        // An emptied quantity field refuses the add with a toast and sends no cart request.
        type(sku.getWindow().getDecorView(), R.id.text_edit_num, "");
        tap(sku.findViewById(R.id.tv_sku_add_cart));
        assertEquals("请输入数量！", toast());
        assertNull(MallServer.last("searchsAppPutInCartJSON"));
    }
}
