/*
 * Runs the cart screen's server requests for the member in HomeApp.memberId and passes each result
 * to the attached CartView. Every request goes through addSubscription with an ApiCallback. Its
 * success branch either calls a view method or shows a toast, and its failure branch shows a toast
 * or an error layout. Private helpers reshape the responses: single-item rows (orderItemType 0)
 * are merged into one leading row, spec maps are flattened into titles and combinations, and
 * product ids are joined with commas. The cart-head request chains the similar-products request
 * from its success callback, so the recommendations load after the head data.
 */
package com.fenberen.presenter.home;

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
import com.fenberen.view.CartView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Extends BasePresenter, which provides addSubscription, the context field and the mvpView that
 * the callbacks below use.
 */
public class CartPresenter extends BasePresenter<CartView> {

    /**
     * The context is kept for toasts and redirects. attachView must run before any request,
     * because every callback calls mvpView.
     */
    public CartPresenter(Context context, CartView mvpView) {
        this.context = context;
        attachView(mvpView);
    }

    /**
     * Asks for cart data with status 0 and the fixed arguments 1 and 1, then hands only the heads
     * and the last item (getTheLast) to the view.
     */
    public void getCartHeadListDataReq1() {


        addSubscription(BuildApi.getAPIService().getCartData(HomeApp.memberId, 0, 1, 1), new ApiCallback<HttpResult<CartOrderData>>() {

            @Override
            public void onSuccess(HttpResult<CartOrderData> model) {
                // Error code 101 ends the session. The code redirects to the third-party login,
                // removes the push alias, removes the stored account and chat account, and closes
                // the chat connection. It then still falls through to the checks below.
                if (model != null && model.isError() && model.getErrorCode() == 101) {
                    IntentUtils.redirectToThirdLogin(context, false);
                    deleteUmAlias(context);
                    AppUtil.removeAccount();
                    AppUtil.removeChatAccount();
                    ChatUtil.getInstance().close();
                }

                // The view receives data only when the result is not an error and carries data. A
                // null model shows error layout 1005 instead.
                if (model != null) {
                    if (!model.isError()) {
                        if (model.getData() != null) {
                            mvpView.getCartHeadListDataSuccess(model.getData().getHeads(), model.getData().getTheLast());
                        }

                    }

                } else {
                    mvpView.showLayoutError(1005);
                }
                // The similar-products request runs after every success callback, even after a
                // null model or the 101 logout path. A failed head request never triggers it.
                getCartSimilarProductReq();
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // On a network failure the callback's code goes straight to the error layout.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * The type argument picks the view behaviour: 1 is a first load, 2 is a pull-to-refresh. The
     * status argument goes to the API unchanged.
     */
    public void getCartDataReq(final int type, int status) {
        addSubscription(BuildApi.getAPIService().getCartData(HomeApp.memberId, status, 1, 1), new ApiCallback<HttpResult<CartOrderData>>() {

            @Override
            public void onSuccess(HttpResult<CartOrderData> model) {

                if (model != null) {
                    if (!model.isError()) {
                        // Loading is hidden and content is shown before the switch. For a type
                        // other than 1 or 2 the layout changes but no order data reaches the view.
                        // When the server reports an error, none of these view calls run.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        switch (type) {
                            case 1:
                                mvpView.getDataSuccess(type, model.getData().getOrder());
                                break;
                            case 2:
                                mvpView.stopRefresh();
                                mvpView.getDataSuccess(type, model.getData().getOrder());
                                break;
                        }
                    }
                } else {
                    // A null model uses the same 1005 error layout as the cart-head request.
                    mvpView.showLayoutError(1005);
                }


            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // A failed first load shows the error layout. A failed refresh only stops the
                // refresh indicator and leaves the current content on screen.
                switch (type) {
                    case 1:
                        mvpView.showLayoutError(code);
                        break;
                    case 2:
                        mvpView.stopRefresh();
                        break;
                }

            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * 将所有单品合并为一项，并统计购物车商品数量
     */
    private CartData parseCartData(CartData orderData) {
        // With null input the method returns a new CartData with a count of 0 and an empty row
        // list. Otherwise it changes the given CartData in place and returns that same object.
        CartData result = new CartData();
        if (orderData != null) {
            List<PurchaseProduct> Products = new ArrayList<>();
            List<PurchaseOrder> purchaseOrderItems = orderData.getPurchaseOrderItems();
            List<PurchaseOrder> newPurchaseOrderItems = new ArrayList<>();
            int totalNum = 0;
            long singleTotalPrice = 0;
            int productNum = 0;
            long lastPurchaseOrderId = 0;
            // productNum adds the quantities of every product in every row, combination rows
            // included. totalNum adds getNum of the type-0 rows only. Rows {type 0, products 2 and
            // 1, num 3} and {type 1, product 4} give productNum 7 and totalNum 3.
            for (PurchaseOrder purchaseOrder : purchaseOrderItems) {
                List<PurchaseProduct> orderItemProducts = new ArrayList<>();
                for (PurchaseProduct sku : purchaseOrder.getOrderItemProducts()) {
                    productNum += sku.getProductNum();
                }
                if (purchaseOrder.getOrderItemType() == 0) {
                    Products.addAll(purchaseOrder.getOrderItemProducts());
                    newPurchaseOrderItems.add(purchaseOrder);
                    totalNum += purchaseOrder.getNum();
                    singleTotalPrice += purchaseOrder.getRealUnitPrice();
                }
                // This runs for every row, so the merged row ends up with the id of the last row
                // in the list, whatever that row's type.
                lastPurchaseOrderId = purchaseOrder.getPurchaseOrderId();

            }
            // The single-item rows are removed after the loop rather than during it. Removing them
            // inside the for-each would throw ConcurrentModificationException.
            purchaseOrderItems.removeAll(newPurchaseOrderItems);
            if (Products.size() > 0) {
                // The merged row is labelled with the fixed single-item string, holds every single
                // product, and goes to index 0, so it sits above the combination rows.
                PurchaseOrder purchaseOrder = new PurchaseOrder(0, "单品", 0, lastPurchaseOrderId, Products);
                purchaseOrder.setNum(totalNum);
                // The sum of the merged rows' realUnitPrice values is multiplied by 100 before it
                // is stored. Rows priced 5 and 3 give 800.
                purchaseOrder.setRealUnitPrice(singleTotalPrice * 100);
                purchaseOrderItems.add(0, purchaseOrder);
            }
            // The notification count is the product quantity total, not the number of rows.
            orderData.setNotificationNum(productNum);
            KLog.i("购物车数量-------" + productNum);
            orderData.setPurchaseOrderItems(purchaseOrderItems);
            result = orderData;
        } else {
            result.setNotificationNum(0);
            result.setPurchaseOrderItems(new ArrayList<PurchaseOrder>());
        }
        return result;
    }


    /**
     * Fetches the spec data for one cart product and sends the parsed titles and combinations back
     * together with the same product, so the view knows which cart line they belong to.
     */
    public void showProductMinutiaReq(final PurchaseProduct purchaseProduct, final boolean canChange) {

        addSubscription(BuildApi.getAPIService().showProductMinutia(HomeApp.memberId, purchaseProduct.getProductId()), new ApiCallback<HttpResult<MinutiaData>>() {
            @Override
            public void onSuccess(HttpResult<MinutiaData> model) {
                mvpView.hideLoad();
                if (!model.isError()) {

                    MinutiaData minutiaData = model.getData();
                    // Both parsers read the same MinutiaData. The titles describe the selectable
                    // attributes and the combinations describe the valid spec ids per SKU.
                    List<MinutiaTitle> minutiaTitles = parseMinutiaData(minutiaData);
                    List<MinutiaCombinate> minutiaCombinates = parseMinutias(minutiaData);
                    mvpView.getMinutiaSuccess(minutiaTitles, minutiaCombinates, purchaseProduct);
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);

            }

            @Override
            public void onFinish() {
            }
        });


    }


    /**
     * Each map key becomes one MinutiaTitle. Each value is a list of small maps, and every entry
     * in them becomes a Minutia of name and value. {"Color":[{"11":"Red"},{"12":"Blue"}]} gives
     * one title, Color, with two Minutia. Titles follow the map's iteration order. A null or empty
     * map gives an empty list.
     */
    private static List<MinutiaTitle> parseMinutiaData(MinutiaData minutiaData) {
        List<MinutiaTitle> minutiaTitleList = new ArrayList<>();
        Map<String, List<Map<String, String>>> minutiaMaps = minutiaData.get_productMinutia();
        if (minutiaMaps != null && minutiaMaps.size() > 0) {
            for (Map.Entry<String, List<Map<String, String>>> entry : minutiaMaps.entrySet()) {
                MinutiaTitle minutiaTitle = new MinutiaTitle();
                String title = entry.getKey().toString();
                minutiaTitle.setTitle(title);
                List<Map<String, String>> minutiaValues = entry.getValue();
                List<Minutia> minutias = new ArrayList<>();
                for (int i = 0; i < minutiaValues.size(); i++) {
                    for (Map.Entry<String, String> entry1 : minutiaValues.get(i).entrySet()) {
                        String attrName = entry1.getKey().toString();
                        String attrValue = entry1.getValue().toString();
                        minutias.add(new Minutia(attrName, attrValue));
                    }
                }
                minutiaTitle.setMinutias(minutias);
                minutiaTitleList.add(minutiaTitle);
            }
        }
        return minutiaTitleList;
    }

    /**
     * Turns every value of the combination map into a MinutiaCombinate with its SKU id list filled
     * in. The map keys are not used.
     */
    private static List<MinutiaCombinate> parseMinutias(MinutiaData minutiaData) {
        List<MinutiaCombinate> minutiaCombinates = new ArrayList<>();
        Map<String, MinutiaCombinate> minutiaCombinateMaps = minutiaData.getMinutias();
        if (minutiaCombinateMaps != null && minutiaCombinateMaps.size() > 0) {
            for (Map.Entry<String, MinutiaCombinate> entry : minutiaCombinateMaps.entrySet()) {
                MinutiaCombinate minutiaCombinate = parseMinutiaCombinate(entry.getValue());
                minutiaCombinates.add(minutiaCombinate);
            }
        }
        return minutiaCombinates;
    }

    /**
     * Changes and returns the object it is given; the new instance is replaced at once. The sku
     * string is split on semicolons, so "11;21" becomes ["11","21"]. Arrays.asList returns a
     * fixed-size list backed by the split array.
     */
    private static MinutiaCombinate parseMinutiaCombinate(MinutiaCombinate m) {
        MinutiaCombinate minutiaCombinate = new MinutiaCombinate();
        minutiaCombinate = m;
        String sku = minutiaCombinate.getSku();
        String[] split = sku.split(";");
        List<String> skuList = new ArrayList<>();
        skuList = Arrays.asList(split);
        minutiaCombinate.setSkuIdList(skuList);
        return minutiaCombinate;
    }

    public void changeProductMinutiaReq(final CartMinutia minutia, int type) {


        // With no selection there is nothing to send, so the only action is to hide the loading
        // indicator.
        if (minutia == null) {
            mvpView.hideLoad();
            return;
        }
        PurchaseProduct purchaseProduct = minutia.getPurchaseProduct();
        MinutiaCombinate minutiaCombinate = minutia.getMinutiaCombinate();
        // Sends the product, the chosen combination's minutia id, the change count, the cart
        // line's orderItemProductId and the type. Success reuses the view's deleteSuccess
        // callback.
        addSubscription(BuildApi.getAPIService().changeProductMinutia(HomeApp.memberId, purchaseProduct.getProductId(), minutiaCombinate.getProductMinutiaId(),
                minutia.getChangeNum(), purchaseProduct.getOrderItemProductId(), type), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();

                if (!model.isError()) {
                    mvpView.deleteSuccess();

                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }


            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);

            }

            @Override
            public void onFinish() {
            }
        });


    }

    /**
     * Sends a new quantity for a cart entry. Server errors and network failures both end as a
     * toast after the loading indicator is hidden.
     */
    public void changeProductNumReq(long productId, int num) {
        addSubscription(BuildApi.getAPIService().changeCartNum(HomeApp.memberId, productId, num), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.changeNumSuccess();
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }


            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);

            }

            @Override
            public void onFinish() {
            }
        });


    }

