/*
 * Serializable holder for one model-home design line: a name, a count and an original unit price.
 * Each value is stored and returned unchanged; the long unit price is not divided by 100, unlike
 * Order's double amounts.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class OrderBuilding implements Serializable {
    private String modelHomeApartmentDesignName;
    private int num;
    private long orginalUnitPrice;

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

    public long getOrginalUnitPrice() {
        return orginalUnitPrice;
    }

    public void setOrginalUnitPrice(long orginalUnitPrice) {
        this.orginalUnitPrice = orginalUnitPrice;
    }
}
