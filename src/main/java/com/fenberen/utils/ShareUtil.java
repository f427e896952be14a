/*
 * Builds share URLs from ids and drives the Umeng share board for the app download page, shop
 * product details, standalone product details, shops and packages. Each share method first calls
 * initShareAction to rebuild the static board config. It then builds a ShareAction whose board
 * shows WeChat plus two custom buttons, opens it with that config and clears mShareAction. Button
 * taps arrive later in an anonymous ShareBoardlistener, which tells custom buttons apart by
 * keyword and routes them to a poster or QR-code screen or to the clipboard; any other tap sends a
 * fresh ShareAction to the chosen platform. Every share method casts its Context to Activity, so
 * callers must pass an Activity.
 */
package com.fenberen.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.bdhome.bdsdk.utils.AuthHelper;
import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.entity.newHome2.CompanyInfo;
import com.fenberen.entity.newHome2.ProductItem;
import com.fenberen.entity.product.ProductBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Builds share links and opens the Umeng share board for the app, shops, products and packages.
 * The board config lives in a static field, so only one board is set up at a time.
 */
public class ShareUtil {

    /**
     * Appended after the id by spliceBuildingUrl, spliceSpaceUrl and splicePackageUrl;
     * spliceMapUrl does not use it.
     */
    public static final String SHARE_PREFIX_URL = ".html";
    /**
     * Ends in a query key, so spliceMapUrl appends the id directly with no suffix.
     */
    public static final String SHARE_MAP_URL = "https://m.app-portal.example/w_emEpf.html?whId=";
    /**
     * The building, space and package bases end in a dash so the numeric id follows it directly,
     * then SHARE_PREFIX_URL closes the link.
     */
    public static final String SHARE_BUILDING_URL = "https://m.app-portal.example/w_ePingFangDesignDetail-";
    public static final String SHARE_SPACE_URL = "https://m.app-portal.example/w_ePingFangSpaceDetail-";
    public static final String SHARE_GROUP_URL = "https://m.app-portal.example/w_ePingFangPackagesDetail-";
    /**
     * Web card for shareApp, written on each shareApp call and read again inside that board's
     * click callback at tap time, so it holds whatever the latest shareApp call stored. The
     * product, shop and package shares use a local UMMin of the same name instead.
     */
    private static UMWeb web;

    /**
     * Set on every share call and cleared once its board has been opened.
     */
    private static ShareAction mShareAction;
    /**
     * Rebuilt by initShareAction at the start of every share method and passed to open(); because
     * it is static, the field holds the settings of the most recent call.
     */
    private static ShareBoardConfig config;

    /**
     * Returns SHARE_MAP_URL followed by whId as given; a null whId is appended as the text "null"
     * by StringBuilder.
     */
    public static String spliceMapUrl(String whId) {
        String postUrl = "";

            StringBuilder requestUrl = new StringBuilder();
            requestUrl.append(SHARE_MAP_URL).append(whId)
            ;
            postUrl = requestUrl.toString();

        return postUrl;
    }

    /**
     * Returns SHARE_BUILDING_URL, the decimal id and SHARE_PREFIX_URL, so id 42 gives a link
     * ending in "-42.html"; a negative id keeps its minus sign.
     */
    public static String spliceBuildingUrl(long id){
        String postUrl = "";
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(SHARE_BUILDING_URL).append(id)
                .append(SHARE_PREFIX_URL)
        ;
        postUrl = requestUrl.toString();
        return postUrl;
    }


    /**
     * Same shape as spliceBuildingUrl over SHARE_SPACE_URL: id 7 yields the base, then "7", then
     * SHARE_PREFIX_URL.
     */
    public static String spliceSpaceUrl(long id){
        String postUrl = "";
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(SHARE_SPACE_URL).append(id)
                .append(SHARE_PREFIX_URL)
        ;
        postUrl = requestUrl.toString();
        return postUrl;
    }
    /**
     * Same shape over SHARE_GROUP_URL, giving the package link for the given id.
     */
    public static String splicePackageUrl(long id){
        String postUrl = "";
        StringBuilder requestUrl = new StringBuilder();
        requestUrl.append(SHARE_GROUP_URL).append(id)
                .append(SHARE_PREFIX_URL)
        ;
        postUrl = requestUrl.toString();
        return postUrl;
    }