    /**
     * Same request as changeProductNumReq, but on success the server's message text is passed to
     * changeNumSuccess2, so the view can show it.
     */
    public void changeProductNumReq2(long cartProductId, int changeNum) {
        addSubscription(BuildApi.getAPIService().changeCartNum(HomeApp.memberId, cartProductId, changeNum), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.changeNumSuccess2(model.getErrorMessage());
                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }


            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);

            }

            @Override
            public void onFinish() {
            }
        });


    }


    /**
     * The selected products are sent as one comma-joined id string. A non-null moveCollection goes
     * to the server and, on success, also triggers the personal-page update notice.
     */
    public void deleteProductsReq(Set<PurchaseProduct> products, final Integer moveCollection) {

        addSubscription(BuildApi.getAPIService().deleteCartProducts(HomeApp.memberId, splicePurchaseOrderIds(products), moveCollection),
                new ApiCallback<HttpResult>() {
                    @Override
                    public void onSuccess(HttpResult model) {
                        mvpView.hideLoad();
                        if (!model.isError()) {
                            mvpView.deleteSuccess();
                            if (moveCollection != null) {
                                IntentUtils.notifyPersonalUpdate();
                            }
                        } else {
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());

                        }


                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mvpView.hideLoad();
                        MyToast.showCustomCenterToast(context, errorMsg);

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 删除组合商品
     */
    public void deleteCombinationReq(long orderId, long skuComboId) {
        // This endpoint answers with DeleteResult instead of HttpResult. Success is judged by
        // needRefresh equal to 1, and both outcomes show fixed toast texts rather than a server
        // message.
        addSubscription(BuildApi.getAPIService().deleteCartCombination(HomeApp.memberId, orderId, skuComboId),
                new ApiCallback<DeleteResult>() {
                    @Override
                    public void onSuccess(DeleteResult model) {
                        mvpView.hideLoad();
                        if (model != null && model.getNeedRefresh() == 1) {
                            MyToast.showCustomCenterToast(context, "删除成功");
                            mvpView.deleteSuccess();
                        } else {
                            MyToast.showCustomCenterToast(context, "删除失败，请稍后再试！");
                        }


                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mvpView.hideLoad();
                        MyToast.showCustomCenterToast(context, errorMsg);

                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * 更新购物车选中商品
     */
    public void updateItemProductSelected(int num, String id) {

        // Unlike the other requests, this one identifies the user by token and signature rather
        // than memberId. num and id go to the server as given.
        addSubscription(BuildApi.getAPIService().updateItemProductSelected(AppUtil.getToken(), AppUtil.getSign(), num, id), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.updatePruductItemSelected();

                } else {
                    MyToast.showCustomCenterToast(context, model.getErrorMessage());
                }


            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);

            }

            @Override
            public void onFinish() {
            }
        });

    }

    /**
     * The set is copied into a list so it can be indexed. The orderItemProductIds are joined with
     * commas and no trailing comma: ids 5 and 9 give "5,9". The order follows the set's iteration,
     * and an empty set gives an empty string.
     */
    private String splicePurchaseOrderIds(Set<PurchaseProduct> purchaseProducts) {
        StringBuilder purchaseOrderIds = new StringBuilder();
        List<PurchaseProduct> tempProducts = new ArrayList<>();
        tempProducts.addAll(purchaseProducts);
        for (int i = 0; i < tempProducts.size(); i++) {
            purchaseOrderIds.append(tempProducts.get(i).getOrderItemProductId() + "");
            if (i != tempProducts.size() - 1) {
                purchaseOrderIds.append(",");
            }
        }
        KLog.i("purchaseOrderIds-----" + purchaseOrderIds.toString());
        return purchaseOrderIds.toString();
    }

    /**
     * Builds the settlement page data from the selected products. companyInfoId goes to the API,
     * while packageId and logisticsWay are only passed on to the redirect.
     */
    public void cartSubmitReq(Set<PurchaseProduct> purchaseProductList, final Long companyInfoId, final Long packageId, final Long logisticsWay) {

        final String purchaseOrderIds = splicePurchaseOrderIds(purchaseProductList);

        addSubscription(BuildApi.getAPIService().sendCartSubmit(purchaseOrderIds, HomeApp.memberId, null, companyInfoId, null),
                new ApiCallback<HttpResult<SubmitData>>() {
                    @Override
                    public void onSuccess(HttpResult<SubmitData> model) {
                        mvpView.hideLoad();
                        if (model != null && !model.isError()) {
                            SubmitData submitData = model.getData();
                            // parseSubmitData changes the same object that model.getData()
                            // returns. The later getters and parseStringProductIds therefore see
                            // the merged rows, with the single products first.
                            submitData = parseSubmitData(submitData);
                            // The joined id string of the selection is stored on the data handed
                            // to the settlement page.
                            submitData.setOipIds(purchaseOrderIds);
                            IntentUtils.redirectCartSubmit(context, submitData, parseStringProductIds(model.getData()),
                                    model.getData().getVoucherList(), model.getData().getSwitchAddr(), model.getData().getWalletBalance(),
                                    model.getData().getHasWallet(), model.getData().getShowBuyvouchers(), purchaseOrderIds, model.getData().getCashVoucher(), null,
                                    true, companyInfoId, packageId, logisticsWay, model.getData().getOrder().getGroupType());

                        } else if (model != null) {
                            MyToast.showCustomCenterToast(context, model.getErrorMessage());
                        }


                    }

                    @Override
                    public void onFailure(int code, String errorMsg) {
                        mvpView.hideLoad();
                        // A failed submit replaces the screen with the error layout instead of
                        // showing a toast.
                        mvpView.showLayoutError(code);

                    }

                    @Override
                    public void onFinish() {
                    }
                });


    }

    /**
     * Merges the type-0 rows of the order into one leading row, as parseCartData does for the
     * cart. Rows whose product list is null stay in place, and each merged row's price is rounded
     * to fen on its own before summing.
     */
    private SubmitData parseSubmitData(SubmitData submitData) {
        Order order = submitData.getOrder();
        List<PurchaseOrderItem> purchaseOrderItems = order.getPurchaseOrderItems();
        KLog.i("解析前：" + purchaseOrderItems.size());
        List<PurchaseOrderItem> newPurchaseOrderItems = new ArrayList<>();
        List<OrderItemProduct> Products = new ArrayList<>();
        int totalNum = 0;
        long singleTotalPrice = 0;
        for (PurchaseOrderItem item : purchaseOrderItems) {
            if (item.getOrderItemType() == 0) {
                if (item.getOrderItemProducts() != null) {
                    Products.addAll(item.getOrderItemProducts());
                    newPurchaseOrderItems.add(item);
                    totalNum += item.getNum();
                    singleTotalPrice += Math.round(item.getRealUnitPrice() * 100);
                }
            }
        }
        // The merged rows are removed after the loop, so the list is never changed while it is
        // being iterated.
        purchaseOrderItems.removeAll(newPurchaseOrderItems);
        if (Products.size() > 0) {
            PurchaseOrderItem purchaseOrder = new PurchaseOrderItem(0, "", "单品", 0, Products);
            purchaseOrder.setNum(totalNum);
            // The merged single row's price is the sum of realUnitPrice in fen. Prices 12.5 and 3
            // give 1550.
            purchaseOrder.setRealUnitPrice(singleTotalPrice);
            purchaseOrderItems.add(0, purchaseOrder);
        }

        KLog.i("解析后：" + purchaseOrderItems.size());
        order.setPurchaseOrderItems(purchaseOrderItems);
        submitData.setOrder(order);
        return submitData;
    }

    /**
     * Joins the orderItemProductId of every product in every row. A comma follows each id except
     * the last product of the last row, so rows [[3,4],[7]] give "3,4,7".
     */
    private String parseStringProductIds(SubmitData submitData) {
        StringBuilder oipIds = new StringBuilder();
        List<PurchaseOrderItem> purchaseOrderItems = submitData.getOrder().getPurchaseOrderItems();
        for (int i = 0; i < purchaseOrderItems.size(); i++) {
            for (int j = 0; j < purchaseOrderItems.get(i).getOrderItemProducts().size(); j++) {
                if (i == purchaseOrderItems.size() - 1 && j == purchaseOrderItems.get(i).getOrderItemProducts().size() - 1) {
                    oipIds.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId());
                } else {
                    oipIds.append(purchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId() + ",");
                }
            }
        }
        return oipIds.toString();
    }

    /**
     * Loads similar products for the member's cart. A failure is ignored, and on an error result
     * nothing but hiding the load happens.
     */
    public void getCartSimilarProductReq() {
        addSubscription(BuildApi.getAPIService().getCartSimlarTask(HomeApp.memberId), new ApiCallback<HttpResult<CollectionSimilarData>>() {
            @Override
            public void onSuccess(HttpResult<CollectionSimilarData> model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.getSimlarSuccess(model.getData().getSimilarProducts());
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {

            }

            @Override
            public void onFinish() {
            }
        });
    }

    public void showProductReq(final PurchaseProduct purchaseProduct, final int productNum) {
        // Fetches product details. The quantity and the cart product pass through unchanged to
        // getProductInfoSuccess, so the view can open a selector set up for that line.
        addSubscription(BuildApi.getAPIService().showProductInfo(HomeApp.memberId, purchaseProduct.getProductId()), new ApiCallback<HttpResult<CartProductInfo>>() {
            @Override
            public void onSuccess(HttpResult<CartProductInfo> model) {
                mvpView.hideLoad();
                if (!model.isError() && model.getData() != null) {
                    mvpView.getProductInfoSuccess(model.getData().getProduct(), productNum, purchaseProduct);
                } else {
                    // An error result and a missing data body both show the same fixed
                    // load-failure toast.
                    MyToast.showCustomCenterToast(context, "加载失败，请稍后再试");
                }
            }

            @Override
            public void onFailure(int code, String errorMsg) {
                mvpView.hideLoad();
                MyToast.showCustomCenterToast(context, errorMsg);
            }

            @Override
            public void onFinish() {
            }
        });
    }


    /**
     * Sends a single field change for an item product as id, type and value, without memberId. The
     * server's message is forwarded to the view on both success and error.
     */
    public void getmodifyItemProductJSONData(long id, String type, String value) {
        addSubscription(BuildApi.getAPIService().getModifyItemProductJSONData(id, type,value), new ApiCallback<HttpResult>() {
            @Override
            public void onSuccess(HttpResult model) {
                mvpView.hideLoad();
                if (!model.isError()) {
                    mvpView.getChangedDataSuccessed(model.getErrorMessage());
                } else {
                    mvpView.getChangedDataFailed(model.getErrorMessage());
                }

            }

            @Override
            public void onFailure(int code, String errorMsg) {
                // A network failure shows the error layout and, unlike the success path, does not
                // call hideLoad.
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {
            }
        });
    }
}
