/*
 * Read-only details of one warehouse: id, name, city, office area, address, map picture, office
 * hours and coordinates. Every field is a String, including the id, longitude and latitude, so any
 * map or distance use must parse them first and handle null or malformed text.
 */
package com.fenberen.entity.warehouse;

import java.io.Serializable;

public class WareHouse implements Serializable {
    private String warehouseId;
    private String warehouseName;
    private String city;
    private String officeArea;
    private String address;
    private String mapPic;
    private String officeHours;
    private String longitude;
    private String latitude;

    public String getWarehouseId() {
        return warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public String getCity() {
        return city;
    }

    public String getOfficeArea() {
        return officeArea;
    }

    public String getAddress() {
        return address;
    }

    public String getMapPic() {
        return mapPic;
    }

    public String getOfficeHours() {
        return officeHours;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
