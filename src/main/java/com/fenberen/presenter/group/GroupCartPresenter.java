/*
 * Sends the group shopping cart's network requests and reports each result to a GroupCartView.
 * Every public method builds one call on BuildApi's service and registers it with addSubscription.
 * Its callback hides the loading state, then either hands the data to the view or shows the server
 * message in a toast. Private helpers reshape the responses: they merge loose single items into
 * one leading group, turn attribute maps into lists, and join item ids into comma strings. The
 * constructor must run before any request, because every callback uses the view and context it
 * sets.
 */
package com.fenberen.presenter.group;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.chat.util.ChatUtil;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.cart.CartData;
import com.fenberen.entity.cart.CartMinutia;
import com.fenberen.entity.cart.CartOrderData;
import com.fenberen.entity.cart.CartProductInfo;
import com.fenberen.entity.cart.DeleteResult;
import com.fenberen.entity.cart.PurchaseOrder;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.collection.CollectionSimilarData;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.entity.product.Minutia;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaData;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.GroupCartView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps no fields of its own beyond the context and view inherited from BasePresenter. Requests
 * read HomeApp.memberId, or AppUtil's token and sign, at the moment they are called, so they
 * always use the current account.
 */
public class GroupCartPresenter extends BasePresenter<GroupCartView> {

    /**
     * Both assignments must happen before any request method is called, since every callback
     * dereferences mvpView and every toast needs context.
     */
    public GroupCartPresenter(Context context, GroupCartView mvpView) {
        this.context = context;
        this.attachView(mvpView);
    }

