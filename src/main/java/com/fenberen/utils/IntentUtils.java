/*
 * Static helpers that move the user between screens and broadcast in-app events. Each navigation
 * method builds an Intent for one target Activity and packs its arguments into a Bundle under
 * fixed key strings. It then starts the target and often sets the slide_in/slide_out_back
 * transition by casting the caller to Activity, so those callers must pass an Activity. The ByUM
 * variants add FLAG_ACTIVITY_NEW_TASK and animate only when handed an Activity. The notify methods
 * post event objects on the default EventBus, each with an integer code and an optional payload;
 * redirectByAdvertisingItem routes an advert to the other helpers by its data type, and
 * checkOrderType turns a status code into a label.
 */
package com.fenberen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.bdhome.bdsdk.alipay.AlipayToken;
import com.bdhome.bdsdk.utils.ActivityUtil;
import com.fenberen.R;
import com.fenberen.chat.ChatDetailsActivity;
import com.fenberen.chat.CurrentChatInfo;
import com.fenberen.chat.MessageData;
import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.brandVoucher.BuyBrandVoucherDetailsInfo;
import com.fenberen.entity.brandVoucher.MyBrandVoucherData;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.cash.CashVourchData;
import com.fenberen.entity.center.CaseCenterDetailsData;
import com.fenberen.entity.combine.PackageItem;
import com.fenberen.entity.combine.PackageProductItem;
import com.fenberen.entity.combo.ComboProductInfo;
import com.fenberen.entity.coupon.CouponData;
import com.fenberen.entity.coupon.VoucherBatchData;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.entity.home.ForumItemData;
import com.fenberen.entity.home.HomeForumItem;
import com.fenberen.entity.invoice.InvoiceForm;
import com.fenberen.entity.member.CityMapInfo;
import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.entity.mito.CollectionsPageInfo;
import com.fenberen.entity.mito.MitoInfo;
import com.fenberen.entity.newHome.MarketData;
import com.fenberen.entity.newHome.SubstationData;
import com.fenberen.entity.newHome2.BusinessMapInfo;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.CustomOrderInfo;
import com.fenberen.entity.newHome2.ProductInPromotionInfo;
import com.fenberen.entity.newHome2.ProductItem;
import com.fenberen.entity.order.ChatData;
import com.fenberen.entity.order.DepponExpressData;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.PayBean;
import com.fenberen.entity.order.RuBanItem;
import com.fenberen.entity.personal.AddressEntity;
import com.fenberen.entity.personal.BasicTypeEntity;
import com.fenberen.entity.personal.UserManualsInfo;
import com.fenberen.entity.personal.VipRecordData;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.OfflineWarehouseData;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.entity.product.ProductInMembersData;
import com.fenberen.entity.wallet.YakoolCoinOrderBean;
import com.fenberen.entity.warehouse.WareHouse;
import com.fenberen.event.AddressEvent;
import com.fenberen.event.BasicTypeEvent;
import com.fenberen.event.BrandEvent;
import com.fenberen.event.BusinessCircleEvent;
import com.fenberen.event.CartEvent;
import com.fenberen.event.ChatEvent;
import com.fenberen.event.CollectEvent;
import com.fenberen.event.EvaluateEvent;
import com.fenberen.event.ForumDrawEvent;
import com.fenberen.event.GroupDetailEvent;
import com.fenberen.event.InvoiceEvent;
import com.fenberen.event.MainEvent;
import com.fenberen.event.MembershipCityEvent;
import com.fenberen.event.MessageEvent;
import com.fenberen.event.MitoEvent;
import com.fenberen.event.MyOrderEvent;
import com.fenberen.event.ProductShopEvent;
import com.fenberen.event.VoucherEvent;
import com.fenberen.event.WalletEvent;
import com.fenberen.ui.activity.MainSearchActivity;
import com.fenberen.ui.activity.QRScanActivity;
import com.fenberen.ui.activity.advertise.CampaignPageActivity;
import com.fenberen.ui.activity.ally.SendRedToFriendActivity;
import com.fenberen.ui.activity.brandVoucher.BrandShopList2Activity;
import com.fenberen.ui.activity.brandVoucher.BrandShopListActivity;
import com.fenberen.ui.activity.brandVoucher.BuyBrandVoucherActivity;
import com.fenberen.ui.activity.brandVoucher.BuyBrandVoucherListActivity;
import com.fenberen.ui.activity.brandVoucher.UseBrandVoucherActivity;
import com.fenberen.ui.activity.building.BuildingDetailActivity;
import com.fenberen.ui.activity.building.NewBuildingListActivity;
import com.fenberen.ui.activity.cash.FullCutCouponDetailsActivity;
import com.fenberen.ui.activity.center.CaseCenterActivity;
import com.fenberen.ui.activity.center.CaseCenterDetailsActivity;
import com.fenberen.ui.activity.center.CasePicsListActivity;
import com.fenberen.ui.activity.center.CaseSpaceDetailsActivity;
import com.fenberen.ui.activity.center.DesignerDetailsActivity;
import com.fenberen.ui.activity.center.DesignerMoreCaseActivity;
import com.fenberen.ui.activity.center.HouseMoreCaseActivity;
import com.fenberen.ui.activity.combo.ComboDetailsListActivity;
import com.fenberen.ui.activity.combo.ComboDialogActivity;
import com.fenberen.ui.activity.coupon.ActivityCouponDetailsListActivity;
import com.fenberen.ui.activity.coupon.ActivityCouponManagementActivity;
import com.fenberen.ui.activity.coupon.AddActivityCouponActivity;
import com.fenberen.ui.activity.coupon.CouponDetailsActivity;
import com.fenberen.ui.activity.coupon.IssueVoucherDetailActivity;
import com.fenberen.ui.activity.coupon.IssueVouchersActivity;
import com.fenberen.ui.activity.coupon.OfflinePaySelectCouponsActivity;
import com.fenberen.ui.activity.coupon.PurchaseVouchersActivity;
import com.fenberen.ui.activity.coupon.SelectCouponActivity;
import com.fenberen.ui.activity.coupon.SendIssueVoucherDetailsActivity;
import com.fenberen.ui.activity.coupon.VoucherActivationActivity;
import com.fenberen.ui.activity.group.GroupAddressChangeActivity;
import com.fenberen.ui.activity.group.GroupCartActivity;
import com.fenberen.ui.activity.group.GroupPackageDetailActivity;
import com.fenberen.ui.activity.group.GroupPackageListActivity;
import com.fenberen.ui.activity.home2.AllCountryBuyListActivity;
import com.fenberen.ui.activity.home2.AllCountryNextListActivity;
import com.fenberen.ui.activity.home2.BrandOEMAListActivity;
import com.fenberen.ui.activity.home2.CityBuyListActivity;
import com.fenberen.ui.activity.home2.CityBuyShopListActivity;
import com.fenberen.ui.activity.home2.CityProductsDetailsActivity;
import com.fenberen.ui.activity.home2.CityShopDetailsActivity;
import com.fenberen.ui.activity.home2.CityShopListActivity;
import com.fenberen.ui.activity.home2.ExchangeDetailActivity;
import com.fenberen.ui.activity.home2.ExchangeSubmitActivity;
import com.fenberen.ui.activity.home2.MyShopQRCodeActivity;
import com.fenberen.ui.activity.home2.OffLineShopPayActivity;
import com.fenberen.ui.activity.home2.OrderPaySucceedActivity;
import com.fenberen.ui.activity.home2.PosterSharingActivity;
import com.fenberen.ui.activity.home2.ProductPicListActivity;
import com.fenberen.ui.activity.home2.PublicShopListActivity;
import com.fenberen.ui.activity.home2.SearchShopListActivity;
import com.fenberen.ui.activity.home2.VotePageActivity;
import com.fenberen.ui.activity.login.JointLogin2Activity;
import com.fenberen.ui.activity.login.JointLoginActivity;
import com.fenberen.ui.activity.login.LoginActivity;
import com.fenberen.ui.activity.member.HomeSelectCityActivity;
import com.fenberen.ui.activity.member.JointLogin2SelectCityActivity;
import com.fenberen.ui.activity.member.JointLoginSelectCityActivity;
import com.fenberen.ui.activity.member.MemberCenterActivity;
import com.fenberen.ui.activity.member.MembershipDriveActivity;
import com.fenberen.ui.activity.member.RegisterSelectCityActivity;
import com.fenberen.ui.activity.member.SelectMemberCityActivity;
import com.fenberen.ui.activity.mito.MitoAddCollectionActivity;
import com.fenberen.ui.activity.mito.MitoCollectionListActivity;
import com.fenberen.ui.activity.mito.MitoEditActivity;
import com.fenberen.ui.activity.mito.PicturePreviewMito2Activity;
import com.fenberen.ui.activity.mito.PicturePreviewMitoActivity;
import com.fenberen.ui.activity.order.ApplyReturnActivity;
import com.fenberen.ui.activity.order.DepponExpress2Activity;
import com.fenberen.ui.activity.order.DepponExpressActivity;
import com.fenberen.ui.activity.order.EvaluateActivity;
import com.fenberen.ui.activity.order.GoEvaluateActivity;
import com.fenberen.ui.activity.order.LogisticsListActivity;
import com.fenberen.ui.activity.order.MergeOrderPayActivity;
import com.fenberen.ui.activity.order.NewOrderActivity;
import com.fenberen.ui.activity.order.OrderDetailActivity;
import com.fenberen.ui.activity.order.OrderPayActivity;
import com.fenberen.ui.activity.order.OrderReturnListActivity;
import com.fenberen.ui.activity.order.PayEntryActivity;
import com.fenberen.ui.activity.order.RechargeEntryActivity;
import com.fenberen.ui.activity.order.ReturnActivity;
import com.fenberen.ui.activity.order.ReturnDetailActivity;
import com.fenberen.ui.activity.order.ReturnListActivity;
import com.fenberen.ui.activity.order.RuBanHomeActivity;
import com.fenberen.ui.activity.order.SalesReturnActivity;
import com.fenberen.ui.activity.order.UpdateIdCardDialogActivity;
import com.fenberen.ui.activity.other.ContactUsActivity;
import com.fenberen.ui.activity.other.JuJiaActivity;
import com.fenberen.ui.activity.other.MyErCodeActivity;
import com.fenberen.ui.activity.other.NewArrivalActivity;
import com.fenberen.ui.activity.other.PicturePreviewActivity;
import com.fenberen.ui.activity.other.PromotionActivity;
import com.fenberen.ui.activity.other.SearchActivity;
import com.fenberen.ui.activity.other.WebView2Activity;
import com.fenberen.ui.activity.other.WebViewActivity;
import com.fenberen.ui.activity.personal.ActivityDetailsActivity;
import com.fenberen.ui.activity.personal.AddressActivity;
import com.fenberen.ui.activity.personal.AddressAreaActivity;
import com.fenberen.ui.activity.personal.AddressChangeActivity;
import com.fenberen.ui.activity.personal.AddressCity2Activity;
import com.fenberen.ui.activity.personal.AddressCityActivity;
import com.fenberen.ui.activity.personal.AddressProvince2Activity;
import com.fenberen.ui.activity.personal.AddressProvinceActivity;
import com.fenberen.ui.activity.personal.AwayOneDayOrderActivity;
import com.fenberen.ui.activity.personal.BasicTypeActivity;
import com.fenberen.ui.activity.personal.CollectActivity;
import com.fenberen.ui.activity.personal.CustomOneDayOrderActivity;
import com.fenberen.ui.activity.personal.CustomSaleOrderMangerListActivity;
import com.fenberen.ui.activity.personal.CustomSaleRecordListActivity;
import com.fenberen.ui.activity.personal.InstructionsDetailsActivity;
import com.fenberen.ui.activity.personal.NewInvoiceActivity;
import com.fenberen.ui.activity.personal.NewsDetailsListActivity;
import com.fenberen.ui.activity.personal.OfflineActiveActivity;
import com.fenberen.ui.activity.personal.ScheduleDetailsListActivity;
import com.fenberen.ui.activity.personal.ScheduleOrderDetailActivity;
import com.fenberen.ui.activity.personal.TakeAwayOrderListActivity;
import com.fenberen.ui.activity.personal.VipRecordActivity;
import com.fenberen.ui.activity.personal.WelfareIntroduceActivity;
import com.fenberen.ui.activity.product.ComplainActivity;
import com.fenberen.ui.activity.product.GroupDetailActivity;
import com.fenberen.ui.activity.product.GroupListActivity;
import com.fenberen.ui.activity.product.NewProductListActivity;
import com.fenberen.ui.activity.product.ProductDetailActivity;
import com.fenberen.ui.activity.product.ProductListActivity;
import com.fenberen.ui.activity.product.ShippingAddressActivity;
import com.fenberen.ui.activity.product.ShippingCityActivity;
import com.fenberen.ui.activity.product.ShippingProvinceActivity;
import com.fenberen.ui.activity.product.StoreAddressListActivity;
import com.fenberen.ui.activity.rider.RiderOneDayOrderActivity;
import com.fenberen.ui.activity.rider.RiderOrderDetailsActivity;
import com.fenberen.ui.activity.shop.ShopCentreActivity;
import com.fenberen.ui.activity.space.SpaceDetailActivity;
import com.fenberen.ui.activity.space.SpaceListActivity;
import com.fenberen.ui.activity.store.StoreDetailActivity;
import com.fenberen.ui.activity.store.StoreListActivity;
import com.fenberen.ui.activity.submit.CartSubmitActivity;
import com.fenberen.ui.activity.submit.SingleSubmitActivity;
import com.fenberen.ui.activity.substation.MarketActivity;
import com.fenberen.ui.activity.substation.NewSubstationActivity;
import com.fenberen.ui.activity.substation.SubstationActivity;
import com.fenberen.ui.activity.useful.AddUsefulExpressionActivity;
import com.fenberen.ui.activity.useful.ManageUsefulExpressionActivity;
import com.fenberen.ui.activity.wallet.VipPayActivity;
import com.fenberen.ui.activity.wallet.WalletActivity;
import com.fenberen.ui.activity.wallet.WalletPayActivity;
import com.fenberen.ui.widget.picture.LocalMedia;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Has no fields, so no state is shared between calls; each method works only on its arguments, the
 * caller's Activity and the default EventBus instance, and calls may come in any order.
 */
