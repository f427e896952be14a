/*
 * Two callbacks keyed by product id: one changes the cart quantity, the other edits the remark.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 修改购物车商品数量
 */

public interface ModifyCartListener {
    void changeItemNum(long productId, int ordernum);

    void editProductRemark(long productId, String productRemark);
}
