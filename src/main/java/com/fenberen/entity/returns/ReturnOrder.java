package com.fenberen.entity.returns;

import java.io.Serializable;

/**
 * One ordered product that can still be returned (申请退货 list): the order it belongs to and the
 * product line shown in the row.
 */
public class ReturnOrder implements Serializable {
    private long orderItemProductId;
    private long productId;
    private String productName;
    private String productPic;
    private String skuBrief;
    private int spotGoods;
    private double realUnitPrice;
    private int productNum;

    public long getOrderItemProductId() {
        return orderItemProductId;
    }

    public long getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public int getSpotGoods() {
        return spotGoods;
    }

    public double getRealUnitPrice() {
        return realUnitPrice;
    }

    public int getProductNum() {
        return productNum;
    }
}
