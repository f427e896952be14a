/*
 * Read-only; each field stays null unless filled from outside, so a missing address or telephone
 * must be handled by whoever shows it.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

/**
 * One offline experience store (线下体验店): name, address and phone.
 */
public class WarehousesInfo implements Serializable {
    private String warehouseName;
    private String navigationAddress;
    private String telephone;

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getNavigationAddress() {
        return navigationAddress;
    }

    public String getTelephone() {
        return telephone;
    }
}
