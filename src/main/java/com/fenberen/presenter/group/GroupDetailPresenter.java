/*
 * Drives the group-purchase detail screen. Each public method sends one request through BuildApi
 * and registers it with addSubscription. Its ApiCallback then reports back to the attached
 * GroupDetailView, either on the main path or with a toast or the error layout. The constructor
 * must run first, because it stores the context and attaches the view that every callback reaches
 * through mvpView. Spec data passes through three static parsers into a MinutiaResult before it
 * reaches the view. The buy-now path reshapes the submit response by merging plain items into one,
 * then collects the product ids and hands everything to the cart-submit screen through
 * IntentUtils.
 */
package com.fenberen.presenter.group;

import android.content.Context;
import android.text.TextUtils;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.group.GroupDetailData;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderResult;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.entity.product.Minutia;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaData;
import com.fenberen.entity.product.MinutiaResult;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductDetail;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.GroupDetailView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Adds no fields of its own, so each request stands alone and reads only the context and view set
 * in the constructor.
 */
public class GroupDetailPresenter extends BasePresenter<GroupDetailView> {
    /**
     * The context is stored before attachView because the callbacks that toast or redirect need
     * it; the view passed here receives every result.
     */
    public GroupDetailPresenter(Context context, GroupDetailView mvpview) {
        this.context = context;
        attachView(mvpview);
    }

