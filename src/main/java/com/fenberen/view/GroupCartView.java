/*
 * Extends PullAndMoreView with cart callbacks: cart data with an int type, selection, deletion and
 * quantity-change notices, order validation results, similar products and minutia data.
 */
package com.fenberen.view;

import com.fenberen.entity.base.CommResult;
import com.fenberen.entity.cart.CartData;
import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.MinutiaCombinate;
import com.fenberen.entity.product.MinutiaTitle;
import com.fenberen.entity.product.ProductBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface GroupCartView extends PullAndMoreView {
    void getDataSuccess(int type, CartData cartData);

    void updatePruductItemSelected();

    void deleteSuccess();

    void changeNumSuccess();

    /**
     * Variant of changeNumSuccess that also passes a String.
     */
    void changeNumSuccess2(String str);

    void validateOrderResult(CommResult commResult);

    void getChangedDataSuccessed(String msg);

    void getChangedDataFailed(String err);

    void getSimlarSuccess(List<ProductBean> lsit);

    /**
     * Delivers the MinutiaTitle and MinutiaCombinate lists together with the PurchaseProduct they
     * go with in one call.
     */
    void getMinutiaSuccess(List<MinutiaTitle> titles,List<MinutiaCombinate> minutiaCombinates,PurchaseProduct product);

    /**
     * Passes the fetched ProductBean together with the product count and the PurchaseProduct.
     */
    void getProductInfoSuccess(ProductBean productBean,int productNum,PurchaseProduct product);
}