public class IntentUtils {


    /**
     * Opens the system wireless settings screen through startActivityForResult with request code
     * 0, so the calling Activity's onActivityResult fires with code 0 when the user comes back;
     * context must be an Activity or the cast throws ClassCastException.
     */
    public static void redirectToNETWORK(Context context) {
        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        ((Activity) context).startActivityForResult(intent, 0);
    }

    /**
     * Lets the user pick one entry from the device contacts; the result comes back to the caller's
     * onActivityResult with request code 114, which that handler has to check for.
     */
    public static void redirectContact(Context context) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_PICK);
        // ACTION_PICK combined with the contacts content URI is what makes the system offer a
        // contact chooser rather than some other picker.
        intent.setData(ContactsContract.Contacts.CONTENT_URI);
        ((Activity) context).startActivityForResult(intent, 114);
    }

    /**
     * Opens SearchActivity seeded with searchContent, then finishes the caller so Back from the
     * search screen does not land on it; the transition is set after finish so it applies to this
     * switch.
     */
    public static void redirectToSearch(Context context, String searchContent) {
        Intent intent = new Intent(context, SearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("searchContent", searchContent);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Shared entry to the in-app browser: url, title, a show-title flag and a caller tag fromType
     * travel as extras, and isFinish decides whether the caller stays on the back stack.
     * redirectByAdvertisingItem calls it with withTitle false, fromType 3 and isFinish false for
     * advert data type 1.
     */
    public static void redirectWebView(Context context,
                                       String loadUrl, String title,
                                       boolean withTitle,
                                       int fromType, boolean isFinish) {
        Intent intent = new Intent(context, WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", loadUrl);
        bundle.putString("title", title);
        bundle.putBoolean("withTitle", withTitle);
        bundle.putInt("fromType", fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // With isFinish true the caller is closed, so Back from the web page skips it; with false
        // it stays underneath. The transition call below runs in both cases.
        if (isFinish) {
            ((Activity) context).finish();
        }
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same extras, keys and finish handling as redirectWebView, but the target is
     * WebView2Activity; keep the two methods in step when a key changes.
     */
    public static void redirectWebView2(Context context,
                                        String loadUrl, String title,
                                        boolean withTitle,
                                        int fromType, boolean isFinish) {
        Intent intent = new Intent(context, WebView2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", loadUrl);
        bundle.putString("title", title);
        bundle.putBoolean("withTitle", withTitle);
        bundle.putInt("fromType", fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        if (isFinish) {
            ((Activity) context).finish();
        }
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Starts NewProductListActivity through ActivityUtil with a null bundle, so the target gets no
     * extras; the cast requires an Activity.
     */
    public static void redirectNewProductList(Context context) {
        ActivityUtil.startActivity((Activity) context, NewProductListActivity.class, null);
    }

    /**
     * 跳转到商品列表
     */
    public static void redirectProductList(Context context,
                                           String id, String query,
                                           int fromType, Integer linkType) {
        // The query argument is stored under the key productId and fromType is stored before the
        // switch, so every branch carries both; the switch then adds the one id key that fromType
        // selects. Example: fromType 2 with id "15" yields productId=query, fromType=2,
        // brandId="15".
        Bundle bundle = new Bundle();
        bundle.putString("productId", query);
        bundle.putInt("fromType", fromType);
        // Values not listed, such as 6, fall to default and open nothing. Cases 1, 2, 5, 7, 8 and
        // 9 differ only in which key receives id.
        switch (fromType) {
            case 1://一级类目
                bundle.putString("categoryId", id);
                ActivityUtil.startActivity2((Activity) context, ProductListActivity.class, bundle);
                break;
            case 2://品牌
                bundle.putString("brandId", id);
                ActivityUtil.startActivity2((Activity) context, ProductListActivity.class, bundle);
                break;
            case 3://搜索
                bundle.putString("searchContent", id);
                // Case 3 is the only branch that goes through startActivityWithFinish; case 31
                // below stores id under the same searchContent key but leaves the caller open.
                ActivityUtil.startActivityWithFinish((Activity) context, ProductListActivity.class, bundle);
                break;
            case 4:
                // Only case 4 reads linkType, unboxing it into wwwType, so a caller choosing
                // fromType 4 must pass a non-null value or putInt throws NullPointerException;
                // every other branch ignores linkType.
                bundle.putInt("wwwType", linkType);
                ActivityUtil.startActivity2((Activity) context, ProductListActivity.class, bundle);
                break;
            case 5://分类
                bundle.putString("categoryIds", id);
                ActivityUtil.startActivity2((Activity) context, ProductListActivity.class, bundle);
                break;
            case 7://最小分类
                bundle.putString("ctid", id);
                ActivityUtil.startActivity2((Activity) context, ProductListActivity.class, bundle);
                break;
            case 8:
                bundle.putString("supplyId", id);
                ActivityUtil.startActivity2((Activity) context, ProductListActivity.class, bundle);
                break;
            case 9:
                bundle.putString("brandCenterId", id);
                ActivityUtil.startActivity2((Activity) context, ProductListActivity.class, bundle);
                break;
            // Cases 10 and 11 add no id key at all, so id is ignored for them and the target gets
            // only productId and fromType.
            case 10:
            case 11:
                ActivityUtil.startActivity2((Activity) context, ProductListActivity.class, bundle);
                break;
            // redirectByAdvertisingItem reaches this branch for advert data type 2, passing the
            // advert URL field as id and an empty query.
            case 31:
                bundle.putString("searchContent", id);
                ActivityUtil.startActivity2((Activity) context, ProductListActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the coupons to BasicTypeActivity under couponList. The cast to Serializable succeeds
     * only when the runtime List class implements it, as ArrayList does; a List class that does
     * not throws ClassCastException here, and the same rule applies to every list cast in this
     * class.
     */
    public static void redirectToCouponDialog(Activity context, List<CouponData> couponDataList) {
        Intent intent = new Intent(context, BasicTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("couponList", (Serializable) couponDataList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * logisticsWay is optional: when null the logisticsWay key is left out entirely instead of
     * storing a sentinel, while status and companyInfoId are always stored.
     */
    public static void goToGroupPackageListActivity(Activity context, Integer logisticsWay, int status, long companyInfoId) {
        Intent intent = new Intent(context, GroupPackageListActivity.class);
        Bundle bundle = new Bundle();
        if (logisticsWay != null)
            bundle.putInt("logisticsWay", logisticsWay);
        bundle.putLong("companyInfoId", companyInfoId);
        bundle.putInt("status", status);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Passes the VIP record list as one Serializable extra under vipRecordList; it is subject to
     * the same List cast rule as redirectToCouponDialog.
     */
    public static void goToVIPRecord(Activity activity, List<VipRecordData> vipRecordDataList) {
        Intent intent = new Intent(activity, VipRecordActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("vipRecordList", (Serializable) vipRecordDataList);
        intent.putExtras(b);
        activity.startActivity(intent);
    }

    /**
     * Opens BasicTypeActivity with title under type and the options under typeList, then sets the
     * transition directly since the parameter is already an Activity.
     */
    public static void redirectToChoose(Activity context, String title, List<BasicTypeEntity> basicTypeEntityList) {
        Intent intent = new Intent(context, BasicTypeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("type", title);
        bundle.putSerializable("typeList", (Serializable) basicTypeEntityList);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens product detail with productId, minutiaId and isCanBuy; redirectByAdvertisingItem
     * passes minutiaId -1 and isCanBuy true when an advert links a product id. The transition cast
     * needs an Activity context; redirectToProductByUM is the variant for other contexts.
     */
    public static void redirectToProduct(Context context, long productId, long minutiaId, boolean isCanBuy) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        bundle.putLong("minutiaId", minutiaId);
        bundle.putBoolean("isCanBuy", isCanBuy);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens ExchangeDetailActivity with productId as the only extra; the Activity cast below makes
     * an Activity context mandatory.
     */
    public static void redirectToExchangeDetailActivity(Context context, long productId) {
        Intent intent = new Intent(context, ExchangeDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens ReturnActivity for one product of one order, passing maxNum through unchanged beside
     * the two ids.
     */
    public static void redirectToReturnActivity(Context context, long orderId, long productId, int maxNum) {
        Intent intent = new Intent(context, ReturnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        bundle.putLong("productId", productId);
        bundle.putInt("maxNum", maxNum);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }
    /**
     * tagId goes under categoryTagId and orderId under substationType. putInt unboxes orderId, so
     * a null Integer throws NullPointerException here before anything starts.
     */
    public static void redirectToMarket(Context context, long tagId, Integer orderId) {
        Intent intent = new Intent(context, MarketActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("categoryTagId", tagId);
        bundle.putInt("substationType", orderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }
    /**
     * Variant of redirectToProduct for callers that may hold a non-Activity Context: it sets
     * FLAG_ACTIVITY_NEW_TASK, omits the isCanBuy extra, and animates only when context is an
     * Activity.
     */
    public static void redirectToProductByUM(Context context, long productId, long minutiaId) {
        Intent intent = new Intent(context, ProductDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        bundle.putLong("minutiaId", minutiaId);
        intent.putExtras(bundle);
        // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a Context that
        // is not an Activity; setFlags also replaces any flags set earlier on this intent.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The instanceof check keeps the transition call from throwing ClassCastException when
        // context is an application or service context.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
        }
    }


    /**
     * Opens case detail with both designerId and modelHomeApartmentDesignId;
     * redirectToDesignerMoreCase sends the same pair of keys to a different screen.
     */
    public static void redirectToCaseDetailList(Context context, long designerId, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, CaseCenterDetailsActivity.class);
        Bundle b = new Bundle();
        b.putLong("designerId", designerId);
        b.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends one CollectionLabelsInfo object under labelsInfo; redirectToMitoEdit uses the same key
     * for its own target.
     */
    public static void redirectToMitoCollectionList(Context context, CollectionLabelsInfo collectionLabelsInfo) {
        Intent intent = new Intent(context, MitoCollectionListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("labelsInfo", collectionLabelsInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Starts OffLineShopPayActivity through ActivityUtil with uniqueKey as the only extra; this
     * method itself sets no transition.
     */
    public static void redirectToOfflineShop(Activity activity, String uniqueKey) {
        Bundle bundle = new Bundle();
        bundle.putString("uniqueKey", uniqueKey);
        ActivityUtil.startActivity(activity, OffLineShopPayActivity.class, bundle);
    }

    /**
     * Same labelsInfo extra as redirectToMitoCollectionList but opens the edit screen; Intent
     * extras are parcelled when the activity starts, so the target works on a copy and changes
     * there do not reach the caller's object.
     */
    public static void redirectToMitoEdit(Context context, CollectionLabelsInfo collectionLabelsInfo) {
        Intent intent = new Intent(context, MitoEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("labelsInfo", collectionLabelsInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens the case picture list keyed by modelHomeApartmentDesignId alone.
     */
    public static void redirectToCasePicsList(Context context, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, CasePicsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens more cases of a designer, passing designerId and modelHomeApartmentDesignId under the
     * same keys as redirectToCaseDetailList.
     */
    public static void redirectToDesignerMoreCase(Context context, long designerId, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, DesignerMoreCaseActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("designerId", designerId);
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens designer details keyed by designerId alone.
     */
    public static void redirectToDesignerDetail(Context context, long designerId) {
        Intent intent = new Intent(context, DesignerDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("designerId", designerId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * One of two redirectToSpace overloads: this one opens CaseSpaceDetailsActivity with
     * modelHomeApartmentDesignId, while the three-argument form opens SpaceDetailActivity with
     * spaceId and type.
     */
    public static void redirectToSpace(Context context, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, CaseSpaceDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens HouseMoreCaseActivity with both the apartment id and the design id under their own
     * keys.
     */
    public static void redirectToHouseMoreCase(Context context, long modelHomeApartmentId, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, HouseMoreCaseActivity.class);
        Bundle b = new Bundle();
        b.putLong("modelHomeApartmentId", modelHomeApartmentId);
        b.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens the complaint screen for one productId.
     */
    public static void goToComplainActivity(Context context, long productId) {
        Intent intent = new Intent(context, ComplainActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens the brand voucher purchase list with supplierId and brandId; redirectToShop sends the
     * same two keys to ShopCentreActivity.
     */
    public static void goToBuyBrandVoucherActivity(Context context, long supplierId, long brandId) {
        Intent intent = new Intent(context, BuyBrandVoucherListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("supplierId", supplierId);
        bundle.putLong("brandId", brandId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Passes activityIds as one String extra, exactly as the caller built it.
     */
    public static void goToBrandOEMAListActivity(Context context, String activityIds) {
        Intent intent = new Intent(context, BrandOEMAListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("activityIds", activityIds);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * voucherId is optional and left out of the bundle when null; isShowTitleRight is always
     * stored.
     */
    public static void goToCityShopListActivity(Context context, boolean isShowTitleRight, Long voucherId) {
        Intent intent = new Intent(context, CityShopListActivity.class);
        Bundle bundle = new Bundle();
        if (voucherId != null)
            bundle.putLong("voucherId", voucherId);
        bundle.putBoolean("isShowTitleRight", isShowTitleRight);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Starts the coupon picker for a result, so whatever result the target sets arrives at the
     * caller's onActivityResult with reqCode. putLong unboxes voucherId, so a null Long throws
     * NullPointerException before the screen starts.
     */
    public static void goToOfflinePaySelectCouponsActivity(int reqCode, Activity context, int from, List<CouponData> list, Long voucherId) {
        Intent intent = new Intent();
        intent.setClass(context, OfflinePaySelectCouponsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("voucherId", voucherId);
        bundle.putInt("from", from);
        bundle.putSerializable("list", (Serializable) list);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, reqCode);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens ShippingAddressActivity with no extras.
     */
    public static void redirectToShippingAddress(Context context) {
        context.startActivity(new Intent(context, ShippingAddressActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Starts the province picker through ActivityUtil with no extras.
     */
    public static void redirectToShippingProvince(Context context) {
        ActivityUtil.startActivity((Activity) context, ShippingProvinceActivity.class, null);
    }

    /**
     * Passes a province id and name, under provinceId and province, to the city picker through
     * ActivityUtil.
     */
    public static void redirectToShippingCity(Activity context, long provinceId, String provinceName) {
        Bundle bundle = new Bundle();
        bundle.putLong("provinceId", provinceId);
        bundle.putString("province", provinceName);
        ActivityUtil.startActivity(context, ShippingCityActivity.class, bundle);
    }

    /**
     * The argument is stored under the key modelHomeApartmentDesignId, the same key
     * redirectToBuilding uses.
     */
    public static void redirectToBuildList(Activity context, long modelHomeApartmentId) {
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentId);
        ActivityUtil.startActivity(context, NewBuildingListActivity.class, bundle);
    }

    /**
     * Opens the space list for one design id through ActivityUtil.
     */
    public static void redirectToSpaceList(Activity context, long modelHomeApartmentDesignId) {
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        ActivityUtil.startActivity(context, SpaceListActivity.class, bundle);
    }

    /**
     * isDateil is stored under type and spaceId under spaceId for SpaceDetailActivity.
     */
    public static void redirectToSpace(Context context, long spaceId, int isDateil) {
        Intent intent = new Intent(context, SpaceDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", isDateil);
        bundle.putLong("spaceId", spaceId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens BuildingDetailActivity with the argument under modelHomeApartmentDesignId, matching
     * redirectToBuildList.
     */
    public static void redirectToBuilding(Context context, long modelHomeApartmentId) {
        Intent intent = new Intent(context, BuildingDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Passes collectType under collectType; notifyUpdateCollect takes an int of the same name and
     * posts it as a CollectEvent code.
     */
    public static void redirectToCollect(Context context, int collectType) {
        Intent intent = new Intent(context, CollectActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("collectType", collectType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens group package detail for one packageId.
     */
    public static void redirectToGroupDetails(Context context, long packageId) {
        Intent intent = new Intent(context, GroupPackageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("packageId", packageId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * fromType is stored under functionType for the scanner screen, started through ActivityUtil.
     */
    public static void redirectQRScan(Activity context, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putInt("functionType", fromType);
        ActivityUtil.startActivity(context, QRScanActivity.class, bundle);
    }

    /**
     * Three ints and one long are always stored, while logisticsWay, purchaseOrderId and packageId
     * are added only when non-null, so a missing value leaves no key behind rather than a
     * placeholder.
     */
    public static void redirectAddressManager(Context context, int fromType, int isSubmitOrder, int switchAddr,
                                              long orderId, Long packageId, Long logisticsWay,Long purchaseOrderId) {
        Bundle bundle = new Bundle();
        bundle.putInt("fromType", fromType);
        bundle.putInt("isSubmitOrder", isSubmitOrder);
        bundle.putInt("switchAddr", switchAddr);
        bundle.putLong("voucherId", orderId);
        if (logisticsWay != null) {
            bundle.putLong("logisticsWay", logisticsWay);
        }
        if (purchaseOrderId != null) {
            bundle.putLong("purchaseOrderId", purchaseOrderId);
        }
        if (packageId != null) {
            bundle.putLong("packageId", packageId);
        }
        ActivityUtil.startActivity((Activity) context, AddressActivity.class, bundle);
    }

    /**
     * Sends the address entity plus two ints to AddressChangeActivity through ActivityUtil; the
     * cast requires an Activity.
     */
    public static void redirectAddressChange(Context context, AddressEntity addressEntity, int isSubmitOrder, int switchAddr) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        bundle.putInt("fromType", isSubmitOrder);
        bundle.putInt("switchAddr", switchAddr);
        ActivityUtil.startActivity((Activity) context, AddressChangeActivity.class, bundle);
    }
    /**
     * putLong unboxes the Long argument, so a null value throws NullPointerException before the
     * screen starts.
     */
    public static void toGroupAddressChangeActivity(Context context, AddressEntity addressEntity, Long voucherId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        bundle.putLong("packageId", voucherId);
        ActivityUtil.startActivity((Activity) context, GroupAddressChangeActivity.class, bundle);
    }

    /**
     * This overload takes only purchaseOrderId and opens RiderOrderDetailsActivity with it.
     */
    public static void toGroupAddressChangeActivity(Context context,long purchaseOrderId) {
        Bundle b = new Bundle();
        b.putLong("purchaseOrderId", purchaseOrderId);
        ActivityUtil.startActivity((Activity) context, RiderOrderDetailsActivity.class, b);
    }

    /**
     * AddressProvinceActivity gets the entity and fromType under type; redirectToCity and
     * redirectToArea send the same entity under the same addressEntity key.
     */
    public static void redirectToProvince(Context context, AddressEntity addressEntity, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        bundle.putInt("type", fromType);
        ActivityUtil.startActivity((Activity) context, AddressProvinceActivity.class, bundle);
    }

    /**
     * Like redirectToProvince but targets AddressProvince2Activity and sends no type extra.
     */
    public static void redirectToProvince2(Context context, AddressEntity addressEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        ActivityUtil.startActivity((Activity) context, AddressProvince2Activity.class, bundle);
    }

    /**
     * City picker counterpart of redirectToProvince, with the same addressEntity and type keys.
     */
    public static void redirectToCity(Activity activity, AddressEntity addressEntity, int fromType) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        bundle.putInt("type", fromType);
        ActivityUtil.startActivity(activity, AddressCityActivity.class, bundle);
    }

    /**
     * Variant without a type extra, matching redirectToProvince2.
     */
    public static void redirectToCity2(Activity activity, AddressEntity addressEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        ActivityUtil.startActivity(activity, AddressCity2Activity.class, bundle);
    }

    /**
     * Opens the area picker with the entity alone.
     */
    public static void redirectToArea(Activity activity, AddressEntity addressEntity) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("addressEntity", addressEntity);
        ActivityUtil.startActivity(activity, AddressAreaActivity.class, bundle);
    }

    /**
     * Sends the invoice form and its order together; updateInvoice later posts an InvoiceEvent
     * carrying an InvoiceForm.
     */
    public static void redirectInvoice(Context context, InvoiceForm invoiceForm, Order order) {
        Intent intent = new Intent(context, NewInvoiceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("invoice", invoiceForm);
        bundle.putSerializable("order", order);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Starts the ID card screen without overriding the transition, so the default or the target's
     * own animation applies; isDetail and submitData go along.
     */
    public static void goToIdCard(Context context, boolean isDetail, SubmitData submitData) {
        Intent i = new Intent(context, UpdateIdCardDialogActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("isDetail", isDetail);
        b.putSerializable("submitData", submitData);
        i.putExtras(b);
        context.startActivity(i);
    }

    /**
     * Opens shop details for one companyInfoId; no Activity cast or transition override is made
     * here.
     */
    public static void goToCityShopDetailsActivity(Context context, long companyInfoId) {
        Intent intent = new Intent(context, CityShopDetailsActivity.class);
        Bundle b = new Bundle();
        b.putLong("companyInfoId", companyInfoId);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * companyInfoId is optional and omitted when null; productId is always stored.
     */
    public static void goToCityProductDetailsActivity(Context context, Long companyInfoId, long productId) {
        Intent intent = new Intent(context, CityProductsDetailsActivity.class);
        Bundle b = new Bundle();
        if (companyInfoId != null)
            b.putLong("companyInfoId", companyInfoId);
        b.putLong("productId", productId);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Plain poster sharing with only the type extra; the overloads below add one payload object
     * each under its own key.
     */
    public static void toPosterSharingActivity(Context context,
                                               int fromType) {
        Intent intent = new Intent(context, PosterSharingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", fromType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Adds a ProductItem and its companyInfoId to the poster screen beside type.
     */
    public static void toPosterSharingActivityProduct(Context context,
                                                      int fromType, ProductItem productItem, long companyInfoId) {
        Intent intent = new Intent(context, PosterSharingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", fromType);
        bundle.putSerializable("productItem", productItem);
        bundle.putLong("companyInfoId", companyInfoId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Product poster from a ProductBean, without a companyInfoId.
     */
    public static void toPosterSharingActivityProduct(Context context,
                                                      int fromType, ProductBean productBean) {
        Intent intent = new Intent(context, PosterSharingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", fromType);
        bundle.putSerializable("productBean", productBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Poster for a group package, sent under groupPackagesData.
     */
    public static void toPosterSharingActivityProduct(Context context,
                                                      int fromType, GroupPackagesData groupPackagesData) {
        Intent intent = new Intent(context, PosterSharingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", fromType);
        bundle.putSerializable("groupPackagesData", groupPackagesData);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }


    /**
     * Shop poster: a CompanyInfo object plus a separate companyInfoId.
     */
    public static void toPosterSharingActivityShop(Context context,
                                                   int fromType, CompanyInfo companyInfo, long companyInfoId) {
        Intent intent = new Intent(context, PosterSharingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", fromType);
        bundle.putSerializable("companyInfo", companyInfo);
        bundle.putLong("companyInfoId", companyInfoId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * categoryId and categoryName go under categoryTagId and categoryTagName, the same keys
     * redirectToCityBuyNextListActivity uses.
     */
    public static void goToCityBuy(Context context, long categoryId, String categoryName) {
        Intent intent = new Intent(context, CityBuyListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("categoryTagId", categoryId);
        bundle.putString("categoryTagName", categoryName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * shopName is the only extra sent to SearchShopListActivity.
     */
    public static void goToCityBuyByName(Context context, String shopName) {
        Intent intent = new Intent(context, SearchShopListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("shopName", shopName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * monthDay is passed as an already formatted String; nothing here parses or checks it.
     */
    public static void goToCustomOneDayOrderActivity(Context context,
                                                     String monthDay, String storeMemberName) {
        Intent intent = new Intent(context, CustomOneDayOrderActivity.class);
        Bundle b = new Bundle();
        b.putString("monthDay", monthDay);
        b.putString("storeMemberName", storeMemberName);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Same two String extras as goToCustomOneDayOrderActivity, sent to a different target.
     */
    public static void goToAwayOneDayOrderActivity(Context context,
                                                   String monthDay, String storeMemberName) {
        Intent intent = new Intent(context, AwayOneDayOrderActivity.class);
        Bundle b = new Bundle();
        b.putString("monthDay", monthDay);
        b.putString("storeMemberName", storeMemberName);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Rider variant carrying monthDay only.
     */
    public static void goToRiderOneDayOrderActivity(Context context,
                                                    String monthDay) {
        Intent intent = new Intent(context, RiderOneDayOrderActivity.class);
        Bundle b = new Bundle();
        b.putString("monthDay", monthDay);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Passes a company name and two long ids to the sales record list, with no transition
     * override.
     */
    public static void goToCustomSaleRecordListActivity(Context context,
                                                        String companyName, long companyInfoId, long memberId) {
        Intent intent = new Intent(context, CustomSaleRecordListActivity.class);
        Bundle b = new Bundle();
        b.putString("companyName", companyName);
        b.putLong("twoImbalance", companyInfoId);
        b.putLong("companyInfoId", memberId);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Same extras and keys as goToCustomSaleRecordListActivity, sent to the order manager list.
     */
    public static void goToCustomSaleOrderMangerListActivity(Context context,
                                                             String companyName, long companyInfoId, long memberId) {
        Intent intent = new Intent(context, CustomSaleOrderMangerListActivity.class);
        Bundle b = new Bundle();
        b.putString("companyName", companyName);
        b.putLong("twoImbalance", companyInfoId);
        b.putLong("companyInfoId", memberId);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Sends one MarketData object under marketData.
     */
    public static void goToAllCountryBuy(Context context, MarketData marketData) {
        Intent intent = new Intent(context, AllCountryBuyListActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("marketData", marketData);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Sends the order bean to the payment success screen; toWalletPayWay and one toVIPPayWay
     * overload use the same yakoolCoinOrderBean key.
     */
    public static void goToOrderPaySucceedActivity(Context context, YakoolCoinOrderBean yakoolCoinOrderBean) {
        Intent intent = new Intent(context, OrderPaySucceedActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("yakoolCoinOrderBean", yakoolCoinOrderBean);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Opens exchange submission through ActivityUtil with the order item product id and the
     * promotion info.
     */
    public static void goToExchangeSubmitActivity(Activity context, long orderItemProductId, ProductInPromotionInfo productInPromotionInfo) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderItemProductId", orderItemProductId);
        bundle.putSerializable("productInPromotionInfo", productInPromotionInfo);
        ActivityUtil.startActivity(context, ExchangeSubmitActivity.class, bundle);
    }

    /**
     * putExtra writes into the same extras Bundle that putExtras fills elsewhere, so the target
     * reads accountType the same way either way.
     */
    public static void redirectToContactUs(Context context, int accountType) {
        Intent intent = new Intent(context, ContactUsActivity.class);
        intent.putExtra("accountType", accountType);
        context.startActivity(intent);
    }

    /**
     * isNeedBack is the only extra; no transition override is applied.
     */
    public static void redirectToThirdLogin(Context context, boolean isNeedBack) {
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isNeedBack", isNeedBack);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Passes two Strings under accessToken and openid to JointLoginActivity.
     */
    public static void redirectToJointLogin(Context context, String userName, String password) {
        Intent intent = new Intent(context, JointLoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("accessToken", userName);
        bundle.putString("openid", password);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * amount is stored as an int and the batch id under voucherId.
     */
    public static void redirectToSendRedToFriend(Context context, int amount, long voucherBatchId) {
        Intent intent = new Intent(context, SendRedToFriendActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("amount", amount);
        bundle.putLong("voucherId", voucherBatchId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Same extras and keys as redirectToJointLogin, sent to JointLogin2Activity.
     */
    public static void redirectToJointLogin2(Context context, String userName, String password) {
        Intent intent = new Intent(context, JointLogin2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putString("accessToken", userName);
        bundle.putString("openid", password);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * No extras; advert data type 9 reaches this through redirectByAdvertisingItem.
     */
    public static void redirectToNewArrival(Activity context) {
        ActivityUtil.startActivity(context, NewArrivalActivity.class, null);
    }

    /**
     * No extras; advert data type 10 reaches this through redirectByAdvertisingItem.
     */
    public static void redirectToCampaignPage(Activity context) {
        ActivityUtil.startActivity(context, CampaignPageActivity.class, null);
    }

    /**
     * Previews a list of local media starting at position; the list is cast to Serializable, so
     * its runtime class must implement it.
     */
    public static void redirectPicturePreview(Context context, int position, List<LocalMedia> localMediaData) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("LocalMediaData", (Serializable) localMediaData);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Mito preview: position plus the MitoInfo list under selectList.
     */
    public static void redirectPicturePreviewMito(Context context, int position, List<MitoInfo> selectList) {
        Intent intent = new Intent(context, PicturePreviewMitoActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("selectList", (Serializable) selectList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens combo details for one design id, without a transition override.
     */
    public static void toComboDetailsList(Context context, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, ComboDetailsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Second mito preview taking CollectionsPageInfo items under the same selectList key as
     * redirectPicturePreviewMito.
     */
    public static void redirectPicturePreviewMito2(Context context, int position, List<CollectionsPageInfo> selectList) {
        Intent intent = new Intent(context, PicturePreviewMito2Activity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putSerializable("selectList", (Serializable) selectList);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens add-to-collection for one picture id under tumallPicId.
     */
    public static void redirectMitoAddCollection(Context context, long tumallPicId) {
        Intent intent = new Intent(context, MitoAddCollectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("tumallPicId", tumallPicId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }


    /**
     * Sends one UserManualsInfo object under the capitalised key UserManualsInfo.
     */
    public static void ToInstructionsDetails(Context context, UserManualsInfo userManualsInfo) {
        Intent intent = new Intent(context, InstructionsDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("UserManualsInfo", userManualsInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Single-image overload of redirectPicturePreview: it sends imgUrl and isSingle instead of a
     * list and position, so the same screen is reached with either pair of extras.
     */
    public static void redirectPicturePreview(Context context, String imgUrl, boolean isSingle) {
        Intent intent = new Intent(context, PicturePreviewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("imgUrl", imgUrl);
        bundle.putBoolean("isSingle", isSingle);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * Opens the store list for one productId through ActivityUtil.
     */
    public static void redirectToStoreList(Activity context, long productId) {
        Bundle bundle = new Bundle();
        bundle.putLong("productId", productId);
        ActivityUtil.startActivity(context, StoreListActivity.class, bundle);
    }

    /**
     * Sends the whole WareHouse object rather than its id.
     */
    public static void redirectToStoreDetail(Activity context, WareHouse wareHouse) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("wareHouse", wareHouse);
        ActivityUtil.startActivity(context, StoreDetailActivity.class, bundle);
    }

    /**
     * Three redirectToOrder variants open NewOrderActivity with different keys: this one stores
     * type under orderType, while the other two use type; orderNo goes under title.
     */
    public static void redirectToOrder(Activity context, int type, String orderNo) {
        Bundle bundle = new Bundle();
        bundle.putInt("orderType", type);
        bundle.putString("title", orderNo);
        ActivityUtil.startActivity(context, NewOrderActivity.class, bundle);
    }

    /**
     * Passes only type, with no title.
     */
    public static void redirectToOrder(Activity context, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ActivityUtil.startActivity(context, NewOrderActivity.class, bundle);
    }

    /**
     * Adds position beside type and title.
     */
    public static void redirectToOrderKind(Activity context, int type, String orderNo, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("position", position);
        bundle.putString("title", orderNo);
        ActivityUtil.startActivity(context, NewOrderActivity.class, bundle);
    }

    /**
     * No extras; started through ActivityUtil.
     */
    public static void redirectToLogisticsListActivity(Activity context) {
        ActivityUtil.startActivity(context,LogisticsListActivity.class,null);
    }

    /**
     * No extras; started through ActivityUtil.
     */
    public static void redirectToOrderReturnListActivity(Activity context) {
        ActivityUtil.startActivity(context, OrderReturnListActivity.class, null);
    }


    /**
     * Sends the same type and title keys as redirectToOrderKind, without position, and then closes
     * the caller.
     */
    public static void redirectToOrderWithFinished(Activity context, int type, String orderNo) {
        Intent intent = new Intent();
        intent.setClass(context, NewOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("title", orderNo);
        intent.putExtras(bundle);
        context.startActivity(intent);
        // The transition is set after both startActivity and finish so it applies to this combined
        // switch.
        context.finish();
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Hands the single-product submit screen the submit data, the chosen spec id, the install flag
     * and the full product objects; gotoCart is stored under goodType.
     */
    public static void redirectSingleSubmit(Context context, SubmitData submitData, long productMinutiaId, int needToInstall, int gotoCart,
                                            ProductDetail productDetail, MinutiaCombinate minutiaCombinate) {
        Intent intent = new Intent(context, SingleSubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("submitData", submitData);
        bundle.putLong("productMinutiaId", productMinutiaId);
        bundle.putInt("needToInstall", needToInstall);
        bundle.putInt("goodType", gotoCart);
        bundle.putSerializable("productDetail", productDetail);
        bundle.putSerializable("minutiaCombinate", minutiaCombinate);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Packs checkout state for CartSubmitActivity; twelve values are stored unconditionally, while
     * four optional ids pass through the checks below.
     */
    public static void redirectCartSubmit(Context context,
                                          SubmitData submitData,
                                          String selectCart,
                                          ArrayList<ArrayList<CouponData>> vouchers, int switchAddr, long walletBalance, int hasWallet, int isMembership, String integrals,
                                          CashVourchData cashVourchData, Long modelHomeApartmentDesignId,boolean isNeedAddress, Long companyInfoId, Long packageId, Long logisticsWay, int groupType) {
        Intent intent = new Intent(context, CartSubmitActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("submitData", submitData);
        bundle.putSerializable("cashVourchData", cashVourchData);
        bundle.putString("orderItemProductIds", selectCart);
        // vouchers is an ArrayList of ArrayLists, which serializes only if each CouponData inside
        // does too.
        bundle.putSerializable("vouchers", vouchers);
        bundle.putInt("switchAddr", switchAddr);
        bundle.putLong("walletBalance", walletBalance);
        bundle.putInt("hasWallet", hasWallet);
        bundle.putInt("showBuyVouchers", isMembership);
        bundle.putString("purchaseOrderIds", integrals);
        bundle.putBoolean("isNeedAddress",isNeedAddress);
        // companyInfoId and modelHomeApartmentDesignId must be non-null and positive to be stored:
        // 0 or a negative value is dropped just like null. Example: companyInfoId 0 leaves no key,
        // 42 stores 42.
        if (companyInfoId != null && companyInfoId > 0) {
            bundle.putLong("companyInfoId", companyInfoId);
        }
        if (modelHomeApartmentDesignId != null && modelHomeApartmentDesignId > 0) {
            bundle.putLong("modelHomeApartmentDesignId", modelHomeApartmentDesignId);
        }
        // packageId and logisticsWay are only null-checked, so 0 or a negative value is still
        // stored.
        if (packageId != null)
            bundle.putLong("packageId", packageId);
        if (logisticsWay != null)
            bundle.putLong("logisticsWay", logisticsWay);
        // groupType is a primitive int and is always stored.
        bundle.putInt("groupType", groupType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens order detail and keeps the caller; redirectOrderDetailWithFinish is the variant that
     * closes it.
     */
    public static void redirectOrderDetail(Context context, long purchaseOrderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("purchaseOrderId", purchaseOrderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens the return list for one purchase order.
     */
    public static void redirectOrderReturnList(Context context, long purchaseOrderId) {
        Intent intent = new Intent(context, ReturnListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("purchaseOrderId", purchaseOrderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Shows a code screen for the given String under codeString.
     */
    public static void toErCodeActivity(Context context, String codeString) {
        Intent intent = new Intent(context, MyErCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("codeString", codeString);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Web-link overload of toPosterSharingActivity carrying three String extras beside type.
     */
    public static void toPosterSharingActivity(Context context,
                                               int fromType, String url, String title, String description) {
        Intent intent = new Intent(context, PosterSharingActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", fromType);
        bundle.putString("webUrl", url);
        bundle.putString("description", title);
        bundle.putString("imgUrl", description);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Two booleans go along with the voucher purchase screen; redirectByAdvertisingItem passes
     * false for both.
     */
    public static void toPurchaseVouchers(Activity context, boolean isFromSubmitOrder, boolean isFromSelectVoucher) {
        Intent intent = new Intent(context, PurchaseVouchersActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("isFromSubmitOrder", isFromSubmitOrder);
        b.putBoolean("isFromSelectVoucher", isFromSelectVoucher);
        intent.putExtras(b);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens schedule order detail for one purchase order.
     */
    public static void redirectScheduleOrderDetail(Context context, long purchaseOrderId) {
        Intent intent = new Intent(context, ScheduleOrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("purchaseOrderId", purchaseOrderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same extras as redirectOrderDetail but closes the caller, so Back from the detail skips it.
     */
    public static void redirectOrderDetailWithFinish(Context context, long purchaseOrderId) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("purchaseOrderId", purchaseOrderId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * goodType is stored under type and activityType under activityType, beside the serialized
     * PayBean.
     */
    public static void redirectPayOrder(Context context, PayBean payBean, int goodType, int activityType) {
        Intent intent = new Intent(context, OrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("payBean", payBean);
        bundle.putInt("type", goodType);
        bundle.putInt("activityType", activityType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    public static void redirectToGroupList(Context context, List<PackageItem> packageItem) {
        Intent intent = new Intent(context, GroupListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("packageData", (Serializable) packageItem);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    public static void redirectToGroupDetail(Context context, List<PackageProductItem> packageProductItemList) {
        Intent intent = new Intent(context, GroupDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("packageProductItem", (Serializable) packageProductItemList);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens the payment result screen and closes the caller so Back cannot return to it; goodType
     * is stored under activityType.
     */
    public static void redirectPayEntry(Context context, boolean isSuccess, long orderId, int goodType, boolean isMerge) {
        Intent intent = new Intent(context, PayEntryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("isSuccess", isSuccess);
        bundle.putBoolean("isMerge", isMerge);
        bundle.putLong("orderId", orderId);
        bundle.putInt("activityType", goodType);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same closing pattern as redirectPayEntry, carrying the AlipayToken object.
     */
    public static void redirectRechargeEntry(Context context, AlipayToken alipayToken) {
        Intent intent = new Intent(context, RechargeEntryActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("alipayToken", alipayToken);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }


    /**
     * Posts MainEvent code 22 with no payload, then starts MainSearchActivity and finishes the
     * caller through ActivityUtil.
     */
    public static void redirectMain(Context context) {
        EventBus.getDefault().post(new MainEvent(22, null));
        ActivityUtil.startActivityWithFinish((Activity) context, MainSearchActivity.class, null);
    }

    /**
     * Overload that posts no event: it passes isPersonCenter and closes the given activity itself.
     */
    public static void redirectMain(Activity activity, int isPersonCenter) {
        Intent intent = new Intent(activity, MainSearchActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("isPersonCenter", isPersonCenter);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.finish();
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Posts the same MainEvent code 22 as redirectMain but starts and finishes nothing.
     */
    public static void redirectNoFinishMain(Context context) {
        EventBus.getDefault().post(new MainEvent(22, null));
    }

    /**
     * Returns nothing; it only posts MainEvent code 100 with no payload.
     */
    public static void isHasUnreadNews() {
        EventBus.getDefault().post(new MainEvent(100, null));
    }

    /**
     * Passes the order item product id and isFromOrder to ApplyReturnActivity.
     */
    public static void redirectToApplyReturn(Context context, long orderItemProductId, boolean isFromOrder) {
        Intent intent = new Intent(context, ApplyReturnActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderItemProductId", orderItemProductId);
        bundle.putBoolean("isFromOrder", isFromOrder);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Opens return detail keyed by rejectProductId.
     */
    public static void redirectToReturnDetail(Context context, long rejectProductId) {
        Intent intent = new Intent(context, ReturnDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("rejectProductId", rejectProductId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }


    /**
     * Opens SalesReturnActivity without extras.
     */
    public static void redirectToReturn(Context context) {
        context.startActivity(new Intent(context, SalesReturnActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);

    }

    /**
     * Opens the evaluation entry for one order item product.
     */
    public static void redirectToCommitEvaluate(Context context, long orderItemProductId) {
        Intent intent = new Intent(context, GoEvaluateActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("orderItemProductId", orderItemProductId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }


    /**
     * No extras.
     */
    public static void redirectToEvaluate(Context context) {
        context.startActivity(new Intent(context, EvaluateActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * No extras.
     */
    public static void redirectToVip(Context context) {
        context.startActivity(new Intent(context, MemberCenterActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * No extras.
     */
    public static void redirectPromotion(Context context) {
        context.startActivity(new Intent(context, PromotionActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * categoryTagId and pos go to JuJiaActivity; redirectToJuJiaById sends the same screen
     * selectId instead of pos.
     */
    public static void redirectToJuJia(Context context, long categoryTagId, int pos) {
        Intent intent = new Intent(context, JuJiaActivity.class);
        Bundle b = new Bundle();
        b.putLong("categoryTagId", categoryTagId);
        b.putInt("pos", pos);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends categoryTagId and selectId; advert data type 7 reaches this with two ids split from a
     * dash-separated URL.
     */
    public static void redirectToJuJiaById(Context context, long designerId, long modelHomeApartmentDesignId) {
        Intent intent = new Intent(context, JuJiaActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("categoryTagId", designerId);
        bundle.putLong("selectId", modelHomeApartmentDesignId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the whole advert object; advert data type 20 leads here.
     */
    public static void redirectToVotePage(Context context, AdvertisingItem advertisingItem) {
        Intent intent = new Intent(context, VotePageActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("advertisingItem", advertisingItem);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same advertisingItem extra as redirectToVotePage, reached by advert data type 21.
     */
    public static void redirectToProductPicList(Context context, AdvertisingItem advertisingItem) {
        Intent intent = new Intent(context, ProductPicListActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("advertisingItem", advertisingItem);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same four keys as redirectToAllCountryNextListActivity, sent to CityBuyShopListActivity.
     */
    public static void redirectToCityBuyNextListActivity(Context context, long categoryId, String categoryName, int firstType, long attribute) {
        Intent intent = new Intent(context, CityBuyShopListActivity.class);
        Bundle b = new Bundle();
        b.putLong("categoryTagId", categoryId);
        b.putLong("firstId", attribute);
        b.putString("categoryTagName", categoryName);
        b.putInt("pos", firstType);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);

    }

    /**
     * Passes categoryTagId, firstId, categoryTagName and pos to AllCountryNextListActivity.
     */
    public static void redirectToAllCountryNextListActivity(Context context, long categoryId, String categoryName, int firstType, long attribute) {
        Intent intent = new Intent(context, AllCountryNextListActivity.class);
        Bundle b = new Bundle();
        b.putLong("categoryTagId", categoryId);
        b.putLong("firstId", attribute);
        b.putString("categoryTagName", categoryName);
        b.putInt("pos", firstType);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The forum item and the full list are sent together; the list is cast to Serializable.
     */
    public static void redirectToSubstationById(Context context, ForumItemData forumItemData, List<HomeForumItem> list) {
        Intent intent = new Intent(context, SubstationActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("forumItemData", forumItemData);
        b.putSerializable("homeForumItemList", (Serializable) list);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends one SubstationData object under substationData.
     */
    public static void redirectToNewSubstationById(Context context, SubstationData data) {
        Intent intent = new Intent(context, NewSubstationActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("substationData", data);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }
    /**
     * Advert data type 5 reaches this with ids split from a URL such as "12-34"; servicesId goes
     * under supplierId.
     */
    public static void redirectToShop(Activity context, long servicesId, long brandId) {
        Bundle b = new Bundle();
        b.putLong("supplierId", servicesId);
        b.putLong("brandId", brandId);
        ActivityUtil.startActivity(context,ShopCentreActivity.class,b);
    }

    /**
     * No extras.
     */
    public static void toMembershipDrive(Context context) {
        context.startActivity(new Intent(context, MembershipDriveActivity.class));
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * The map is cast to Serializable, which holds for HashMap and other maps that implement it.
     */
    public static void toSelectMemberCity(Context context, Map<String, List<CityMapInfo>> map) {
        Intent intent = new Intent(context, SelectMemberCityActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("city", (Serializable) map);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Four city pickers share this shape, each passing a title under city to its own target
     * activity.
     */
    public static void toHomeSelectCity(Context context, String title) {
        Intent intent = new Intent(context, HomeSelectCityActivity.class);
        Bundle b = new Bundle();
        b.putString("city", title);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Registration city picker, same city key.
     */
    public static void toRegisterSelectCity(Context context, String title) {
        Intent intent = new Intent(context, RegisterSelectCityActivity.class);
        Bundle b = new Bundle();
        b.putString("city", title);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * First joint login city picker, same city key.
     */
    public static void toJointLoginSelectCity(Context context, String title) {
        Intent intent = new Intent(context, JointLoginSelectCityActivity.class);
        Bundle b = new Bundle();
        b.putString("city", title);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Second joint login city picker, same city key.
     */
    public static void toJoint2LoginSelectCity(Context context, String title) {
        Intent intent = new Intent(context, JointLogin2SelectCityActivity.class);
        Bundle b = new Bundle();
        b.putString("city", title);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }


    /**
     * Sends one express data object to the express screen and sets the transition on the given
     * Activity.
     */
    public static void toDepponExpress(Activity context, DepponExpressData depponExpressData) {
        Intent intent = new Intent(context, DepponExpressActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("depponData", depponExpressData);
        intent.putExtras(b);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Combo dialog opened without a transition override, so the default or the target's own
     * animation applies.
     */
    public static void toComboDialog(Context context, ComboProductInfo comboProductInfo) {
        Intent intent = new Intent(context, ComboDialogActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("comboProductInfo", comboProductInfo);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * Second express screen keyed by purchaseOrderId.
     */
    public static void toDepponExpress2(Context context, long purchaseOrderId) {
        Intent intent = new Intent(context, DepponExpress2Activity.class);
        Bundle b = new Bundle();
        b.putLong("purchaseOrderId", purchaseOrderId);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the item list under ruBanHome; the list is cast to Serializable.
     */
    public static void toRuBanActivity(Activity context, List<RuBanItem> ruBanHome) {
        Intent intent = new Intent(context, RuBanHomeActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("ruBanHome", (Serializable) ruBanHome);
        intent.putExtras(b);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }


    /**
     * type goes under from, and the two booleans use the same keys as toPurchaseVouchers.
     */
    public static void toWalletPayWay(Activity context, int type, YakoolCoinOrderBean yakoolCoinOrderBean, boolean isFromSubmitOrder, boolean isFromSelectVoucher) {
        Intent intent = new Intent(context, WalletPayActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("yakoolCoinOrderBean", yakoolCoinOrderBean);
        b.putInt("from", type);
        b.putBoolean("isFromSubmitOrder", isFromSubmitOrder);
        b.putBoolean("isFromSelectVoucher", isFromSelectVoucher);
        intent.putExtras(b);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Three toVIPPayWay overloads open VipPayActivity with exactly one payload each, under
     * yakoolCoinOrderBean, buyBrandVoucherDetailsInfo or myBrandVoucherData.
     */
    public static void toVIPPayWay(Activity context, YakoolCoinOrderBean yakoolCoinOrderBean) {
        Intent i = new Intent(context, VipPayActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("yakoolCoinOrderBean", yakoolCoinOrderBean);
        i.putExtras(b);
        context.startActivity(i);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Brand voucher detail overload.
     */
    public static void toVIPPayWay(Activity context, BuyBrandVoucherDetailsInfo buyBrandVoucherDetailsInfo) {
        Intent i = new Intent(context, VipPayActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("buyBrandVoucherDetailsInfo", buyBrandVoucherDetailsInfo);
        i.putExtras(b);
        context.startActivity(i);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Takes a Context, so unlike the two Activity overloads it casts for the transition.
     */
    public static void toVIPPayWay(Context context, MyBrandVoucherData myBrandVoucherData) {
        Intent intent = new Intent(context, VipPayActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("myBrandVoucherData", myBrandVoucherData);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }


    /**
     * Coupon details by activatorId and voucherId; toCashCouponDetails sends the same pair to
     * FullCutCouponDetailsActivity.
     */
    public static void toCouponDetails(Context context, long activatorId, long voucherId) {
        Intent intent = new Intent(context, CouponDetailsActivity.class);
        Bundle b = new Bundle();
        b.putLong("activatorId", activatorId);
        b.putLong("voucherId", voucherId);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same two keys as toCouponDetails, different target.
     */
    public static void toCashCouponDetails(Context context, long activatorId, long voucherId) {
        Intent intent = new Intent(context, FullCutCouponDetailsActivity.class);
        Bundle b = new Bundle();
        b.putLong("activatorId", activatorId);
        b.putLong("voucherId", voucherId);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Activation screen for one voucherId.
     */
    public static void toVoucherActivationActivity(Context context, long voucherId) {
        Intent intent = new Intent(context, VoucherActivationActivity.class);
        Bundle b = new Bundle();
        b.putLong("voucherId", voucherId);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);

    }

    /**
     * memberVoucherId is stored under voucherId for OfflineActiveActivity.
     */
    public static void toVipActivationActivity(Context context, long memberVoucherId) {
        Intent intent = new Intent(context, OfflineActiveActivity.class);
        Bundle b = new Bundle();
        b.putLong("voucherId", memberVoucherId);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);

    }

    /**
     * Purchase screen for one brandVoucherId.
     */
    public static void toBuyBrandVoucherActivity(Context context, long brandVoucherId) {
        Intent intent = new Intent(context, BuyBrandVoucherActivity.class);
        Bundle b = new Bundle();
        b.putLong("brandVoucherId", brandVoucherId);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * venderUseId is stored under voucherId; unlike goToOfflinePaySelectCouponsActivity this does
     * not request a result.
     */
    public static void toCouponSelect(Activity context, List<CouponData> selectCoupons, long venderUseId, int showBuyVouchers) {
        Intent intent = new Intent(context, SelectCouponActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("list", (Serializable) selectCoupons);
        b.putLong("voucherId", venderUseId);
        b.putInt("showBuyVouchers", showBuyVouchers);
        intent.putExtras(b);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the warehouse list under list.
     */
    public static void toStoreAddressListActivity(Activity context, List<OfflineWarehouseData> list) {
        Intent intent = new Intent(context, StoreAddressListActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("list", (Serializable) list);
        intent.putExtras(b);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the member data list under list.
     */
    public static void toBrandShopListActivity(Activity context, List<ProductInMembersData> productInMembersData) {
        Intent intent = new Intent(context, BrandShopListActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("list", (Serializable) productInMembersData);
        intent.putExtras(b);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * putLong unboxes brandVoucherId, so a null Long throws NullPointerException.
     */
    public static void toBrandShopList2Activity(Activity context, Long brandVoucherId) {
        Intent intent = new Intent(context, BrandShopList2Activity.class);
        Bundle b = new Bundle();
        b.putLong("brandVoucherId", brandVoucherId);
        intent.putExtras(b);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the voucher data under voucherData.
     */
    public static void toUseBrandVoucherActivity(Context context, MyBrandVoucherData myBrandVoucherData) {
        Intent intent = new Intent(context, UseBrandVoucherActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("voucherData", myBrandVoucherData);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Passes a product id and two coordinate Strings to the public shop list.
     */
    public static void toPublicShopListActivity(Context context, long productMinutiaId, String longitude, String latitude) {
        Intent intent = new Intent(context, PublicShopListActivity.class);
        Bundle b = new Bundle();
        b.putLong("productId", productMinutiaId);
        b.putString("latitude", longitude);
        b.putString("longitude", latitude);
        intent.putExtras(b);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Message list for a type and name; redirectToNewsByUM is the variant for non-Activity
     * contexts.
     */
    public static void redirectToNews(Context context, int messageType, String messageName) {
        Intent intent = new Intent(context, NewsDetailsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("messageType", messageType);
        bundle.putString("messageName", messageName);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same extras as redirectToNews plus FLAG_ACTIVITY_NEW_TASK, which Android needs when starting
     * an activity from a non-Activity context.
     */
    public static void redirectToNewsByUM(Context context, int messageType, String messageName) {
        Intent intent = new Intent(context, NewsDetailsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("messageType", messageType);
        bundle.putString("messageName", messageName);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // Push clicks (MfrMessageActivity) pass the application context, which has no transition.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
        }
    }

    /**
     * No extras; same NEW_TASK and conditional transition pattern as the other ByUM methods.
     */
    public static void redirectToTakeAwayOrderByUM(Context context) {
        Intent intent = new Intent(context, TakeAwayOrderListActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
        }
    }

    /**
     * Starts WalletActivity with an empty extras Bundle under the NEW_TASK pattern.
     */
    public static void redirectToWalletByUM(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
        }
    }

    /**
     * Welfare introduction for one messageId, NEW_TASK pattern.
     */
    public static void redirectToWelfareIntroduceByUM(Context context, long messageId) {
        Intent intent = new Intent(context, WelfareIntroduceActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("messageId", messageId);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
        }
    }

    /**
     * Activity-only counterpart of redirectToActivityByUM with identical extras.
     */
    public static void redirectToActivity(Context context, long messageId, String messageName) {
        Intent intent = new Intent(context, ActivityDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("messageId", messageId);
        bundle.putString("messageName", messageName);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * titleName and uniqueKey for the shop code screen; redirectToOfflineShop also sends a
     * uniqueKey.
     */
    public static void redirectToMyShopCode(Context context, String titleName, String uniqueKey) {
        Intent intent = new Intent(context, MyShopQRCodeActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("titleName", titleName);
        bundle.putString("uniqueKey", uniqueKey);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * putLong unboxes customOrderInfoId into initiateMemberId, so null throws
     * NullPointerException; the full CustomOrderInfo goes alongside.
     */
    public static void redirectToActivityCouponManagementActivity(Context context, Long customOrderInfoId, CustomOrderInfo customOrderInfo) {
        Intent intent = new Intent(context, ActivityCouponManagementActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("initiateMemberId", customOrderInfoId);
        bundle.putSerializable("customOrderInfo", customOrderInfo);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * NEW_TASK variant of redirectToActivity for callers holding only a Context.
     */
    public static void redirectToActivityByUM(Context context, long messageId, String messageName) {
        Intent intent = new Intent(context, ActivityDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("messageId", messageId);
        bundle.putString("messageName", messageName);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
        }
    }

    /**
     * transferId is stored under merchantTransferId.
     */
    public static void redirectToScheduleDetailList(Context context, long transferId) {
        Intent intent = new Intent(context, ScheduleDetailsListActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("merchantTransferId", transferId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * ChatDetailsActivity is reached from five methods here, each with a different set of extras:
     * productDetail with chatData, caseCenterDetailsData, currentChatInfo, chatData alone, or
     * chatData with order items; isShouQu goes with all but the currentChatInfo one.
     */
    public static void redirectToChatDetail(Activity context, ProductDetail productDetail, boolean isShouQu, ChatData chatData) {
        Intent intent = new Intent(context, ChatDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("productDetail", productDetail);
        bundle.putSerializable("chatData", chatData);
        bundle.putBoolean("isShouQu", isShouQu);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Designer chat: sends the case center detail data and isShouQu only.
     */
    public static void redirectToChatDesigner(Activity context, CaseCenterDetailsData caseCenterDetailsData, boolean isShouQu) {
        Intent intent = new Intent(context, ChatDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("caseCenterDetailsData", caseCenterDetailsData);
        bundle.putBoolean("isShouQu", isShouQu);
        intent.putExtras(bundle);
        context.startActivity(intent);
        context.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Casts context to Activity for both the start and the transition, so a non-Activity context
     * throws before anything starts.
     */
    public static void NewsListToChatDetail(Context context, CurrentChatInfo currentChatInfo) {
        Intent intent = new Intent(context, ChatDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentChatInfo", currentChatInfo);
        intent.putExtras(bundle);
        ((Activity) context).startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * putLong unboxes initiateMemberId; a null Long throws NullPointerException.
     */
    public static void goToAddActivityCouponActivity(Activity activity, Long initiateMemberId, VoucherBatchData voucherBatchData) {
        Intent intent = new Intent(activity, AddActivityCouponActivity.class);
        Bundle b = new Bundle();
        b.putLong("initiateMemberId", initiateMemberId);
        b.putSerializable("voucherBatchData", voucherBatchData);
        intent.putExtras(b);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Sends the batch data alone.
     */
    public static void goToActivityCouponDetailsListActivity(Activity activity, VoucherBatchData voucherBatchData) {
        Intent intent = new Intent(activity, ActivityCouponDetailsListActivity.class);
        Bundle b = new Bundle();
        b.putSerializable("voucherBatchData", voucherBatchData);
        intent.putExtras(b);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Chat from the personal area with isShouQu and chatData.
     */
    public static void PersonalToChatDetail(Activity activity, boolean isShouQu, ChatData chatData) {
        Intent intent = new Intent(activity, ChatDetailsActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("isShouQu", isShouQu);
        b.putSerializable("chatData", chatData);
        intent.putExtras(b);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * chatOrderId goes under chatOrderIdStr and the order items under orderItemProducts, using the
     * Serializable cast.
     */
    public static void OrderDetailsToChatDetail(Activity activity, boolean isShouQu, ChatData chatData, String chatOrderId, List<OrderItemProduct> orderItemProducts) {
        Intent intent = new Intent(activity, ChatDetailsActivity.class);
        Bundle b = new Bundle();
        b.putBoolean("isShouQu", isShouQu);
        b.putSerializable("chatData", chatData);
        b.putString("chatOrderIdStr", chatOrderId);
        b.putSerializable("orderItemProducts", (Serializable) orderItemProducts);
        intent.putExtras(b);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * sellerId goes under creatorId along with the text str.
     */
    public static void redirectToAddUsefulExpression(Activity activity, long sellerId, String str) {
        Intent intent = new Intent(activity, AddUsefulExpressionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("creatorId", sellerId);
        bundle.putString("str", str);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Stores the argument under creatorId, the key redirectToAddUsefulExpression also uses.
     */
    public static void redirectToManageUsefulExpression(Activity activity, long modelHomeApartmentId) {
        Intent intent = new Intent(activity, ManageUsefulExpressionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("creatorId", modelHomeApartmentId);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Group cart for a packageId and logisticsWay, both stored as primitives with no null or range
     * check.
     */
    public static void redirectToGroupCartActivity(Activity activity, long id, long logisticsWay) {
        Intent intent = new Intent(activity, GroupCartActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("packageId", id);
        bundle.putLong("logisticsWay", logisticsWay);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Detail screen keyed by voucherBatchId.
     */
    public static void redirectToIssueVoucherDetail(Context context, long voucherBatchId) {
        Intent intent = new Intent(context, IssueVoucherDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("voucherBatchId", voucherBatchId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * fromType goes under kind and title under titleName.
     */
    public static void redirectToIssueVoucherList(Context context, int fromType, String title) {
        Intent intent = new Intent(context, IssueVouchersActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("kind", fromType);
        bundle.putString("titleName", title);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Same voucherBatchId key as redirectToIssueVoucherDetail, different target.
     */
    public static void redirectToSendIssueVoucherDetail(Context context, long voucherBatchId) {
        Intent intent = new Intent(context, SendIssueVoucherDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("voucherBatchId", voucherBatchId);
        intent.putExtras(bundle);
        context.startActivity(intent);
        ((Activity) context).overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * Merged order payment by paymentId and activityType.
     */
    public static void toMergeOrderPay(Activity activity, long paymentId,int activityType) {
        Intent intent = new Intent(activity, MergeOrderPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putLong("paymentId", paymentId);
        bundle.putInt("activityType",activityType);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in, R.anim.slide_out_back);
    }

    /**
     * 通知购物车edit icon状态
     *
     * @param hide
     */
    public static void notifyCartEditIcon(boolean hide) {
        // Posts MainEvent code 9 with hide boxed to Boolean as the payload.
        EventBus.getDefault().post(new MainEvent(9, hide));
    }

    /**
     * 通知购物车刷新
     */
    public static void notifyUpdateCart() {
        // CartEvent code 0 with null product and null third argument.
        EventBus.getDefault().post(new CartEvent(0, null, null));
    }

    public static void notifyUpdateCart1000() {
        // CartEvent code 1000; notifyToPopVip also uses 1000, but for MainEvent, and EventBus
        // delivers each event class to its own subscriber methods.
        EventBus.getDefault().post(new CartEvent(1000, null, null));
    }

    public static void notifyUpdateCartLogin() {
        // CartEvent code 12 with no payload.
        EventBus.getDefault().post(new CartEvent(12, null, null));
    }

    public static void notifyUpdateBrandLogin() {
        // BrandEvent code 0 with no payload.
        EventBus.getDefault().post(new BrandEvent(0, null));
    }

    /**
     * 通知购物车删除成功
     */
    public static void notifyDeleteCartItemFragment(PurchaseProduct purchaseProduct) {
        // Calls getSpotGoods on purchaseProduct, so it must be non-null; the post differs from
        // notifyDeleteCartItemActivity only in its code, 1 here.
        EventBus.getDefault().post(new CartEvent(1, purchaseProduct, purchaseProduct.getSpotGoods()));
    }

    /**
     * 通知购物车删除成功
     */
    public static void notifyDeleteCartItemActivity(PurchaseProduct purchaseProduct) {
        // Code 2, otherwise identical to notifyDeleteCartItemFragment.
        EventBus.getDefault().post(new CartEvent(2, purchaseProduct, purchaseProduct.getSpotGoods()));
    }

    /**
     * 通知购物车展示规格
     */
    public static void notifyShowCartSKU(PurchaseProduct purchaseProduct, boolean isWareHouse) {
        // isWareHouse true posts code 4, false posts code 3; both carry the product and its spot
        // goods value.
        if (isWareHouse)
            EventBus.getDefault().post(new CartEvent(4, purchaseProduct, purchaseProduct.getSpotGoods()));
        else
            EventBus.getDefault().post(new CartEvent(3, purchaseProduct, purchaseProduct.getSpotGoods()));
    }

    /**
     * 通知团购购物车展示规格
     */
    public static void notifyShowGroupCartSKU(PurchaseProduct purchaseProduct) {
        // Group cart variant using code 944 with the same payload shape.
        EventBus.getDefault().post(new CartEvent(944, purchaseProduct, purchaseProduct.getSpotGoods()));
    }

    /**
     * 通知购物车修改数量
     */
    public static void notifyChangeCartNum(PurchaseProduct purchaseProduct, boolean isWareHouse, int num) {
        // isWareHouse picks code 555 or 666, and num replaces spot goods as the third argument.
        // Example: isWareHouse false with num 3 posts CartEvent(666, product, 3).
        if (isWareHouse)
            EventBus.getDefault().post(new CartEvent(555, purchaseProduct, num));
        else
            EventBus.getDefault().post(new CartEvent(666, purchaseProduct, num));
    }

    /**
     * 通知购物车修改
     */
    public static void notifyChangeCart(PurchaseProduct purchaseProduct, boolean isWareHouse, String first, String second) {
        // Codes 8888 when isWareHouse is true and 9999 otherwise, with first and second passed
        // through as two String arguments.
        if (isWareHouse)
            EventBus.getDefault().post(new CartEvent(8888, purchaseProduct, first, second));
        else
            EventBus.getDefault().post(new CartEvent(9999, purchaseProduct, first, second));
    }

    /**
     * 通知购物车现货显示
     */
    public static void notifyShowCartSopt(PurchaseProduct purchaseProduct, boolean isWareHouse) {
        // Code 10 when isWareHouse is true and 11 otherwise, with the product and its spot goods.
        if (isWareHouse)
            EventBus.getDefault().post(new CartEvent(10, purchaseProduct, purchaseProduct.getSpotGoods()));
        else
            EventBus.getDefault().post(new CartEvent(11, purchaseProduct, purchaseProduct.getSpotGoods()));
    }

    /**
     * 跳转重来
     */
    public static void notifyRestart() {
        // MainEvent code 888 with no payload.
        EventBus.getDefault().post(new MainEvent(888, null));
    }

    /**
     * 跳转到个人中心
     */
    public static void notifyToPersonalCenter() {
        // MainEvent code 999; notifyToMinCenter posts code 8 under a similar javadoc, so the two
        // are separate signals.
        EventBus.getDefault().post(new MainEvent(999, null));
    }

    /**
     * 通知页面刷新
     */
    public static void notifyHasLogin() {
        // MainEvent code 0 with no payload.
        EventBus.getDefault().post(new MainEvent(0, null));
    }

    /**
     * 刷新团购详情
     */
    public static void refreshGroupDetail() {
        // GroupDetailEvent code 0 with no payload.
        EventBus.getDefault().post(new GroupDetailEvent(0, null));
    }

    public static void notifyOfflineCancelPay() {
        // MainEvent code 5656 with no payload.
        EventBus.getDefault().post(new MainEvent(5656, null));
    }

    /**
     * 通知页面更新
     */
    public static void notifyMitoCenter() {
        // MainEvent code 33 with no payload.
        EventBus.getDefault().post(new MainEvent(33, null));
    }

    /**
     * 通知页面更新
     */
    public static void notifyPictureMito() {
        // MitoEvent code 0 with no payload.
        EventBus.getDefault().post(new MitoEvent(0, null));
    }

    /**
     * 通知页面更新
     */
    public static void notifyPersonalUpdate() {
        // MessageEvent code 0; notifyPersonalUpdate2 posts code 11 of the same class.
        EventBus.getDefault().post(new MessageEvent(0, null));
    }

    /**
     * 通知页面更新
     */
    public static void notifyPersonalUpdate2() {
        // MessageEvent code 11 with no payload.
        EventBus.getDefault().post(new MessageEvent(11, null));
    }

    /**
     * 更新地址
     */
    public static void notifyUpdateAddress() {
        // AddressEvent codes in this class: 2 here without an entity, and 3, 4 and 5 below, each
        // carrying one.
        EventBus.getDefault().post(new AddressEvent(2, null));
    }

    /**
     * 刷新地址
     */
    public static void notifyChangeAddress(AddressEntity addressEntity) {
        // Code 3 carrying the changed entity.
        EventBus.getDefault().post(new AddressEvent(3, addressEntity));
    }

    /**
     * 刷新省份
     */
    public static void notifyChangeProvince(AddressEntity addressEntity) {
        // Code 4 carrying the entity.
        EventBus.getDefault().post(new AddressEvent(4, addressEntity));
    }

    /**
     * 刷新城市
     */
    public static void notifyChangeCity(AddressEntity addressEntity) {
        // Code 5 carrying the entity.
        EventBus.getDefault().post(new AddressEvent(5, addressEntity));
    }

    /**
     * 刷新会员卡的城市
     */
    public static void notifyUpdateMemberShip(CityMapInfo cityMapInfo) {
        // MembershipCityEvent code 0; notifyUpdateHomeSelectCity uses code 1 of the same class.
        EventBus.getDefault().post(new MembershipCityEvent(0, cityMapInfo));
    }

    /**
     * 刷新首页选择的城市
     */
    public static void notifyUpdateHomeSelectCity(CityMapInfo cityMapInfo) {
        // Code 1 with the chosen CityMapInfo.
        EventBus.getDefault().post(new MembershipCityEvent(1, cityMapInfo));
    }

    /**
     * 刷新首页的城市
     */
    public static void notifyUpdateHomeCity(CityMapInfo cityMapInfo) {
        // The home city goes out as MainEvent code 10 rather than as a MembershipCityEvent.
        EventBus.getDefault().post(new MainEvent(10, cityMapInfo));
    }

    /**
     * 刷新商圈
     */
    public static void notifyUpdateBusinessCircle(BusinessMapInfo businessMapInfo) {
        // BusinessCircleEvent code 1 with the given BusinessMapInfo.
        EventBus.getDefault().post(new BusinessCircleEvent(1, businessMapInfo));
    }

    /**
     * 注册页面的城市
     */
    public static void notifyUpdateRegisterCity(CityMapInfo cityMapInfo) {
        // MainEvent codes 10009, 10010 and 10011 each carry a CityMapInfo for a different screen;
        // this one uses 10009.
        EventBus.getDefault().post(new MainEvent(10009, cityMapInfo));
    }

    /**
     * 联合登录页面用到的城市
     */
    public static void notifyUpdateJointCity(CityMapInfo cityMapInfo) {
        // MainEvent code 10010 with the CityMapInfo.
        EventBus.getDefault().post(new MainEvent(10010, cityMapInfo));
    }

    /**
     * 联合登录页面用到的城市
     */
    public static void notifyUpdateJoint2City(CityMapInfo cityMapInfo) {
        // MainEvent code 10011 with the CityMapInfo.
        EventBus.getDefault().post(new MainEvent(10011, cityMapInfo));
    }

    /**
     * 更新城市
     */
    public static void notifyUpdateCitySuccess() {
        // MainEvent code 11 with no payload.
        EventBus.getDefault().post(new MainEvent(11, null));
    }

    /**
     * 更新发票
     */
    public static void updateInvoice(InvoiceForm invoiceForm) {
        // InvoiceEvent code 0 carrying the form.
        EventBus.getDefault().post(new InvoiceEvent(0, invoiceForm));
    }

    /**
     * 通知刷新
     */
    public static void notifyUpdateCollect(int collectType) {
        // collectType itself becomes the CollectEvent code, with no payload.
        EventBus.getDefault().post(new CollectEvent(collectType, null));
    }

    /**
     * 选择类型
     */
    public static void notifyChooseType(String title, BasicTypeEntity basicTypeEntity) {
        // BasicTypeEvent takes the title String as its first argument instead of an int code, with
        // the chosen entity.
        EventBus.getDefault().post(new BasicTypeEvent(title, basicTypeEntity));
    }

    /**
     * 点击事件
     */
    public static void notifyOnclickType(int type) {
        // type itself becomes the ProductShopEvent code.
        EventBus.getDefault().post(new ProductShopEvent(type, null));
    }

    /**
     * 选择优惠券
     */
    public static void notifyCoupon(String title, CouponData couponData) {
        // Reuses BasicTypeEvent with a CouponData payload, so subscribers to BasicTypeEvent
        // receive both notifyChooseType and notifyCoupon posts.
        EventBus.getDefault().post(new BasicTypeEvent(title, couponData));
    }

    /**
     * 根据广告类型跳转
     */
    public static void redirectByAdvertisingItem(Context context, AdvertisingItem advertisingItem) {
        // The URL field holds different things per data type: a web address (1), a search term
        // (2), a product id (3), a brand center id (4), or two ids joined by a dash (5, 7).
        // Unlisted types do nothing, and several branches cast context to Activity.
        switch (advertisingItem.getAdvertisingDataType()) {
            case 1:
                redirectWebView(context, advertisingItem.getAdvertisingItemURL(), advertisingItem.getAdvertisingItemName(), false, 3, false);
                break;
            case 2:
                redirectProductList(context, advertisingItem.getAdvertisingItemURL(),
                        "", 31, null);
                break;
            case 3:
                // Long.valueOf throws NumberFormatException if the URL field is not a plain
                // number; minutiaId -1 and isCanBuy true are fixed.
                redirectToProduct(context, Long.valueOf(advertisingItem.getAdvertisingItemURL()), -1, true);
                break;
            case 4:
                redirectProductList(context, advertisingItem.getAdvertisingItemURL(),
                        "", 9, null);
                break;
            case 5:
                // Only a URL containing a dash is handled; without one nothing happens. Example:
                // "12-34" gives supplierId 12 and brandId 34. Everything after the first dash must
                // be a number, so "12-34-5" throws NumberFormatException.
                if (advertisingItem.getAdvertisingItemURL().contains("-")) {
                    String ids = advertisingItem.getAdvertisingItemURL();
                    String supplierId = ids.substring(0, ids.indexOf("-"));
                    String brandId = ids.substring(ids.indexOf("-") + 1);
                    redirectToShop((Activity) context, Long.valueOf(supplierId), Long.valueOf(brandId));
                }
                break;
            // Cases 6 and 8 start no screen; they post ForumDrawEvent codes 333 (with the URL) and
            // 222 (without).
            case 6:
                //通知论坛之声转动
                EventBus.getDefault().post(new ForumDrawEvent(333, advertisingItem.getAdvertisingItemURL()));
                break;
            case 7:
                // Same split as case 5, routed to redirectToJuJiaById.
                if (advertisingItem.getAdvertisingItemURL().contains("-")) {
                    String ids = advertisingItem.getAdvertisingItemURL();
                    String designerId = ids.substring(0, ids.indexOf("-"));
                    String modelHomeApartmentDesignId = ids.substring(ids.indexOf("-") + 1);
                    redirectToJuJiaById(context, Long.valueOf(designerId), Long.valueOf(modelHomeApartmentDesignId));
                }
                break;
            case 8:
                //通知论坛再来一次转动
                EventBus.getDefault().post(new ForumDrawEvent(222, null));
                break;
            // Types 9 to 12 ignore the URL field.
            case 9:
                redirectToNewArrival((Activity) context);
                break;
            case 10:
                redirectToCampaignPage((Activity) context);
                break;
            case 11:
                toPurchaseVouchers((Activity) context, false, false);
                break;
            case 12:
                // Case 12 starts CaseCenterActivity directly through ActivityUtil rather than
                // through a helper here.
                ActivityUtil.startActivity((Activity) context,CaseCenterActivity.class,null);
                break;
            // Types 20 and 21 hand the whole advert object to their screens.
            case 20:
                redirectToVotePage(context, advertisingItem);
                break;
            case 21:
                redirectToProductPicList(context, advertisingItem);
                break;
            default:
                break;
        }
    }


    /**
     * 通知评价列表
     */
    public static void notifyEvaluateNum() {
        // EvaluateEvent code 0 with no payload.
        EventBus.getDefault().post(new EvaluateEvent(0, null));
    }

    /**
     * 跳转到个人中心
     */
    public static void notifyToMinCenter() {
        // MainEvent code 8 with no payload.
        EventBus.getDefault().post(new MainEvent(8, null));
    }

    public static void notifyToPopVip() {
        // MainEvent code 1000 with no payload.
        EventBus.getDefault().post(new MainEvent(1000, null));
    }

    /**
     * 取消事件订阅
     */
    public static void cancelNotifyDetail(Context context) {
        // Removes context from the default EventBus, so its subscriber methods get no further
        // posts.
        EventBus.getDefault().unregister(context);
    }

    /**
     * 刷新我的钱包页面信息
     */
    public static void notifyUpdateWallet() {
        // WalletEvent code 1; notifyUpdateVoucher and notifyUpdateVIP use codes 2 and 3.
        EventBus.getDefault().post(new WalletEvent(1, null));
    }

    /**
     * 刷新卡券信息
     */
    public static void notifyUpdateVoucher() {
        // WalletEvent code 2.
        EventBus.getDefault().post(new WalletEvent(2, null));
    }

    /**
     * 刷新VIP卡信息
     */
    public static void notifyUpdateVIP() {
        // WalletEvent code 3.
        EventBus.getDefault().post(new WalletEvent(3, null));
    }

    /**
     * 更新我的订单
     */
    public static void notifyMyOrder() {
        // MyOrderEvent code 0 with no payload.
        EventBus.getDefault().post(new MyOrderEvent(0, null));
    }

    /**
     * 发送消息到交流界面
     */
    public static void sendMessageToChat(MessageData.ResponseChatInfo responseChatInfo) {
        // ChatEvent code 0 carrying the chat response.
        EventBus.getDefault().post(new ChatEvent(0, responseChatInfo));
    }

    /**
     * 通知优惠券激活成功
     */
    public static void notifyActivateVoucher(String memberVoucherNo) {
        // VoucherEvent code 0 carrying the voucher number String.
        EventBus.getDefault().post(new VoucherEvent(0, memberVoucherNo));
    }

    /**
     * 检测订单状态
     */
    public static String checkOrderType(int orderType) {
        // Maps an order status code to a Chinese display label. Codes 3, 6, 12, 15 and 23 share
        // 待收货, 7 and 10 share 已完成, and any unlisted code, including 0 and negatives, returns an
        // empty String rather than null. Example: 16 returns 部分收货.
        switch (orderType) {
            case 2:
                return "等待付款";
            case 12:
            case 3:
            case 15:
                return "待收货";
            case 16:
                return "部分收货";
            case 23:
                return "待收货";
            case 9:
                return "等待会员确认";
            case 13:
                return "部分发货";
            case 7:
            case 10:
                return "已完成";
            case 11:
                return "无效订单";
            case 8:
                return "交易关闭";
            case 6:
                return "待收货";
            default:
                return "";
        }
    }
}
