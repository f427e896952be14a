/*
 * Callbacks for the cart screen: cart data, product info, minutia options, similar products, order
 * validation and header lists, plus several payload-free confirmations and message results.
 */
package com.fenberen.view;

import com.fenberen.entity.base.CommResult;
import com.fenberen.entity.cart.CartData;
import com.fenberen.entity.cart.CartHeadData;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface CartView extends PullAndMoreView {
    /**
     * The int comes first here but last in getCartHeadListDataSuccess; keep the argument order
     * straight.
     */
    void getDataSuccess(int type, CartData data);

    /**
     * productNum is passed alongside both the ProductBean and the PurchaseProduct in the same
     * call.
     */
    void getProductInfoSuccess(ProductBean bean, int productNum, PurchaseProduct product);

    void deleteSuccess();

    void updatePruductItemSelected();

    void changeNumSuccess();

    /**
     * The minutia title and combination lists arrive with a PurchaseProduct in the same call.
     */
    void getMinutiaSuccess(List<MinutiaTitle> titles, List<MinutiaCombinate> combinates, PurchaseProduct product);

    void getSimlarSuccess(List<ProductBean> data);

    void validateOrderResult(CommResult result);
    void getCartHeadListDataSuccess(List<CartHeadData> homeList, int theLast);
    void getChangedDataSuccessed(String msg);
    /**
     * Failure counterpart of getChangedDataSuccessed, carrying an error message string instead.
     */
    void getChangedDataFailed(String errorMsg);
    /**
     * Unlike the argument-less changeNumSuccess, this one carries an errorMsg string.
     */
    void changeNumSuccess2(String errorMsg);
}
