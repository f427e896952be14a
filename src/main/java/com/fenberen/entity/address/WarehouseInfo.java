/*
 * Wraps one CityMapInfo under the name warehouse; the field is package-private and null until set.
 */
package com.fenberen.entity.address;

import com.fenberen.entity.member.CityMapInfo;

import java.io.Serializable;

public class WarehouseInfo implements Serializable {

    CityMapInfo warehouse;

    public CityMapInfo getWarehouse() {
        return warehouse;
    }

    public void setWarehouse(CityMapInfo warehouse) {
        this.warehouse = warehouse;
    }
}