    /**
     * Replaces the static config with a bottom-anchored board that has a title, a white
     * background, no item background shape, no page indicator and no cancel button. Every share
     * method calls it before building its ShareAction, since open(config) reads this field.
     */
    private static void initShareAction(Context context) {
        config = new ShareBoardConfig();
        config.setTitleText("分享");
        config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_BOTTOM);
        // getColor(int) resolves the white colour from the resources of the passed context.
        config.setShareboardBackgroundColor(context.getResources().getColor(R.color.white));
        config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_NONE);
        config.setIndicatorVisibility(false);
        config.setCancelButtonVisibility(false);
    }

    /**
     * 分享app
     */
    public static void shareApp(Context context, UMShareListener shareListener) {
        // Refresh the board config before open(config) below reads it.
        initShareAction(context);
        // App shares always use the bundled share logo as the thumbnail.
        UMImage umImage = new UMImage(context, R.drawable.ic_logo_share);
        String url;
        // Logged-in users get their account's unique key appended as the smid query value;
        // otherwise the bare download link is shared. Both branches set web and url to the same
        // address, and url feeds the QR-code screen and the clipboard.
        if (HomeApp.hasLogin) {
            // Relies on AppUtil.getAccount() returning an account whenever hasLogin is true, since
            // the result is dereferenced directly.
            String smid = AppUtil.getAccount().getUniqueKey();
            web = new UMWeb("https://m.app-portal.example/html/wap-appDownload.html" + "?smid=" + smid);
            url = "https://m.app-portal.example/html/wap-appDownload.html" + "?smid=" + smid;
        } else {
            web = new UMWeb("https://m.app-portal.example/html/wap-appDownload.html");
            url = "https://m.app-portal.example/html/wap-appDownload.html";
        }
        // Title, thumbnail and description are set on the static web after whichever branch
        // created it.
        web.setTitle("乐享汇");
        web.setThumb(umImage);
        web.setDescription("乐享汇，是一家以本地生活为依托，由折扣优惠驱动的吃喝玩乐购服务平台。");


        // Board shows WeChat plus a QR-code button and a copy-link button. Each custom button uses
        // its label string as both name and keyword, and one drawable's resource name for both
        // icons. The keyword is what the click callback compares against.
        mShareAction = new ShareAction((Activity) context).setDisplayList(SHARE_MEDIA.WEIXIN)
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_erCode), context.getResources().getString(R.string.umeng_sharebutton_erCode),
                        context.getResources().getResourceName(R.drawable.share_er_ode), context.getResources().getResourceName(R.drawable.share_er_ode))
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_custom), context.getResources().getString(R.string.umeng_sharebutton_custom),
                        context.getResources().getResourceName(R.drawable.share_um), context.getResources().getResourceName(R.drawable.share_um))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    // Runs when a board item is tapped, after this method has returned and
                    // mShareAction has been cleared, so it works only from captured values and the
                    // static web.
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        // Each custom-button check returns after its action, so only real
                        // platforms reach the platform share below.
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_erCode))) {
                            // Opens the QR-code screen with the same download url that is shared.
                            IntentUtils.toErCodeActivity(context, url);
                            return;
                        }
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_custom))) {
                            // The toast is shown before the copy, and both rely on context being
                            // an Activity.
                            MyToast.showCustomCenterToast(context, context.getResources().getString(R.string.copy_url_success));
                            ClipBoardUtil.copyContent((Activity) context, url);
                            return;
                        }
                        // For Weibo, the share stops with a toast when AuthHelper reports the
                        // client as unavailable.
                        if (share_media == SHARE_MEDIA.SINA) {
                            boolean wbAvailable = AuthHelper.isWBAvailable(context);
                            if (!wbAvailable) {
                                MyToast.showCustomCenterToast(context, context.getResources().getString(R.string.no_install_wb));
                                return;
                            }
                        }
                        // A new ShareAction is built for the chosen platform instead of reusing
                        // mShareAction, which is null by now. It sends the description text and
                        // the web card and reports the result to shareListener.
                        new ShareAction((Activity) context)
                                .withText("乐享汇，是一家以本地生活为依托，由折扣优惠驱动的吃喝玩乐购服务平台。")
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();
                    }
                });
        // Open first, then drop the reference; the callback above never uses mShareAction.
        mShareAction.open(config);
        mShareAction = null;
    }

    /**
     * 商家商品详情-分享
     */
    public static void shareShopProductDetailsSharing(Context context, int type, ProductItem productItem, long companyInfoId, UMShareListener shareListener) {
        // Same order as shareApp: board config, user key, thumbnail, links, then the board.
        initShareAction(context);
        // Stays empty when no account exists, so the links end in "smid=" with no value.
        String userId = "";
        if (null != AppUtil.getAccount()) {
            userId = AppUtil.getAccount().getUniqueKey();
        }
        UMImage umImage;
        // getProductPic() must not be null, since isEmpty() is called on it. An empty path falls
        // back to the bundled share logo; any other path is turned into a full image URL by
        // ImageUtil.
        if (productItem.getProductPic().isEmpty()) {
            umImage = new UMImage(context, R.drawable.ic_logo_share);
        } else {
            String imageUrl = ImageUtil.spliceSourceImageUrl(productItem.getProductPic());
            umImage = new UMImage(context, imageUrl);
        }
        // With productId 7, companyInfoId 3 and no account, the query is
        // "productId=7&companyInfoId=3&smid=". url is copied to the clipboard and passed to UMMin;
        // webPagePath carries the same query on a path with no host and is set as the mini program
        // page.
        String url = "https://mall.mini-shop.example/pagesB/list-products/product-detail2?productId=" + productItem.getProductId() + "&companyInfoId=" + companyInfoId + "&smid=" + userId;
        String webPagePath = "pagesB/list-products/product-detail2?productId=" + productItem.getProductId() + "&companyInfoId=" + companyInfoId + "&" + "smid" + "=" + userId;

        // Same two-button layout as shareApp, except that the first custom button opens a poster
        // screen instead of a QR-code screen.
        mShareAction = new ShareAction((Activity) context).setDisplayList(SHARE_MEDIA.WEIXIN)
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_poster), context.getResources().getString(R.string.umeng_sharebutton_poster),
                        context.getResources().getResourceName(R.drawable.share_poster), context.getResources().getResourceName(R.drawable.share_poster))
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_custom), context.getResources().getString(R.string.umeng_sharebutton_custom),
                        context.getResources().getResourceName(R.drawable.share_um), context.getResources().getResourceName(R.drawable.share_um))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    // Keyword checks run in order and each one returns, so only real platforms
                    // fall through to the mini program share.
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_poster))) {
                            // The poster screen gets the raw type, item and shop id, not the built
                            // url.
                            IntentUtils.toPosterSharingActivityProduct(context, type, productItem, companyInfoId);
                            return;
                        }
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_custom))) {
                            MyToast.showCustomCenterToast(context, context.getResources().getString(R.string.copy_url_success));
                            ClipBoardUtil.copyContent((Activity) context, url);
                            return;
                        }

                        // This local UMMin named web shadows the static field. It is built on each
                        // tap with the thumbnail chosen above, the product name as title and
                        // webPagePath as the page.
                        UMMin web = new UMMin(url);
                        web.setThumb(umImage);
                        web.setTitle(productItem.getProductName());
                        web.setPath(webPagePath);
                        web.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        // Shares to the platform the user picked and reports the result to
                        // shareListener.
                        new ShareAction((Activity) context)
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();
                    }
                });
        // Opens the board, then clears mShareAction as the other share methods do.
        mShareAction.open(config);
        mShareAction = null;
    }

    /**
     * 散客商品详情-分享
     */
    public static void shareProductDetailsSharing(Context context, int type, ProductBean productBean, UMShareListener shareListener) {
        // Mirrors shareShopProductDetailsSharing for a ProductBean, but leaves the company id out
        // of the links and the poster call.
        initShareAction(context);
        String userId = "";
        if (null != AppUtil.getAccount()) {
            userId = AppUtil.getAccount().getUniqueKey();
        }
        UMImage umImage;
        // getProductPic() must be non-null here as well; an empty value means the logo is used.
        if (productBean.getProductPic().isEmpty()) {
            umImage = new UMImage(context, R.drawable.ic_logo_share);
        } else {
            String imageUrl = ImageUtil.spliceSourceImageUrl(productBean.getProductPic());
            // Debug log of the resolved image URL before it becomes the thumbnail.
            Log.d("分享","--海报分享---imageUrl->"+imageUrl);
            umImage = new UMImage(context, imageUrl);
        }
        // For productId 12 and user key k, the query is "productId=12&smid=k"; url and webPagePath
        // differ only in host and path.
        String url = "https://mall.mini-shop.example/pagesA/product-detail/index?productId=" + productBean.getProductId() + "&smid=" + userId;
        String webPagePath = "pagesA/product-detail/index?productId=" + productBean.getProductId() + "&" + "smid" + "=" + userId;

        mShareAction = new ShareAction((Activity) context).setDisplayList(SHARE_MEDIA.WEIXIN)
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_poster), context.getResources().getString(R.string.umeng_sharebutton_poster),
                        context.getResources().getResourceName(R.drawable.share_poster), context.getResources().getResourceName(R.drawable.share_poster))
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_custom), context.getResources().getString(R.string.umeng_sharebutton_custom),
                        context.getResources().getResourceName(R.drawable.share_um), context.getResources().getResourceName(R.drawable.share_um))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_poster))) {
                            // Uses the poster overload that takes a ProductBean.
                            IntentUtils.toPosterSharingActivityProduct(context, type, productBean);
                            return;
                        }
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_custom))) {
                            MyToast.showCustomCenterToast(context, context.getResources().getString(R.string.copy_url_success));
                            ClipBoardUtil.copyContent((Activity) context, url);
                            return;
                        }

                        UMMin web = new UMMin(url);
                        web.setThumb(umImage);
                        web.setTitle(productBean.getProductName());
                        web.setPath(webPagePath);
                        web.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        new ShareAction((Activity) context)
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();
                    }
                });
        mShareAction.open(config);
        mShareAction = null;
    }

    /**
     * 商家-分享
     */
    public static void shareShopPosterSharing(Context context, int type, CompanyInfo companyInfo, long companyInfoId, UMShareListener shareListener) {
        // Shares a shop: the thumbnail comes from the company picture, and the links are keyed by
        // companyInfoId alone.
        initShareAction(context);
        String userId = "";
        if (null != AppUtil.getAccount()) {
            userId = AppUtil.getAccount().getUniqueKey();
        }
        UMImage umImage;
        // getCompanyPicPath() must not be null; an empty value falls back to the logo.
        if (companyInfo.getCompanyPicPath().isEmpty()) {
            umImage = new UMImage(context, R.drawable.ic_logo_share);
        } else {
            String imageUrl = ImageUtil.spliceSourceImageUrl(companyInfo.getCompanyPicPath());
            Log.d("分享","--海报分享---imageUrl->"+imageUrl);

            umImage = new UMImage(context, imageUrl);
        }
        // For companyInfoId 5 and no account, the query is "&companyInfoId=5&smid=", the same text
        // that webPagePath uses.
        String url = "https://mall.mini-shop.example/pagesB/list-products/products-categorytag-detail?&companyInfoId=" + companyInfoId  + "&smid=" + userId;
        String webPagePath = "pagesB/list-products/products-categorytag-detail?&companyInfoId=" + companyInfoId + "&" + "smid" + "=" + userId;

        mShareAction = new ShareAction((Activity) context).setDisplayList(SHARE_MEDIA.WEIXIN)
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_poster), context.getResources().getString(R.string.umeng_sharebutton_poster),
                        context.getResources().getResourceName(R.drawable.share_poster), context.getResources().getResourceName(R.drawable.share_poster))
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_custom), context.getResources().getString(R.string.umeng_sharebutton_custom),
                        context.getResources().getResourceName(R.drawable.share_um), context.getResources().getResourceName(R.drawable.share_um))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_poster))) {
                            // The shop poster screen receives the CompanyInfo and its id.
                            IntentUtils.toPosterSharingActivityShop(context, type, companyInfo, companyInfoId);
                            return;
                        }
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_custom))) {
                            MyToast.showCustomCenterToast(context, context.getResources().getString(R.string.copy_url_success));
                            ClipBoardUtil.copyContent((Activity) context, url);
                            return;
                        }

                        UMMin web = new UMMin(url);
                        web.setThumb(umImage);
                        // The mini program card is titled with the company name.
                        web.setTitle(companyInfo.getCompanyName());
                        web.setPath(webPagePath);
                        web.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        new ShareAction((Activity) context)
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();
                    }
                });
        mShareAction.open(config);
        mShareAction = null;
    }

    /**
     * 套餐详情-分享
     */
    public static void shareGroupProductDetailsSharing(Context context, int type, GroupPackagesData groupPackagesData, UMShareListener shareListener) {
        // Shares a package: picture, id and name all come from GroupPackagesData.
        initShareAction(context);
        String userId = "";
        if (null != AppUtil.getAccount()) {
            userId = AppUtil.getAccount().getUniqueKey();
        }
        UMImage umImage;
        // getPackagePic() must not be null; an empty value uses the logo.
        if (groupPackagesData.getPackagePic().isEmpty()) {
            umImage = new UMImage(context, R.drawable.ic_logo_share);
        } else {
            String imageUrl = ImageUtil.spliceSourceImageUrl(groupPackagesData.getPackagePic());
            Log.d("分享","--海报分享---imageUrl->"+imageUrl);
            umImage = new UMImage(context, imageUrl);
        }
        // For packageId 9 and user key k, the query is "packageId=9&smid=k".
        String url = "https://mall.mini-shop.example/pagesB/list-products/products-categorytag5-detail?packageId=" + groupPackagesData.getPackageId()  + "&smid=" + userId;
        String webPagePath = "pagesB/list-products/products-categorytag5-detail?packageId=" + groupPackagesData.getPackageId()+ "&" + "smid" + "=" + userId;

        mShareAction = new ShareAction((Activity) context).setDisplayList(SHARE_MEDIA.WEIXIN)
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_poster), context.getResources().getString(R.string.umeng_sharebutton_poster),
                        context.getResources().getResourceName(R.drawable.share_poster), context.getResources().getResourceName(R.drawable.share_poster))
                .addButton(context.getResources().getString(R.string.umeng_sharebutton_custom), context.getResources().getString(R.string.umeng_sharebutton_custom),
                        context.getResources().getResourceName(R.drawable.share_um), context.getResources().getResourceName(R.drawable.share_um))
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_poster))) {
                            // Uses the poster overload that takes GroupPackagesData.
                            IntentUtils.toPosterSharingActivityProduct(context, type, groupPackagesData);
                            return;
                        }
                        if (snsPlatform.mKeyword.equals(context.getResources().getString(R.string.umeng_sharebutton_custom))) {
                            MyToast.showCustomCenterToast(context, context.getResources().getString(R.string.copy_url_success));
                            ClipBoardUtil.copyContent((Activity) context, url);
                            return;
                        }

                        UMMin web = new UMMin(url);
                        web.setThumb(umImage);
                        web.setTitle(groupPackagesData.getPackageName());
                        web.setPath(webPagePath);
                        web.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");
                        new ShareAction((Activity) context)
                                .withMedia(web)
                                .setPlatform(share_media)
                                .setCallback(shareListener)
                                .share();
                    }
                });
        // Opens the board with the freshly built config and clears the static action.
        mShareAction.open(config);
        mShareAction = null;
    }
}
