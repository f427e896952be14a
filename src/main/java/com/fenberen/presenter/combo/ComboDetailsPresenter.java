/*
 * Presenter for a package screen. It loads a package's contents, creates a package order from
 * chosen package products, and submits the cart, passing each server reply to the attached view.
 * Every request goes through addSubscription with an ApiCallback: onSuccess receives the parsed
 * HttpResult and onFailure receives a code. The submit path reshapes the returned order before it
 * navigates. parseSubmitData first folds all type-0 purchase items into one leading item, and only
 * then does parseStringProductIds read the reshaped list, so the id string follows the merged
 * order. The constructor must run first, because it stores the context and attaches the view that
 * every callback uses.
 */
package com.fenberen.presenter.combo;

import android.content.Context;

import com.fenberen.app.HomeApp;
import com.fenberen.entity.base.HttpResult;
import com.fenberen.entity.cart.SubmitData;
import com.fenberen.entity.combo.ComboBuyData;
import com.fenberen.entity.combo.ComboDetailsData;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.http.ApiCallback;
import com.fenberen.http.BuildApi;
import com.fenberen.presenter.base.BasePresenter;
import com.fenberen.utils.IntentUtils;
import com.fenberen.utils.MyToast;
import com.fenberen.view.ComboDetailsView;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ComboDetailsPresenter extends BasePresenter<ComboDetailsView> {

    /**
     * Stores the context that cartSubmitReq uses for its toast and navigation, then attaches the
     * view that every callback writes to.
     */
    public ComboDetailsPresenter(ComboDetailsView mvpView, Context context) {
        this.context = context;
        attachView(mvpView);
    }

    // 根据套餐id获取套餐内容
    public void getPlatterCotainProductJSON(long packageId) {
        addSubscription(BuildApi.getAPIService().getPlatterCotainProductJSON(packageId),
                new ApiCallback<HttpResult<ComboDetailsData>>() {
                    @Override
                    public void onSuccess(HttpResult<ComboDetailsData> model) {
                        // Loading is hidden and content is shown before the error check, so a
                        // server-side error still leaves the content layout visible with a toast
                        // on top; a successful reply with null data updates nothing.
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            if (model.getData() != null) {
                                mvpView.getComboDetailsSucceed(model.getData());
                            }
                        } else {
                            showTopToast(model.getErrorMessage());
                        }
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // A failed call replaces the screen with the error layout for that code.
                        mvpView.showLayoutError(code);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    // 根据套餐ID生成套餐包订单
    public void buyPackageProductsJSON(Long packageId, String packageProductIds) {
        // packageProductIds goes to the service as a single string. The reply is handled as in the
        // contents request, and getComboBuySucceed receives only non-null data.
        addSubscription(BuildApi.getAPIService().buyPackageProductsJSON(packageId, packageProductIds),
                new ApiCallback<HttpResult<ComboBuyData>>() {
                    @Override
                    public void onSuccess(HttpResult<ComboBuyData> model) {
                        mvpView.hideLoad();
                        mvpView.showLayoutContent();
                        if (!model.isError()) {
                            if (model.getData() != null) {
                                mvpView.getComboBuySucceed(model.getData());
                            }
                        } else {
                            showTopToast(model.getErrorMessage());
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

    // 提交订单
    public void cartSubmitReq(Long modelHomeApartmentDesignId, String oipIds, Long companyInfoId, Long packageId, Long logisticsWay) {

        // The member id comes from the static HomeApp.memberId rather than from a parameter.
        // logisticsWay is not part of this request and is only forwarded to the next screen.
        addSubscription(BuildApi.getAPIService().
                sendCartSubmit(oipIds, HomeApp.memberId, modelHomeApartmentDesignId, companyInfoId, packageId), new ApiCallback<HttpResult<SubmitData>>() {
            @Override
            public void onSuccess(HttpResult<SubmitData> model) {
                mvpView.hideLoad();
                // A null reply or an error reply ends here with loading hidden. The centered toast
                // with the server message appears only when the reply object itself exists.
                if (model == null || model.isError()) {
                    if (model != null) {
                        MyToast.showCustomCenterToast(context, model.getErrorMessage());
                    }
                } else {
                    // 重构订单数据，把所有单品放在一起，用一个PurchaseOrderItem显示，即使有多个PurchaseOrderItem，
                    // 多个OrderItemProduct
                    SubmitData submitData = parseSubmitData(model.getData());
                    // 此处拿到所有的单品id之后，在跳转到预览界面之后，再传给后台
                    String productIdsStr = parseStringProductIds(model.getData());
                    // parseSubmitData returns the same object it was given, so submitData and
                    // model.getData() below already hold the merged order. The caller's oipIds are
                    // then attached to it.
                    submitData.setOipIds(oipIds);

                    // Opens the cart-submit screen with the reshaped order, the comma-joined ids,
                    // and the wallet, voucher and address-switch fields of the reply; the caller's
                    // own ids are passed straight through.
                    IntentUtils.redirectCartSubmit(context, submitData, productIdsStr,
                            model.getData().getVoucherList(), model.getData().getSwitchAddr(),
                            model.getData().getWalletBalance(), model.getData().getHasWallet(),
                            model.getData().getShowBuyvouchers(), oipIds, model.getData().getCashVoucher(), modelHomeApartmentDesignId, true, companyInfoId, packageId, logisticsWay, model.getData().getOrder().getGroupType());

                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // Unlike a server error reply, a failed call both hides loading and shows the
                // error layout.
                mvpView.hideLoad();
                mvpView.showLayoutError(code);
            }

            @Override
            public void onFinish() {

            }
        });
    }

    // 重构订单数据，把所有单品放在一起，用一个PurchaseOrderItem显示
    private SubmitData parseSubmitData(SubmitData mSubmitData) {
        // Edits the order's list in place. Items are collected first and removed afterwards,
        // because removing them inside the for-each loop would throw
        // ConcurrentModificationException.
        Order mOrder = mSubmitData.getOrder();
        List<PurchaseOrderItem> allPurchaseOrderItems = mOrder.getPurchaseOrderItems();
        KLog.i("解析前：" + allPurchaseOrderItems.size());

        List<PurchaseOrderItem> deletePurchaseOrderItems = new ArrayList<>();

        // 所有的套装里面的单品
        List<OrderItemProduct> mAllOrderItemProducts = new ArrayList<>();
        int bundleProductNum = 0;
        long bundleProductPrice = 0;
        for (PurchaseOrderItem purchaseOrderItem : allPurchaseOrderItems) {
            // Only type-0 items that have a product list are merged. For example, items of types
            // [0, 1, 0] holding 2 and 3 products with nums 1 and 2 become [merged item with 5
            // products and num 3, the type-1 item].
            if (purchaseOrderItem.getOrderItemType() == 0
                    && purchaseOrderItem.getOrderItemProducts() != null) {
                List<OrderItemProduct> orderItemProducts = purchaseOrderItem.getOrderItemProducts();
                mAllOrderItemProducts.addAll(orderItemProducts);
                deletePurchaseOrderItems.add(purchaseOrderItem);
                bundleProductNum += purchaseOrderItem.getNum();
                // Each unit price is summed in fen. For example, prices 12.5 and 3.0 are stored
                // as 1550.
                bundleProductPrice += Math.round(purchaseOrderItem.getRealUnitPrice() * 100);
            }
        }

        // removeAll drops every element equal to a collected one. The merged item is then inserted
        // at index 0 so that it comes first.
        allPurchaseOrderItems.removeAll(deletePurchaseOrderItems);
        if (mAllOrderItemProducts.size() > 0) {
            // The merged item is built only when at least one product was collected, so an order
            // with no type-0 items keeps its list as it was.
            PurchaseOrderItem customPurchaseOrderItem = new PurchaseOrderItem(0, "", "单品", 0, mAllOrderItemProducts);
            customPurchaseOrderItem.setNum(bundleProductNum);
            // The price set on the merged item is the fen total summed in the loop.
            customPurchaseOrderItem.setRealUnitPrice(bundleProductPrice);
            allPurchaseOrderItems.add(0, customPurchaseOrderItem);
        }
        KLog.i("解析后：" + allPurchaseOrderItems.size());

        mOrder.setPurchaseOrderItems(allPurchaseOrderItems);
        mSubmitData.setOrder(mOrder);

        return mSubmitData;
    }

    // 解析所有的单品id，以逗号隔开，传递给后台
    private String parseStringProductIds(SubmitData mSubmitData) {
        // Joins the product id of every purchase item, in list order, with commas. For items [[5,
        // 6], [9]] the loop appends "5,", "6," and "9", giving "5,6,9".
        StringBuilder mStringBuilder = new StringBuilder();
        List<PurchaseOrderItem> allPurchaseOrderItems = mSubmitData.getOrder().getPurchaseOrderItems();

        for (int i = 0; i < allPurchaseOrderItems.size(); i++) {
            for (int j = 0; j < allPurchaseOrderItems.get(i).getOrderItemProducts().size(); j++) {
                // The comma is left off only for the last product of the last item. If that last
                // item has no products, the id appended before it still ends in a comma.
                if (i == allPurchaseOrderItems.size() - 1 && j == allPurchaseOrderItems.get(i).getOrderItemProducts().size() - 1) {
                    mStringBuilder.append(allPurchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId());
                } else {
                    mStringBuilder.append(allPurchaseOrderItems.get(i).getOrderItemProducts().get(j).getOrderItemProductId() + ",");
                }
            }
        }

        // Trims that leftover comma, so [[5], []] yields "5" instead of "5,". An order with no
        // products at all yields an empty string.
        if (mStringBuilder.length() > 0 && mStringBuilder.charAt(mStringBuilder.length() - 1) == ',') {
            mStringBuilder.setLength(mStringBuilder.length() - 1);
        }
        return mStringBuilder.toString();
    }

}