    /**
     * status 1-----第一次请求数据，期间控制视图的显示状态
     * status 2-----代表下拉刷新请求
     */
    public void getCartDataReq(final int status, int cartType, long groupId) {
        // The status argument only decides how the view is updated, not what is fetched. The
        // request carries cartType and groupId, and the two fixed arguments of 1 are sent exactly
        // as written.
        addSubscription(BuildApi.getAPIService().
                getGroupCartData(cartType, 1, 1, groupId),
                   new ApiCallback<HttpResult<CartOrderData>>() {
                    @Override
                    public void onSuccess(HttpResult<CartOrderData> result) {
                        //异常判断：返回101时重新登录并清除账号
                        if(result != null && result.isError() && result.getErrorCode() == 101) {
                            // Error code 101 sends the user to login, clears the app and chat
                            // accounts, and closes the chat connection. The block below still
                            // runs, but because the result is an error it makes no view call.
                            IntentUtils.redirectToThirdLogin(context, false);
                            deleteUmAlias(context);
                            AppUtil.removeAccount();
                            AppUtil.removeChatAccount();
                            ChatUtil.getInstance().close();
                        }

                        //正常处理
                        if(result != null) {
                            // Any error result, including code 101, leaves the view as it was.
                            // Only a non-error result hides loading and shows the content layout.
                            if(!result.isError()) {
                                mvpView.hideLoad();
                                mvpView.showLayoutContent();

                                // Status 1 is the first load and only delivers the order. Status 2
                                // is a pull-to-refresh and must also stop the refresh indicator.
                                // Any other status shows the content but delivers no data.
                                if(status == 1) {
                                    mvpView.getDataSuccess(status, result.getData().getOrder());
                                } else if(status == 2) {
                                    mvpView.stopRefresh();
                                    mvpView.getDataSuccess(status, result.getData().getOrder());
                                }
                            }
                        } else {
                            // A null result gets the fixed code 1005, whereas onFailure passes on
                            // the code it receives.
                            mvpView.showLayoutError(1005);
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        // On a failed first load the layout becomes an error page. On a failed
                        // refresh only the indicator stops, so the list already on screen stays
                        // visible.
                        if(status == 1) {
                            mvpView.showLayoutError(errCode);
                        } else if(status == 2) {
                            mvpView.stopRefresh();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Returns the same CartData it was given, changed in place. Every group of type 0 is folded
     * into one synthetic group labelled 单品 at index 0, and the notification count is set to the
     * total product quantity. A null input instead yields a new CartData with a count of 0 and an
     * empty group list.
     */
    private CartData parseCartData(CartData cartData) {
        CartData temp = new CartData();

        if(cartData != null) {
            List<PurchaseProduct> purchaseProductList = new ArrayList<>();
            List<PurchaseOrder> purchaseOrderItem = cartData.getPurchaseOrderItems();
            List<PurchaseOrder> removePurchaseOrderItems = new ArrayList<>();

            //商品总数量
            int productNum = 0;
            // These running totals cover only the type-0 groups. productNum, above, counts the
            // products of every group.
            int purchaseOrderItemNum = 0;
            long purchaseOrderItemPrice = 0;    //商品本身总价格
            long purchaseOrderItemId = 0;
            // Example: A (type 0, num 2, price 5), B (type 1) and C (type 0, num 1, price 3)
            // become a merged group with num 3 and price (5+3)*100 = 800, followed by B.
            // productNum sums all products in A, B and C.
            for(PurchaseOrder purchaseOrder : purchaseOrderItem) {
                for(PurchaseProduct product : purchaseOrder.getOrderItemProducts()) {
                    //计算商品总数量
                    productNum = productNum + product.getProductNum();
                }
                //单品集合放到一个集合里
                if(purchaseOrder.getOrderItemType() == 0) {
                    purchaseProductList.addAll(purchaseOrder.getOrderItemProducts());
                    removePurchaseOrderItems.add(purchaseOrder);
                    purchaseOrderItemNum = purchaseOrderItemNum + purchaseOrder.getNum();
                    purchaseOrderItemPrice = purchaseOrderItemPrice + purchaseOrder.getRealUnitPrice();
                }
                // This runs for every group, whatever its type, so the merged group takes the
                // purchase order id of the last group iterated.
                purchaseOrderItemId = purchaseOrder.getPurchaseOrderId();
            }

            // Groups are removed only after the loop, because removing them inside the for-each
            // would throw ConcurrentModificationException.
            purchaseOrderItem.removeAll(removePurchaseOrderItems);

            // If every type-0 group had an empty product list, those groups are still removed, but
            // no merged group replaces them.
            if(purchaseProductList.size() > 0) {
                PurchaseOrder purchaseOrderTemp = new PurchaseOrder(0, "单品", 0, purchaseOrderItemId, purchaseProductList);
                purchaseOrderTemp.setNum(purchaseOrderItemNum);
                // The summed prices are scaled by 100 here, after addition, so the 5 and 3 of the
                // example give 800.
                purchaseOrderTemp.setRealUnitPrice(purchaseOrderItemPrice * 100);
                purchaseOrderItem.add(0, purchaseOrderTemp);
            }

            // The count was taken before the merge, so regrouping does not change it.
            cartData.setNotificationNum(productNum);
            KLog.i("购物车数量-------" + productNum);
            cartData.setPurchaseOrderItems(purchaseOrderItem);
        } else {
            temp.setNotificationNum(0);
            temp.setPurchaseOrderItems(new ArrayList<>());
            cartData = temp;
        }

        return cartData;
    }

    /**
     * 显示商品属性(购物车)
     *
     * @param purchaseProduct 商品model
     * @param productId 商品id
     */
    public void showProductMinutiaReq(final PurchaseProduct purchaseProduct, Long productId) {
        // Two product ids are sent: the one from purchaseProduct and the productId argument.
        // purchaseProduct goes back to the view unchanged, so the response stays tied to the row
        // that asked for it.
        addSubscription(BuildApi.getAPIService().
                showGroupProductMinutia(HomeApp.memberId, purchaseProduct.getProductId(), productId),
                   new ApiCallback<HttpResult<MinutiaData>>() {
                    @Override
                    public void onSuccess(HttpResult<MinutiaData> result) {
                        mvpView.hideLoad();
                        // On success, both helpers read the same MinutiaData: one builds the
                        // option groups and the other the list of combinations.
                        if(!result.isError()) {
                            MinutiaData minutiaData = result.getData();
                            List<MinutiaTitle> minutiaTitles = parseMinutiaData(minutiaData);
                            List<MinutiaCombinate> minutiaCombinates = parseMinutias(minutiaData);
                            mvpView.getMinutiaSuccess(minutiaTitles, minutiaCombinates, purchaseProduct);
                        } else {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        mvpView.hideLoad();
                        MyToast.showCustomCenterToast(context, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Turns a map of title to a list of id-to-name maps into MinutiaTitle objects. Each entry of
     * every inner map becomes one Minutia, so a list element with two keys gives two options. For
     * example, "Color" → [{"11":"Red"},{"12":"Blue"}] gives one title with two Minutias. Order
     * follows the map's iteration order. A null or empty map returns an empty list.
     */
    private static List<MinutiaTitle> parseMinutiaData(MinutiaData minutiaData) {
        List<MinutiaTitle> list = new ArrayList<>();
        Map<String, List<Map<String, String>>> minutiaMap = minutiaData.get_productMinutia();

        if(minutiaMap != null && minutiaMap.size() > 0) {
            for(Map.Entry<String, List<Map<String, String>>> entry : minutiaMap.entrySet()) {
                MinutiaTitle minutiaTitle = new MinutiaTitle();
                String title = entry.getKey().toString();
                minutiaTitle.setTitle(title);
                List<Map<String, String>> minutiaTitleLists = entry.getValue();
                List<Minutia> minutias = new ArrayList<>();
                for(int i = 0; i < minutiaTitleLists.size(); i++) {
                    Map<String, String> minitiaTitleList = minutiaTitleLists.get(i);
                    for(Map.Entry<String, String> entry2 : minitiaTitleList.entrySet()) {
                        String minutiaId = entry2.getKey().toString();
                        String minutiaName = entry2.getValue().toString();
                        Minutia minutia = new Minutia(minutiaId, minutiaName);
                        minutias.add(minutia);
                    }
                }
                minutiaTitle.setMinutias(minutias);
                list.add(minutiaTitle);
            }
        }
        return list;
    }

    /**
     * Keeps only the map values, in iteration order, and drops the keys. A null or empty map
     * returns an empty list.
     */
    private static List<MinutiaCombinate> parseMinutias(MinutiaData minutiaData) {
        List<MinutiaCombinate> list = new ArrayList<>();
        Map<String, MinutiaCombinate> minutias = minutiaData.getMinutias();

        if(minutias != null && minutias.size() > 0) {
            for(Map.Entry<String, MinutiaCombinate> entry : minutias.entrySet()) {
                MinutiaCombinate minutiaCombinate = entry.getValue();
                MinutiaCombinate temp = parseMinutiaCombinate(minutiaCombinate);
                list.add(temp);
            }
        }
        return list;
    }

    /**
     * Changes the given object and returns it, without making a copy.
     */
    private static MinutiaCombinate parseMinutiaCombinate(MinutiaCombinate minutiaCombinate) {
        //sku转list
        String[] skuID = minutiaCombinate.getSku().split(";");
        minutiaCombinate.setSkuIdList(Arrays.asList(skuID));
        return minutiaCombinate;
    }

    /**
     * 改变单品的属性组合
     *
     * @param cartMinutia 封装属性组合集合
     * @param salePattern 销售模式
     * @param productId 现在点的这个cartProductId
     */
    public void changeProductMinutiaReq(final CartMinutia cartMinutia, int salePattern, Long productId) {
        // With no selection, the loading state is cleared and no request is sent, so callers need
        // not check for null first.
        if(cartMinutia == null) {
            mvpView.hideLoad();
            return;
        }

        final PurchaseProduct purchaseProduct = cartMinutia.getPurchaseProduct();
        final MinutiaCombinate minutiaCombinate = cartMinutia.getMinutiaCombinate();
        // The request carries the product id, the chosen combination's productMinutiaId, the
        // change number, the cart item id, the sale pattern and the productId argument. Success
        // goes to the view's deleteSuccess callback, the same one the delete requests use.
        addSubscription(BuildApi.getAPIService().
                changeGroupProductMinutia(HomeApp.memberId, purchaseProduct.getProductId(),
                        minutiaCombinate.getProductMinutiaId(), cartMinutia.getChangeNum(),
                        purchaseProduct.getOrderItemProductId(), salePattern, productId),//购物车商品ID, 销售模式, 购物选中的属性
                   new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        if(!result.isError()) {
                            //移除老的属性组合
                            mvpView.deleteSuccess();
                        } else {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        mvpView.hideLoad();
                        MyToast.showCustomCenterToast(context, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 改变购物车中商品数量
     *
     * @param cartId 购物车商品Id
     * @param num 购物车商品数量
     */
    public void changeProductNumReq(final long cartId, int num) {
        // This and changeProductNumReq2 send the same request. This one reports success through
        // changeNumSuccess with no data.
        addSubscription(BuildApi.getAPIService().
                changeCartNum(HomeApp.memberId, cartId, num),
                   new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        if(!result.isError()) {
                            mvpView.changeNumSuccess();
                        } else {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        mvpView.hideLoad();
                        MyToast.showCustomCenterToast(context, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 改变购物车中商品数量，并把返回信息交给视图
     *
     * @param cartId 购物车商品Id
     * @param num 购物车商品数量
     */
    public void changeProductNumReq2(final long cartId, int num) {
        // On success, the message field (read through getErrorMessage) is passed to
        // changeNumSuccess2, so the view receives the server's text even when there is no error.
        addSubscription(BuildApi.getAPIService().
                changeCartNum(HomeApp.memberId, cartId, num),
                   new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        if(!result.isError()) {
                            mvpView.changeNumSuccess2(result.getErrorMessage());
                        } else {
                            MyToast.showCustomCenterToast(context, result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        mvpView.hideLoad();
                        MyToast.showCustomCenterToast(context, msg);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 删除购物车中商品
     *
     * @param purchaseProductSet 商品集
     */
    public void deleteProductsReq(Set<PurchaseProduct> purchaseProductSet, Integer isCollection) {
        // The selected products are sent as one comma-joined id string. isCollection is forwarded
        // as given, which may be null.
        addSubscription(BuildApi.getAPIService().
                deleteCartProducts(HomeApp.memberId, splicePurchaseOrderIds(purchaseProductSet), isCollection),
                   new ApiCallback<HttpResult>() {
                        @Override
                        public void onSuccess(HttpResult result) {
                            mvpView.hideLoad();
                            if(!result.isError()) {
                                mvpView.deleteSuccess();
                                // A non-null isCollection also triggers notifyPersonalUpdate, but
                                // only after the server has reported success.
                                if(isCollection != null) {
                                    IntentUtils.notifyPersonalUpdate();
                                }
                            } else {
                                MyToast.showCustomCenterToast(context, result.getErrorMessage());
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String msg) {
                            mvpView.hideLoad();
                            MyToast.showCustomCenterToast(context, msg);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
    }

    /**
     * 删除福分组合
     *
     * @param cartId 购物车商品id
     * @param combinationId 福分组合id
     */
    public void deleteCombinationReq(long cartId, long combinationId) {
        // This response is a DeleteResult, not an HttpResult. Success is judged only by
        // getNeedRefresh() == 1. A null result or any other value shows the fixed failure toast.
        addSubscription(BuildApi.getAPIService().
                deleteCartCombination(HomeApp.memberId, cartId, combinationId),
                   new ApiCallback<DeleteResult>() {
                        @Override
                        public void onSuccess(DeleteResult deleteResult) {
                            mvpView.hideLoad();
                            if(deleteResult != null && deleteResult.getNeedRefresh() == 1) {
                                MyToast.showCustomCenterToast(context, "删除成功");
                                mvpView.deleteSuccess();
                            } else {
                                MyToast.showCustomCenterToast(context, "删除失败，请稍后再试！");
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String msg) {
                            mvpView.hideLoad();
                            MyToast.showCustomCenterToast(context, msg);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
    }

    /**
     *@param selected 商品选中状态(0-未选中、1-选中)
     *@param itemId 订单项id
     */
    public void updateItemProductSelected(int selected, String itemId) {
        // Unlike the other requests, this one is authorised with AppUtil's token and sign instead
        // of HomeApp.memberId. selected is 0 or 1, as documented above.
        addSubscription(BuildApi.getAPIService().
                updateItemProductSelected(AppUtil.getToken(), AppUtil.getSign(), selected, itemId),
                   new ApiCallback<HttpResult>() {
                        @Override
                        public void onSuccess(HttpResult result) {
                            mvpView.hideLoad();
                            if(!result.isError()) {
                                mvpView.updatePruductItemSelected();
                            } else {
                                MyToast.showCustomCenterToast(context, result.getErrorMessage());
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String msg) {
                            mvpView.hideLoad();
                            MyToast.showCustomCenterToast(context, msg);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
    }

    /**
     * The set is copied into a list so it can be indexed. A comma goes between items only, so ids
     * 7 and 9 give "7,9", one item gives "7" and an empty set gives "". The order follows the
     * set's iteration order.
     */
    private String splicePurchaseOrderIds(Set<PurchaseProduct> purchaseProductSet) {
        StringBuilder purchaseOrderIds = new StringBuilder();
        List<PurchaseProduct> purchaseProductList = new ArrayList<>();
        purchaseProductList.addAll(purchaseProductSet);
        for(int i = 0; i < purchaseProductList.size(); i++) {
            purchaseOrderIds.append(purchaseProductList.get(i).getOrderItemProductId() + "");
            if(i != purchaseProductList.size() - 1) {
                purchaseOrderIds.append(",");
            }
        }
        KLog.i("purchaseOrderIds-----" + purchaseOrderIds.toString());
        return purchaseOrderIds.toString();
    }

    /**
     * 核算订单金额
     *
     * @param purchaseProductSet 订单集合
     * @param companyInfoId
     * @param packageId
     * @param logisticsWay
     */
    public void cartSubmitReq(Set<PurchaseProduct> purchaseProductSet, Long companyInfoId, Long packageId, Long logisticsWay) {
        // The id string is built once and reused in three places: as the request argument, stored
        // on the SubmitData, and passed to the submit screen.
        final String oIPids = splicePurchaseOrderIds(purchaseProductSet);
        // The third argument is sent as null. logisticsWay is not sent to the server and only
        // reaches the submit screen through the redirect.
        addSubscription(BuildApi.getAPIService()
                .sendCartSubmit(oIPids, HomeApp.memberId, null, companyInfoId, packageId),
                   new ApiCallback<HttpResult<SubmitData>>() {
                        @Override
                        public void onSuccess(HttpResult<SubmitData> result) {
                            mvpView.hideLoad();
                            if(result != null && !result.isError()) {
                                // parseSubmitData changes result.getData() in place. The
                                // parseStringProductIds call, evaluated afterwards among the
                                // redirect's arguments, therefore sees the merged grouping, with
                                // the single items first.
                                SubmitData submitData = parseSubmitData(result.getData());
                                submitData.setOipIds(oIPids);
                                IntentUtils.redirectCartSubmit(context, submitData,
                                        parseStringProductIds(result.getData()),
                                        result.getData().getVoucherList(),
                                        result.getData().getSwitchAddr(),
                                        result.getData().getWalletBalance(),
                                        result.getData().getHasWallet(),
                                        result.getData().getShowBuyvouchers(),
                                        oIPids,
                                        result.getData().getCashVoucher(),
                                        null, true, companyInfoId, packageId, logisticsWay, result.getData().getOrder().getGroupType());
                            } else {
                                MyToast.showCustomCenterToast(context, result.getErrorMessage());
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String msg) {
                            mvpView.hideLoad();
                            // A failed submit replaces the layout with an error page, whereas the
                            // other change requests only show a toast.
                            mvpView.showLayoutError(errCode);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
    }

    /**
     * Uses the same merging as parseCartData, applied to the order being submitted. Type-0 groups
     * that have a product list are folded into one leading group labelled 单品, and type-0 groups
     * whose list is null stay where they are. Each price is rounded to fen before it is added, so
     * fractions such as .5 survive.
     */
    private SubmitData parseSubmitData(SubmitData data) {
        Order order = data.getOrder();
        List<PurchaseOrderItem> temp = order.getPurchaseOrderItems();
        KLog.i("解析前：" + temp.size());
        List<PurchaseOrderItem> removePurchaseOrderItems = new ArrayList<>();
        List<OrderItemProduct> purchaseProductList = new ArrayList<>();
        int purchaseOrderItemNum = 0;
        long purchaseOrderItemPrice = 0;
        for(PurchaseOrderItem purchaseOrder : temp) {
            if(purchaseOrder.getOrderItemType() == 0 && purchaseOrder.getOrderItemProducts() != null) {
                purchaseProductList.addAll(purchaseOrder.getOrderItemProducts());
                removePurchaseOrderItems.add(purchaseOrder);
                purchaseOrderItemNum = purchaseOrderItemNum + purchaseOrder.getNum();
                purchaseOrderItemPrice = purchaseOrderItemPrice + Math.round(purchaseOrder.getRealUnitPrice() * 100);
            }
        }
        // Removal after the loop again avoids ConcurrentModificationException.
        temp.removeAll(removePurchaseOrderItems);

        if(purchaseProductList.size() > 0) {
            PurchaseOrderItem purchaseOrderTemp = new PurchaseOrderItem(0, "", "单品", 0, purchaseProductList);
            purchaseOrderTemp.setNum(purchaseOrderItemNum);
            // The prices are summed in fen: 12 and 30.5 are stored as 4250.
            purchaseOrderTemp.setRealUnitPrice(purchaseOrderItemPrice);
            temp.add(0, purchaseOrderTemp);
        }

        // The size logged before and after differs by the number of merged groups minus one
        // whenever a merge happened.
        KLog.i("解析后：" + temp.size());
        order.setPurchaseOrderItems(temp);
        data.setOrder(order);
        return data;
    }

    /**
     * Joins every orderItemProductId across all groups in order, with a comma after each one
     * except the last product of the last group. Groups [[4,5],[8]] give "4,5,8". If the last
     * group has no products, no item is treated as last, so [[4],[]] gives "4,".
     */
    private String parseStringProductIds(SubmitData data) {
        StringBuilder stringBuilder = new StringBuilder();
        List<PurchaseOrderItem> purchaseOrderItems = data.getOrder().getPurchaseOrderItems();
        for(int i = 0; i < purchaseOrderItems.size(); i++) {
            for(int j = 0; j < purchaseOrderItems.get(i).getOrderItemProducts().size(); j++) {
                if(i == purchaseOrderItems.size() - 1 && j == purchaseOrderItems.get(i).getOrderItemProducts().size() - 1) {
                    stringBuilder.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId());
                } else {
                    stringBuilder.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId() + ",");
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 获取购物车相似商品
     */
    public void getCartSimilarProductReq() {
        // Success passes only the similar-product list to the view. Both a server error and a
        // failed request make no view call, and a failed request does not hide loading.
        addSubscription(BuildApi.getAPIService().
                getCartSimlarTask(HomeApp.memberId),
                   new ApiCallback<HttpResult<CollectionSimilarData>>() {
                        @Override
                        public void onSuccess(HttpResult<CollectionSimilarData> result) {
                            mvpView.hideLoad();
                            if(!result.isError()) {
                                CollectionSimilarData collectionSimilarData = result.getData();
                                mvpView.getSimlarSuccess(collectionSimilarData.getSimilarProducts());
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String msg) {
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
    }

    /**
     * 请求显示商品信息（库存）
     *
     * @param purchaseProduct model
     * @param productNum 数量
     */
    public void showProductReq(final PurchaseProduct purchaseProduct, final int productNum) {
        // Only the product id is sent. productNum and purchaseProduct are handed back to the view
        // together with the product returned by the server.
        addSubscription(BuildApi.getAPIService().
                showProductInfo(HomeApp.memberId, purchaseProduct.getProductId()),
                   new ApiCallback<HttpResult<CartProductInfo>>() {
                        @Override
                        public void onSuccess(HttpResult<CartProductInfo> result) {
                            mvpView.hideLoad();
                            if(!result.isError() && result.getData() != null) {
                                CartProductInfo temp = result.getData();
                                mvpView.getProductInfoSuccess(temp.getProduct(), productNum, purchaseProduct);
                            } else {
                                MyToast.showCustomCenterToast(context, result.getErrorMessage());
                            }
                        }

                        @Override
                        public void onFailure(int errCode, String msg) {
                            mvpView.hideLoad();
                            MyToast.showCustomCenterToast(context, msg);
                        }

                        @Override
                        public void onFinish() {
                        }
                    });
    }

    /**
     * 商品赠品修改
     *
     * @param itemId 购物车商品Id
     * @param presentId 赠品Id
     * @param MinutiaId SKUId
     */
    public void getmodifyItemProductJSONData(long itemId, String presentId, String MinutiaId) {
        // This request sends no member id or token, only the item, gift and SKU ids. Both a
        // success and a server error pass the server message to the view, through separate
        // callbacks.
        addSubscription(BuildApi.getAPIService().
                getModifyItemProductJSONData( itemId,  presentId,  MinutiaId),
                   new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult result) {
                        mvpView.hideLoad();
                        if(!result.isError()) {
                            mvpView.getChangedDataSuccessed(result.getErrorMessage());
                        } else {
                            mvpView.getChangedDataFailed(result.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String msg) {
                        // A failed request shows the error layout but does not call hideLoad.
                        mvpView.showLayoutError(errCode);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
