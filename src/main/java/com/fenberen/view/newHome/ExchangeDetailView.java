/*
 * Exchange item detail callbacks. It receives the detail, the new cart id when adding to the cart
 * succeeds, and a message when it fails.
 */
package com.fenberen.view.newHome;

import com.fenberen.entity.newHome2.ExchangeDetail;
import com.fenberen.view.base.BaseLoadView;

public interface ExchangeDetailView extends BaseLoadView {
    void getDataSuccess(ExchangeDetail data);
    //	商品进入购物车
    void getExchangeProductPutInShoppingCart(long cartid);
    //  商品进入购物车失败
    void setExchangeProductPutInShoppingCartFailed(String msg);
}
