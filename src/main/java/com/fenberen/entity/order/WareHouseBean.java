package com.fenberen.entity.order;

import java.io.Serializable;

/**
 * A pickup store near the member (searchWarehouseForApp); distance is in kilometres.
 */
public class WareHouseBean implements Serializable {
    private long warehouseId;
    private String warehouseName;
    private String address;
    private String telephone;
    private double distance;

    public long getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getAddress() {
        return address;
    }

    public String getTelephone() {
        return telephone;
    }

    public double getDistance() {
        return distance;
    }
}