    /**
     * Loads the activity detail with token and sign. isRefresh plays no part in the request itself
     * and is only handed back to the view with the data.
     */
    public void getHggGroupPurchaseDetail(long activityId, Integer groupStatus, boolean isRefresh) {
        addSubscription(BuildApi.getAPIService().getHggGroupPurchaseDetail(AppUtil.getToken(), AppUtil.getSign(), activityId, groupStatus), new ApiCallback<HttpResult<GroupDetailData>>() {
            @Override
            public void onSuccess(HttpResult<GroupDetailData> model) {
                // The loader and content state change before the data is delivered, so the view's
                // handler runs with the content layout already visible.
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                mvpView.getGroupDetailsDataSuccess(model.getData(), isRefresh);
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure only swaps in the error layout for the given code; no toast
                // is shown.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Unlike the signed calls, this request identifies the user by HomeApp.memberId rather than
     * token and sign.
     */
    public void getProductDetail(Long productId, long activityId) {
        addSubscription(BuildApi.getAPIService().getProductDetail(HomeApp.memberId, productId, activityId), new ApiCallback<HttpResult<ProductDetail>>() {
            @Override
            public void onSuccess(HttpResult<ProductDetail> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                // The layout is switched either way, but the view is called only when a result
                // object arrived.
                if (model != null) {
                    mvpView.getProductDataSuccess(model.getData());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取产品属性数据
     *
     * @param productId
     */
    public void getMinutiaData(long productId) {
        // The spec request is keyed by product and member, and the reply is turned into titles and
        // SKU combinations before the view sees it.
        addSubscription(BuildApi.getAPIService().getMinutiaData(productId, HomeApp.memberId), new ApiCallback<HttpResult<MinutiaData>>() {
            @Override
            public void onSuccess(HttpResult<MinutiaData> model) {
                mvpView.showLayoutContent();
                // A result flagged as an error hides the loader and shows the server message; on
                // the success path hideLoad is not called here.
                if (model.isError()) {
                    mvpView.hideLoad();
                    showTopToast(model.getErrorMessage());
                } else {
                    if (model != null) {
                        MinutiaData data = model.getData();
                        // Both parsers read the same MinutiaData: one gives the choices grouped by
                        // title, the other the valid combinations with their split SKU id lists.
                        List<MinutiaTitle> listTitle = parseMinutiaData(data);
                        List<MinutiaCombinate> listCombinate = parseMinutias(data);
                        MinutiaResult result = new MinutiaResult(listTitle, listCombinate);
                        mvpView.getSkuDataSuccess(result);
                    }
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 解析属性数据
     *
     * @param data
     * @return
     */
    private static List<MinutiaTitle> parseMinutiaData(MinutiaData data) {
        // Returns an empty list rather than null when the data has no spec map, so callers can
        // iterate without a check.
        List<MinutiaTitle> listTitle = new ArrayList<>();
        Map<String, List<Map<String, String>>> productMinutia = data.get_productMinutia();
        if (productMinutia != null && productMinutia.size() > 0) {
            // Each map key becomes one title, and every key/value pair in every map of its list
            // becomes one Minutia in list order. For example, key Color with [{11=Red},{12=Blue}]
            // yields title Color holding Minutia(11,Red) and Minutia(12,Blue). Title order follows
            // the map's iteration order.
            for (Map.Entry<String, List<Map<String, String>>> entry : productMinutia.entrySet()) {
                MinutiaTitle title = new MinutiaTitle();
                title.setTitle(entry.getKey().toString());
                List<Map<String, String>> map = entry.getValue();
                List<Minutia> listMinutia = new ArrayList<>();
                for (int i = 0; i < map.size(); i++) {
                    Map<String, String> m = map.get(i);
                    for (Map.Entry<String, String> e : m.entrySet()) {
                        String key = e.getKey().toString();
                        String value = e.getValue().toString();
                        listMinutia.add(new Minutia(key, value));
                    }
                }
                title.setMinutias(listMinutia);
                listTitle.add(title);
            }
        }
        return listTitle;
    }

    /**
     * 解析
     *
     * @param data
     * @return
     */
    private static List<MinutiaCombinate> parseMinutias(MinutiaData data) {
        // Yields an empty list when there are no combinations. The map keys are dropped and only
        // the values are kept, each passed through parseMinutiaCombinate.
        List<MinutiaCombinate> list = new ArrayList<>();
        Map<String, MinutiaCombinate> minutias = data.getMinutias();
        if (minutias != null && minutias.size() > 0) {
            for (Map.Entry<String, MinutiaCombinate> entry : minutias.entrySet()) {
                MinutiaCombinate combinate = entry.getValue();
                MinutiaCombinate result = parseMinutiaCombinate(combinate);
                list.add(result);
            }
        }
        return list;
    }

    /**
     * 解析MinutiaCombinate
     *
     * @param minutiaCombinate
     * @return
     */
    private static MinutiaCombinate parseMinutiaCombinate(MinutiaCombinate minutiaCombinate) {
        // Mutates and returns the same object: the semicolon-joined sku is split into its id list,
        // so 11;21 becomes [11, 21]. String.split drops trailing empty parts, so 11;21; gives the
        // same two ids. sku must be non-null, and the list from Arrays.asList is fixed-size.
        String sku = minutiaCombinate.getSku();
        String[] split = sku.split(";");
        minutiaCombinate.setSkuIdList(Arrays.asList(split));
        return minutiaCombinate;
    }


    /**
     * 开团活动--加入购物车请求
     */
    public void productAddCartReq(Long skuId, long activityId, int count, Integer groupStatus, long groupedActivityId) {
        // Sends skuId, count and both activity ids with token and sign; on success the view
        // receives only the orderItemProductId from the result.
        addSubscription(BuildApi.getAPIService().GroupAddCart(AppUtil.getToken(), AppUtil.getSign(), skuId, count, activityId, groupStatus, groupedActivityId), new ApiCallback<HttpResult<OrderResult>>() {
            @Override
            public void onSuccess(HttpResult<OrderResult> model) {
                mvpView.hideLoad();
                mvpView.showLayoutContent();
                if (!model.isError()) {
                    mvpView.addCartSuccess(model.getData().getOrderItemProductId());
                } else if (!TextUtils.isEmpty(model.getErrorMessage())) {
                    showTopToast(model.getErrorMessage());
                } else {
                    showTopToast("加入购物车失败！");
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.hideLoad();
                showTopToast(msg);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 点击立即购买
     *
     * @param purchaseOrderIds
     * @param companyInfoId
     * @param packageId
     * @param logisticsWay
     */
    public void cartSubmitReq(String purchaseOrderIds, Long companyInfoId, Long packageId, Long logisticsWay) {
        // logisticsWay is not part of the request; it is only forwarded to the next screen along
        // with companyInfoId and packageId. The third API argument is sent as null.
        addSubscription(BuildApi.getAPIService().sendCartSubmit(purchaseOrderIds, HomeApp.memberId, null, companyInfoId, packageId), new ApiCallback<HttpResult<SubmitData>>() {
            @Override
            public void onSuccess(HttpResult<SubmitData> model) {
                mvpView.hideLoad();
                if (model != null && !model.isError()) {
                    // parseSubmitData rewrites model.getData() in place and returns that same
                    // object, so the later getData calls, including the id string, see the merged
                    // item list.
                    SubmitData data = parseSubmitData(model.getData());
                    data.setOipIds(purchaseOrderIds);
                    // Must run after parseSubmitData, so ids come out merged item first. For
                    // example, merged products 101 and 102 followed by a remaining item with 205
                    // give 101,102,205.
                    String stringProductIds = parseStringProductIds(model.getData());
                    // Passes the reshaped order, the id string, vouchers, wallet and address flags
                    // and the order's groupType to the submit screen; true and null are fixed
                    // arguments in this call.
                    IntentUtils.redirectCartSubmit(context, data, stringProductIds, model.getData().getVoucherList(), model.getData().getSwitchAddr(),
                            model.getData().getWalletBalance(), model.getData().getHasWallet(), model.getData().getShowBuyvouchers(), purchaseOrderIds, model.getData().getCashVoucher(),
                            null, true, companyInfoId, packageId, logisticsWay, model.getData().getOrder().getGroupType());
                } else {
                    // A server error result is shown as a centred toast and the screen stays as it
                    // is.
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // A transport failure hides the loader and swaps in the error layout for the code.
                mvpView.hideLoad();
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Folds every item with orderItemType 0 that has a product list into one leading item labelled
     * 单品, keeping the other items after it. The order's own list is changed in place, and it is
     * left as it was when no item qualifies.
     */
    private SubmitData parseSubmitData(SubmitData data) {
        Order order = data.getOrder();
        List<PurchaseOrderItem> list = order.getPurchaseOrderItems();
        KLog.i("解析前：" + list.size());
        int newNum = 0;
        long newPrice = 0;
        List<OrderItemProduct> products = new ArrayList<>();
        List<PurchaseOrderItem> result = new ArrayList<>();
        for (PurchaseOrderItem item : list) {
            if (item.getOrderItemType() == 0 && item.getOrderItemProducts() != null) {
                products.addAll(item.getOrderItemProducts());
                result.add(item);
                // The merged count is the sum of the nums. The merged price adds each item's unit
                // price times 100, rounded: unit prices 12.5 and 3.25 give 1250 + 325 = 1575,
                // which becomes the merged item's realUnitPrice.
                newNum += item.getNum();
                newPrice += Math.round(item.getRealUnitPrice() * 100);
            }
        }
        // Removal waits until after the loop, because removing from the list inside the for-each
        // would throw ConcurrentModificationException.
        list.removeAll(result);
        if (products.size() > 0) {
            // Inserted at index 0 so the merged plain items come first in the list.
            PurchaseOrderItem purchaseOrderItem = new PurchaseOrderItem(0, "", "单品", 0, products);
            purchaseOrderItem.setNum(newNum);
            purchaseOrderItem.setRealUnitPrice(newPrice);
            list.add(0, purchaseOrderItem);
        }
        KLog.i("解析后：" + list.size());
        order.setPurchaseOrderItems(list);
        data.setOrder(order);
        return data;
    }

    /**
     * Joins every orderItemProductId of every item with commas and no leading comma. Every item
     * must have a non-null product list here, since each one's list is read directly.
     */
    private String parseStringProductIds(SubmitData order) {
        StringBuilder sb = new StringBuilder();
        List<PurchaseOrderItem> orderItems = order.getOrder().getPurchaseOrderItems();
        for (int i = 0; i < orderItems.size(); i++) {
            for (int j = 0; j < orderItems.get(i).getOrderItemProducts().size(); j++) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(orderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId());
            }
        }
        return sb.toString();
    }

    /**
     * Subscribes the user to a reminder for the activity; on success the server's message text is
     * passed to the view.
     */
    public void hggClickGroupReminder(long activityId) {
        addSubscription(BuildApi.getAPIService().hggClickGroupReminder(AppUtil.getToken(), AppUtil.getSign(), activityId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data) {
                mvpView.hideLoad();
                if (!data.isError()) {
                    mvpView.hggClickGroupReminderSucceed(data.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, data.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * Counterpart of the reminder subscription with the same flow, except that server errors
     * appear as a top toast instead of a centred one.
     */
    public void hggCancleGroupReminder(long activityId) {
        addSubscription(BuildApi.getAPIService().hggCancleGroupReminder(AppUtil.getToken(), AppUtil.getSign(), activityId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult data) {
                mvpView.hideLoad();
                if (!data.isError()) {
                    mvpView.hggCancleGroupReminderSucceed(data.getErrorMessage());
                } else {
                    showTopToast(data.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 绑定微信号
     *
     * @param wechatId
     */
    public void bindingWechatIdJSON(String wechatId) {
        // On success the server message is shown as a top toast before the view is told the
        // binding succeeded. A transport failure shows the error layout and then hides the loader.
        addSubscription(BuildApi.getAPIService().bindingWechatIdJSON(AppUtil.getToken(), AppUtil.getSign(), wechatId), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    showTopToast(model.getErrorMessage());
                    mvpView.bindingWechatIdSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 更新头像和昵称
     *
     * @param portrait
     * @param nickname
     */
    public void hggUpdatePortraitAndNickName(String portrait, String nickname) {
        // Sends the new portrait and nickname with token and sign. Success only notifies the view,
        // and a server error shows its message centred.
        addSubscription(BuildApi.getAPIService().hggUpdatePortraitAndNickName(AppUtil.getToken(), AppUtil.getSign(), portrait, nickname), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.hggUpdatePortraitAndNickNameSucceed();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                mvpView.showLayoutError(code);
                mvpView.hideLoad();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
