/*
 * Fixed once built: the constructor sets the target MinutiaCombinate, the PurchaseProduct being
 * changed and the new number, and only getters follow, so a receiver always reads a consistent
 * change.
 */
package com.fenberen.entity.cart;

import com.fenberen.entity.cart.PurchaseProduct;
import com.fenberen.entity.product.MinutiaCombinate;

import java.io.Serializable;

/**
 * A change of a cart product to another specification and number, posted with a CartEvent.
 */
public class CartMinutia implements Serializable {

    private MinutiaCombinate minutiaCombinate;
    private PurchaseProduct purchaseProduct;
    /**
     * This int is kept separate from the productNum of purchaseProduct, which this class never
     * touches.
     */
    private int changeNum;

    public CartMinutia(MinutiaCombinate minutiaCombinate, PurchaseProduct purchaseProduct, int changeNum) {
        this.minutiaCombinate = minutiaCombinate;
        this.purchaseProduct = purchaseProduct;
        this.changeNum = changeNum;
    }

    public MinutiaCombinate getMinutiaCombinate() {
        return minutiaCombinate;
    }

    public PurchaseProduct getPurchaseProduct() {
        return purchaseProduct;
    }

    public int getChangeNum() {
        return changeNum;
    }
}
