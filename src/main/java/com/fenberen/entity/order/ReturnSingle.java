package com.fenberen.entity.order;

import java.io.Serializable;

public class ReturnSingle implements Serializable {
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
