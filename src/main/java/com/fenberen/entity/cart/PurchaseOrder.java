/*
 * A cart row that either comes from a reply or is built by the constructor, which fills only num,
 * name, type, order id and product list. All other fields keep their defaults, so
 * purchaseOrderItemId and realUnitPrice read 0, and selected and showBuildTitle read false, until
 * they are set.
 */
package com.fenberen.entity.cart;

import com.fenberen.entity.cart.PurchaseProduct;

import java.io.Serializable;
import java.util.List;

/**
 * One row of the cart: a single product or a combination, with the products in it.
 */
public class PurchaseOrder implements Serializable {

    private long purchaseOrderId;
    private long purchaseOrderItemId;
    private String orderItemName;
    /**
     * This int tells a single product from a combination, but this class gives its values no
     * meaning of its own.
     */
    private int orderItemType;
    private String modelHomeApartmentDesignName;
    private int num;
    /**
     * The row price is a whole-number long, while PurchaseProduct keeps its realUnitPrice as a
     * double.
     */
    private long realUnitPrice;
    /**
     * selected and showBuildTitle are client-side flags with setters, changed in place on the
     * existing row.
     */
    private boolean selected;
    private boolean showBuildTitle;
    private List<PurchaseProduct> orderItemProducts;

    /**
     * Builds the row that gathers the single products of the cart, as the presenters do.
     */
    public PurchaseOrder(int num, String orderItemName, int orderItemType, long purchaseOrderId,
                         List<PurchaseProduct> orderItemProducts) {
        this.num = num;
        this.orderItemName = orderItemName;
        this.orderItemType = orderItemType;
        this.purchaseOrderId = purchaseOrderId;
        // The list is stored as given, not copied, so later changes to the caller's list show up
        // in this row.
        this.orderItemProducts = orderItemProducts;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public long getPurchaseOrderItemId() {
        return purchaseOrderItemId;
    }

    public String getOrderItemName() {
        return orderItemName;
    }

    public int getOrderItemType() {
        return orderItemType;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public long getRealUnitPrice() {
        return realUnitPrice;
    }

    public void setRealUnitPrice(long realUnitPrice) {
        this.realUnitPrice = realUnitPrice;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isShowBuildTitle() {
        return showBuildTitle;
    }

    public void setShowBuildTitle(boolean showBuildTitle) {
        this.showBuildTitle = showBuildTitle;
    }

    public List<PurchaseProduct> getOrderItemProducts() {
        return orderItemProducts;
    }
}
