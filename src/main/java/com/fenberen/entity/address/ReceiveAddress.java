/*
 * A saved delivery address identified by receiveAddressId, holding the receiver's name and mobile
 * phone, the province, city and area each as a name and a numeric id, and the detailed address
 * text. It has only getters, so it is read-only in code.
 */
package com.fenberen.entity.address;

import java.io.Serializable;

public class ReceiveAddress implements Serializable {

    /**
     * This is a primitive long, so an address that was never given an id reads as 0.
     */
    private long receiveAddressId;
    private String receiverName;
    private String mobilePhone;
    private String province;
    private long provinceId;
    private String city;
    private long cityId;
    private String area;
    private long areaId;
    private String address;

    public long getReceiveAddressId() {
        return receiveAddressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getProvince() {
        return province;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public String getCity() {
        return city;
    }

    public long getCityId() {
        return cityId;
    }

    public String getArea() {
        return area;
    }

    public long getAreaId() {
        return areaId;
    }

    public String getAddress() {
        return address;
    }
}
