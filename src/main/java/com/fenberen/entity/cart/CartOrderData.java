/*
 * Read-only cart reply: order holds the CartData with its orders, heads lists the CartHeadData
 * brand entries, and theLast is an int flag that this class does not interpret.
 */
package com.fenberen.entity.cart;

import com.fenberen.entity.cart.CartData;
import com.fenberen.entity.cart.CartHeadData;

import java.io.Serializable;
import java.util.List;

public class CartOrderData implements Serializable {

    private CartData order;
    private List<CartHeadData> heads;
    private int theLast;

    public CartData getOrder() {
        return order;
    }

    public List<CartHeadData> getHeads() {
        return heads;
    }

    public int getTheLast() {
        return theLast;
    }
}
