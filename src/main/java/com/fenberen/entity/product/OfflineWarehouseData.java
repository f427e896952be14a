/*
 * Read-only pair of a warehouseName and a navigationAddress; ProductDetail holds one of these plus
 * a list of them.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class OfflineWarehouseData implements Serializable {
    private String warehouseName;
    private String navigationAddress;

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getNavigationAddress() {
        return navigationAddress;
    }
}
