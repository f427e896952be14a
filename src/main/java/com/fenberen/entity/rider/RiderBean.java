/*
 * Carries one delivery order as seen by a rider: ids, fee, shop and customer addresses and
 * coordinates, rider contact data, and the timestamps of each order step. Every field is public
 * and also has a getter and setter, so values can be read or written either way. Three getters
 * scale what they return: the shop distance is divided by 1000 with integer division, the customer
 * distance by 1000 and the delivery fee by 100 in floating point. Their setters store the raw
 * number, so code that reads the public field directly sees a value 1000 or 100 times larger than
 * the getter gives.
 */
package com.fenberen.entity.rider;

import java.io.Serializable;

/**
 * 订单数据bean
 */
public class RiderBean implements Serializable {
    /**
     * Held alongside maiyatianOrderId as a second, separate long id; neither accessor changes
     * either value.
     */
    public long purchaseOrderId;
    public long maiyatianOrderId;
    /**
     * Raw fee as received; getDeliveryFee divides it by 100, while direct field access does not.
     */
    public double deliveryFee;
    public String shopName;//商家
    /**
     * Stored as a long, so any fraction is lost on input, and the getter truncates again when it
     * divides.
     */
    public long riderShopDistince;//骑士到达窗口的距离
    /**
     * The text form is set on its own and is never derived from riderShopDistince here, so the two
     * can disagree.
     */
    public String riderShopDistinceStr;//骑士到达窗口的距离
    /**
     * Unlike the shop distance this is a double, so its getter keeps fractions.
     */
    public double riderCustomerDistince;//骑士到达顾客的距离
    public String riderCustomerDistinceStr;//骑士到达顾客的距离
    public String estimatedTime;//预计送达时间
    public String shopAddressDetail;//商家地址
    public String customerAddressDetail;//顾客收货地址
    /**
     * Customer coordinates are Strings while the shop coordinates below are doubles, so code that
     * compares or computes with both must parse these first.
     */
    public String customerLongitude;//收货地址经度
    public String customerLatitude;//收货地址纬度
    public double shopLongitude;//商家地址经度
    public double shopLatitude;//商家地址纬度
    public long riderMemberId;//骑士用户ID
    public String riderMemberName;//骑士姓名
    public String riderTelephone;//骑士电话
    public int receiveType;//抢单骑士（0）、定向骑士（1）
    public String customerTelephone;//收货人手机
    public int showBtnInteger;
    public String serialNumberStr;
    /**
     * The timestamp fields are raw longs that their getters return unchanged; this class does no
     * conversion or ordering check between them.
     */
    public long supplierReceivedTimestamp;//商家出单时间
    public long riderReceivedTimestamp;//骑士接单时间
    public long riderConsignedTimestamp;//骑士取货时间
    public long riderFinishedTimestamp;//骑士配送时间
    /**
     * Independent of estimatedTime; no accessor builds one from the other.
     */
    public String estimatedTimeStr;
    public long supplierDiningOutTimestamp;//商家接单时间

    public long getPurchaseOrderId() {
        return purchaseOrderId;
    }

    public void setPurchaseOrderId(long purchaseOrderId) {
        this.purchaseOrderId = purchaseOrderId;
    }

    /**
     * Integer division truncates toward zero: 1500 returns 1, 999 returns 0 and -1500 returns -1.
     */
    public long getRiderShopDistince() {
        return riderShopDistince / 1000;
    }

    /**
     * Takes the undivided value, so feeding a getter result back in shrinks it by 1000 each round.
     */
    public void setRiderShopDistince(long riderShopDistince) {
        this.riderShopDistince = riderShopDistince;
    }

    public String getRiderShopDistinceStr() {
        return riderShopDistinceStr;
    }

    public void setRiderShopDistinceStr(String riderShopDistinceStr) {
        this.riderShopDistinceStr = riderShopDistinceStr;
    }

    /**
     * Floating-point division, so 1500 returns 1.5 and 250 returns 0.25.
     */
    public double getRiderCustomerDistince() {
        return riderCustomerDistince / 1000;
    }

    /**
     * Stores the raw value; a getter result passed back here would be 1000 times too small on the
     * next read.
     */
    public void setRiderCustomerDistince(double riderCustomerDistince) {
        this.riderCustomerDistince = riderCustomerDistince;
    }

    public String getRiderCustomerDistinceStr() {
        return riderCustomerDistinceStr;
    }

    public void setRiderCustomerDistinceStr(String riderCustomerDistinceStr) {
        this.riderCustomerDistinceStr = riderCustomerDistinceStr;
    }

