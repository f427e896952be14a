/*
 * Represents one line of a purchase order, grouping a list of OrderItemProduct entries under a
 * count, name, description and type. One constructor serves ordinary items. The other takes a long
 * realUnitPrice for the sample-box case described in the field comments and leaves
 * orderItemDescription null. The remaining fields are filled only through setters. Price getters
 * divide the stored amount by 100, as OrderItemProduct does.
 */
package com.fenberen.entity.order;

import java.io.Serializable;
import java.util.List;

/**
 * No no-argument constructor is declared, so every instance must be built through one of the two
 * constructors below.
 */
public class PurchaseOrderItem implements Serializable {
    // 货品数目
    private int num;
    // 样箱名。。。。。
    private String orderItemDescription;
    // 样箱名。。。。。
    private String orderItemName;
    // 订单项的类型，0表示一般货品,1表示模房子货品清单
    private int orderItemType;
    // 货品清单
    private List<OrderItemProduct> orderItemProducts;
    //这个只是供模房子样箱使用！！！
    private long orderItemProductId;
    //这个只是供模房子样箱使用！！！
    private double realUnitPrice;
    //这个只是供模房子样箱使用！！！
    private double productPrice;
    //这个只是供现货订单使用！！！
    private double stockPriceTotal;
    //这个只是供现货订单使用！！！
    private String supplierName;
    //这个只是供模房子样箱使用！！！
    private long modelHomeApartmentDesignId;
    //这个只是供模房子样箱使用！！！
    private String modelHomeApartmentDesignName;
    //这个只是供模房子样箱使用!!!
    private long purchaseOrderId;
    //这个只是供模房子样箱使用,本字段表示购物车商品退货状态!!!（0为没退货，1为已经提交退货，2为退货物流中，3为退货处理中，4为退货成功，5为退货失败）
    private int refundProcess;
    /**
     * 是否显示建筑名
     */
    private boolean isShowBuildTitle;

    /**
     * The accessor pair follows the JavaBeans boolean pattern, so bean introspection exposes this
     * as a property named showBuildTitle; the field defaults to false.
     */
    public boolean isShowBuildTitle() {
        return isShowBuildTitle;
    }

    public void setShowBuildTitle(boolean isShowBuildTitle) {
        this.isShowBuildTitle = isShowBuildTitle;
    }

    /**
     * Leaves realUnitPrice, productPrice, stockPriceTotal, the ids and refundProcess at 0 and the
     * other strings null. The product list reference is stored as given, not copied.
     */
    public PurchaseOrderItem(int num, String orderItemDescription, String orderItemName, int orderItemType,
                             List<OrderItemProduct> orderItemProducts) {
        super();
        this.num = num;
        this.orderItemDescription = orderItemDescription;
        this.orderItemName = orderItemName;
        this.orderItemType = orderItemType;
        this.orderItemProducts = orderItemProducts;
    }

    /**
     * 模房子样箱订单使用
     *
     * @param num
     * @param orderItemName
     * @param orderItemType
     * @param orderItemProducts
     * @param realUnitPrice     实际支付单价 这个是前台传入的参数！！！ 模房子支付订单专用！！！
     */
    public PurchaseOrderItem(int num, String orderItemName, int orderItemType, List<OrderItemProduct> orderItemProducts,
                             long realUnitPrice) {
        super();
        this.num = num;
        this.orderItemName = orderItemName;
        this.orderItemType = orderItemType;
        this.orderItemProducts = orderItemProducts;
        // Widens the long into the double field unchanged. getRealUnitPrice later divides it by
        // 100, so passing 2500 reads back as 25.0.
        this.realUnitPrice = realUnitPrice;
    }

    public long getModelHomeApartmentDesignId() {
        return modelHomeApartmentDesignId;
    }

    public void setModelHomeApartmentDesignId(long modelHomeApartmentDesignId) {
        this.modelHomeApartmentDesignId = modelHomeApartmentDesignId;
    }

    public String getModelHomeApartmentDesignName() {
        return modelHomeApartmentDesignName;
    }

    public void setModelHomeApartmentDesignName(String modelHomeApartmentDesignName) {
        this.modelHomeApartmentDesignName = modelHomeApartmentDesignName;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getOrderItemDescription() {
        return orderItemDescription;
    }

    public void setOrderItemDescription(String orderItemDescription) {
        this.orderItemDescription = orderItemDescription;
    }

    public String getOrderItemName() {
        return orderItemName;
    }

    public void setOrderItemName(String orderItemName) {
        this.orderItemName = orderItemName;
    }

    public int getOrderItemType() {
        return orderItemType;
    }

    public void setOrderItemType(int orderItemType) {
        this.orderItemType = orderItemType;
    }

    public List<OrderItemProduct> getOrderItemProducts() {
        return orderItemProducts;
    }

    public void setOrderItemProducts(List<OrderItemProduct> orderItemProducts) {
        this.orderItemProducts = orderItemProducts;
    }

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public void setOrderItemProductId(long orderItemProductId) {
        this.orderItemProductId = orderItemProductId;
    }

    public double getRealUnitPrice() {
        // Divides on every read and never changes the stored value. Passing this result to
        // setRealUnitPrice would shrink it 100-fold.
        return realUnitPrice / 100;
    }

    public void setRealUnitPrice(double realUnitPrice) {
        this.realUnitPrice = realUnitPrice;
    }

    public double getProductPrice() {
        // Same division by 100; setProductPrice, declared further down, stores the raw value.
        return productPrice / 100;
    }

    public double getStockPriceTotal() {
        // The stock total also comes back divided by 100, for example 123456 stored reads as
        // 1234.56.
        return stockPriceTotal / 100;
    }

    public void setStockPriceTotal(double stockPriceTotal) {
        this.stockPriceTotal = stockPriceTotal;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }

    public int getRefundProcess() {
        return refundProcess;
    }

    public void setRefundProcess(int refundProcess) {
        this.refundProcess = refundProcess;
    }

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

}
