/*
 * A product series record that, unlike the read-only entities around it, can be built in code
 * through its setters.
 */
package com.fenberen.entity.shop;

import java.io.Serializable;

public class ProductSeriesListInfo implements Serializable {
    private String productSeriesId;
    private String productSeriesName;
    /**
     * A primitive long, so it stays 0 rather than null until setSupplierId is called.
     */
    private long supplierId;

    public void setProductSeriesId(String productSeriesId) {
        this.productSeriesId = productSeriesId;
    }

    public void setProductSeriesName(String productSeriesName) {
        this.productSeriesName = productSeriesName;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public String getProductSeriesId() {
        return productSeriesId;
    }

    public String getProductSeriesName() {
        return productSeriesName;
    }
}
