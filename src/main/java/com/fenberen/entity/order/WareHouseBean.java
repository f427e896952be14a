package com.fenberen.entity.order;

import java.io.Serializable;

/**
 * A pickup store near the member (searchWarehouseForApp); distance is in kilometres.
 */
public class WareHouseBean implements Serializable {
    private String warehouseName;
    private String address;
    private double distance;

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getAddress() {
        return address;
    }

    public double getDistance() {
        return distance;
    }
}