    public String getEstimatedTime() {
        return estimatedTime;
    }

    public void setEstimatedTime(String estimatedTime) {
        this.estimatedTime = estimatedTime;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }


    public String getShopAddressDetail() {
        return shopAddressDetail;
    }

    public void setShopAddressDetail(String shopAddressDetail) {
        this.shopAddressDetail = shopAddressDetail;
    }

    public String getCustomerAddressDetail() {
        return customerAddressDetail;
    }

    public void setCustomerAddressDetail(String customerAddressDetail) {
        this.customerAddressDetail = customerAddressDetail;
    }

    public long getMaiyatianOrderId() {
        return maiyatianOrderId;
    }

    public void setMaiyatianOrderId(long maiyatianOrderId) {
        this.maiyatianOrderId = maiyatianOrderId;
    }

    /**
     * Double division keeps the fraction: 550 returns 5.5 and 1 returns 0.01.
     */
    public double getDeliveryFee() {
        return deliveryFee / 100;
    }

    /**
     * Raw value stored as given; callers must pass the undivided number, not a getDeliveryFee
     * result.
     */
    public void setDeliveryFee(double deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getCustomerLongitude() {
        return customerLongitude;
    }

    public void setCustomerLongitude(String customerLongitude) {
        this.customerLongitude = customerLongitude;
    }

    public String getCustomerLatitude() {
        return customerLatitude;
    }

    public void setCustomerLatitude(String customerLatitude) {
        this.customerLatitude = customerLatitude;
    }

    public double getShopLongitude() {
        return shopLongitude;
    }

    public void setShopLongitude(double shopLongitude) {
        this.shopLongitude = shopLongitude;
    }

    public double getShopLatitude() {
        return shopLatitude;
    }

    public void setShopLatitude(double shopLatitude) {
        this.shopLatitude = shopLatitude;
    }

    public long getRiderMemberId() {
        return riderMemberId;
    }

    public void setRiderMemberId(long riderMemberId) {
        this.riderMemberId = riderMemberId;
    }

    public String getRiderMemberName() {
        return riderMemberName;
    }

    public void setRiderMemberName(String riderMemberName) {
        this.riderMemberName = riderMemberName;
    }

    public String getRiderTelephone() {
        return riderTelephone;
    }

    public void setRiderTelephone(String riderTelephone) {
        this.riderTelephone = riderTelephone;
    }

    public int getReceiveType() {
        return receiveType;
    }

    public void setReceiveType(int receiveType) {
        this.receiveType = receiveType;
    }

    public String getCustomerTelephone() {
        return customerTelephone;
    }

    public void setCustomerTelephone(String customerTelephone) {
        this.customerTelephone = customerTelephone;
    }

    public int getShowBtnInteger() {
        return showBtnInteger;
    }

    public void setShowBtnInteger(int showBtnInteger) {
        this.showBtnInteger = showBtnInteger;
    }

    public String getSerialNumberStr() {
        return serialNumberStr;
    }

    public void setSerialNumberStr(String serialNumberStr) {
        this.serialNumberStr = serialNumberStr;
    }

    public long getSupplierReceivedTimestamp() {
        return supplierReceivedTimestamp;
    }

    public void setSupplierReceivedTimestamp(long supplierReceivedTimestamp) {
        this.supplierReceivedTimestamp = supplierReceivedTimestamp;
    }

    public long getRiderReceivedTimestamp() {
        return riderReceivedTimestamp;
    }

    public void setRiderReceivedTimestamp(long riderReceivedTimestamp) {
        this.riderReceivedTimestamp = riderReceivedTimestamp;
    }

    public long getRiderConsignedTimestamp() {
        return riderConsignedTimestamp;
    }

    public void setRiderConsignedTimestamp(long riderConsignedTimestamp) {
        this.riderConsignedTimestamp = riderConsignedTimestamp;
    }

    public long getRiderFinishedTimestamp() {
        return riderFinishedTimestamp;
    }

    public void setRiderFinishedTimestamp(long riderFinishedTimestamp) {
        this.riderFinishedTimestamp = riderFinishedTimestamp;
    }

    public String getEstimatedTimeStr() {
        return estimatedTimeStr;
    }

    public void setEstimatedTimeStr(String estimatedTimeStr) {
        this.estimatedTimeStr = estimatedTimeStr;
    }

    public long getSupplierDiningOutTimestamp() {
        return supplierDiningOutTimestamp;
    }

    public void setSupplierDiningOutTimestamp(long supplierDiningOutTimestamp) {
        this.supplierDiningOutTimestamp = supplierDiningOutTimestamp;
    }
}
