/*
 * Drives the local-service product detail screen by issuing one request per public method through
 * addSubscription and sending each ApiCallback result to the attached CityProductsDetailsView, a
 * toast, or the cart submit screen. The constructor stores the context used by toasts and
 * navigation and attaches the view that the callbacks update through mvpView, so it runs before
 * any request. For checkout, the server's SubmitData first goes through parseSubmitData, which
 * folds plain product items into one leading entry. It then goes through parseStringProductIds,
 * which joins every order item product id into one comma-separated string. HomeApp.memberId is
 * read when each cart and collection request is built and is sent next to the member id the caller
 * passes.
 */
package com.fenberen.presenter.home;

import android.content.Context;
import android.text.TextUtils;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.collection.CollectResult;
import com.fenberen.entity.newHome2.ShopProductsDetailsInfo;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderResult;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.CityProductsDetailsView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class CityProductsDetailsPresenter extends BasePresenter<CityProductsDetailsView> {
    public CityProductsDetailsPresenter(Context context, CityProductsDetailsView view) {
        this.context=context;
        attachView(view);
    }

    //本地生活商家点击详情
    public void localLivingServiceProductDetail(Long shopId, long categoryId, String regionCode, String townCode) {
        // Token and sign are read when the request is built. On success the content layout is
        // shown and loading is hidden before the result is checked. An error response therefore
        // leaves the content visible and adds a centered toast with the server message, while a
        // non-error response with null data notifies nothing.
        addSubscription(
                BuildApi.getAPIService().localLivingServiceProductDetail(AppUtil.getToken(),AppUtil.getSign(),shopId,categoryId,regionCode,townCode),
                new ApiCallback<HttpResult<ShopProductsDetailsInfo>>() {
                    @Override
                    public void onSuccess(HttpResult<ShopProductsDetailsInfo> model) {
                        mvpView.showLayoutContent();
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            if (model.getData()!=null){
                                mvpView.getLocalLivingServiceShopProductSucceed(model.getData());
                            }
                        }else {
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                        }
                    }
                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure switches the view to its error layout keyed by the
                        // failure code.
                        mvpView.showLayoutError(code);
                    }
                    @Override
                    public void onFinish() {
                    }
                });
    }

    //加入购物车
    public void productAddCartReq(Long memberId, long productId, int product_num, Integer directPurchase){
        // The service call takes, in order, the token, the sign, the caller's memberId, the
        // logged-in HomeApp.memberId, the quantity, the product id and directPurchase.
        addSubscription(
                BuildApi.getAPIService().singleAddCart(AppUtil.getToken(),AppUtil.getSign(),memberId,HomeApp.memberId,product_num,productId,directPurchase),
                new ApiCallback<HttpResult<OrderResult>>() {
                    @Override
                    public void onSuccess(HttpResult<OrderResult> data) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!data.isError()) {
                            // A null directPurchase is a plain add-to-cart: the server's message
                            // is toasted and the view gets a null id. Any non-null value hands the
                            // view the returned order item product id; for example, directPurchase
                            // 1 passes data.getData().getOrderItemProductId().
                            if (directPurchase == null){
                                MyToast.showCustomCenterToast(context,data.getErrorMessage());
                                mvpView.addCartSuccess(directPurchase, null);
                            }else {
                                mvpView.addCartSuccess(directPurchase, data.getData().getOrderItemProductId());
                            }
                        } else if (!TextUtils.isEmpty(data.getErrorMessage())) {
                            showTopToast(data.getErrorMessage());
                        } else {
                            showTopToast("\u52a0\u5165\u8d2d\u7269\u8f66\u5931\u8d25\uff01");
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A transport failure hides loading and toasts the message but leaves the
                        // layout as it was.
                        mvpView.hideLoad();
                        showTopToast(msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    //购物车结算
    public void cartSubmitReq(final String orderItemProductIds, final Long singleMerchantId, Long switchCityAdd, Long integralAreaCompanyInfoId) {
        // Only the id string, the logged-in member and singleMerchantId go to the server.
        // switchCityAdd and integralAreaCompanyInfoId are only forwarded to the next screen.
        addSubscription(
                BuildApi.getAPIService().sendCartSubmit(orderItemProductIds, HomeApp.memberId, null,singleMerchantId,null),
                new ApiCallback<HttpResult<SubmitData>>() {
                    @Override
                    public void onSuccess(HttpResult<SubmitData> data) {
                        mvpView.hideLoad();
                        // parseSubmitData changes and returns the same SubmitData, so the later
                        // data.getData() calls in this branch, including parseStringProductIds,
                        // read the merged item list.
                        if (data != null && !data.isError()) {
                            SubmitData submitData = parseSubmitData(data.getData());
                            // The caller's raw id string is stored on the submit data and is also
                            // passed again as its own argument.
                            submitData.setOipIds(orderItemProductIds);
                            IntentUtils
                                    .redirectCartSubmit(context, submitData,
                                            parseStringProductIds(data.getData()),
                                            data.getData().getVoucherList(),
                                            data.getData().getSwitchAddr(),
                                            data.getData().getWalletBalance(),
                                            data.getData().getHasWallet(),
                                            data.getData().getShowBuyvouchers(),
                                            orderItemProductIds,
                                            data.getData().getCashVoucher(),
                                            null, false,singleMerchantId,switchCityAdd,integralAreaCompanyInfoId,data.getData().getOrder().getGroupType());
                        } else {
                            MyToast.showCustomCenterToast(context,data.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        mvpView.hideLoad();
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    //把单品订单项合并为一项
    private SubmitData parseSubmitData(SubmitData data) {
        Order order = data.getOrder();
        List<PurchaseOrderItem> list = order.getPurchaseOrderItems();
        KLog.i("\u89e3\u6790\u524d\uff1a" + list.size());
        List<PurchaseOrderItem> copyList = new ArrayList<>();
        List<OrderItemProduct> copyOipList = new ArrayList<>();
        // Items of type 0 that carry a product list are merged: their products are concatenated,
        // their num values summed and their realUnitPrice values summed. Type-0 items with a null
        // product list stay in place.
        long price = 0;
        int percentNum = 0;
        //单品结算
        for (PurchaseOrderItem item : list) {
            if (item.getOrderItemType() == 0) {
                if (item.getOrderItemProducts() != null) {
                    copyOipList.addAll(item.getOrderItemProducts());
                    copyList.add(item);
                    percentNum += item.getNum();
                    price += item.getRealUnitPrice();
                }
            }
        }
        // Removal happens after the loop, so the list is not changed while it is being iterated.
        list.removeAll(copyList);
        // When no item qualified, nothing is inserted and the remaining items keep their order.
        if (copyOipList.size() > 0) {
            PurchaseOrderItem item = new PurchaseOrderItem(0, "", "\u5355\u54c1", 0, copyOipList);
            item.setNum(percentNum);
            // The summed price is multiplied by 100. For example, type-0 items with num 1 and 2
            // and realUnitPrice 500 and 300 become one item at index 0 with num 3 and
            // realUnitPrice 80000.
            item.setRealUnitPrice(price * 100);
            list.add(0, item);
        }
        KLog.i("\u89e3\u6790\u540e\uff1a" + list.size());
        order.setPurchaseOrderItems(list);
        data.setOrder(order);
        return data;
    }

    private String parseStringProductIds(SubmitData data) {
        // Walks each item's order item products in list order and adds a comma after every id
        // except the last product of the last item. Items [[11,12],[13]] give "11,12,13". When the
        // last item's product list is empty, the string ends with a comma, as [[11],[]] gives
        // "11,".
        StringBuilder orderItemProductIds = new StringBuilder();
        List<PurchaseOrderItem> lists = data.getOrder().getPurchaseOrderItems();
        for (int i = 0; i < lists.size(); i++) {
            for (int m = 0; m < lists.get(i).getOrderItemProducts().size(); m++) {
                if (i == lists.size() - 1 && m == lists.get(i).getOrderItemProducts().size() - 1) {
                    orderItemProductIds.append(lists.get(i).getOrderItemProducts().get(m).getOrderItemProductId());
                } else {
                    orderItemProductIds.append(lists.get(i).getOrderItemProducts().get(m).getOrderItemProductId() + ",");
                }
            }
        }
        return orderItemProductIds.toString();
    }

    //加入收藏
    public void addCollectReq(Long memberId, long productId) {
        // Sends collection type 1 with the product id. Any non-null result goes to the view
        // unchecked, and a null result shows a fixed message.
        addSubscription(
                BuildApi.getAPIService().addCollection(memberId, HomeApp.memberId, 1, productId),
                new ApiCallback<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult data) {
                        mvpView.hideLoad();
                        if (data != null) {
                            mvpView.addCollectSuccess(data);
                        } else {
                            showTopToast("\u6536\u85cf\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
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

    //取消收藏
    public void cancelCollectReq(Long memberId) {
        // Cancels with the same type 1 and both member ids but no product id. A null result shows
        // a fixed message.
        addSubscription(
                BuildApi.getAPIService().cancelCollect(memberId, HomeApp.memberId, 1),
                new ApiCallback<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult data) {
                        mvpView.hideLoad();
                        if (data != null) {
                            mvpView.cancelCollectSuccess(data);
                        } else {
                            showTopToast("\u53d6\u6d88\u6536\u85cf\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u518d\u8bd5");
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

    //判断当前商品是否被收藏
    public void judgeCollectStatusReq(Long memberId) {
        // This check runs silently: loading is not touched, failures are ignored, and the view
        // hears only about a non-null result.
        addSubscription(
                BuildApi.getAPIService().judgeCollection(memberId, HomeApp.memberId, 1),
                new ApiCallback<CollectResult>() {
                    @Override
                    public void onSuccess(CollectResult data) {
                        if (data != null) {
                            mvpView.judgeCollectSuccess(data);
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {

                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
