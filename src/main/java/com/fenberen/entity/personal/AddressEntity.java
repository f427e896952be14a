/*
 * Delivery address record holding the receiver's name and phone, the province, city and area each
 * with a name and an id, the street address, two int flags, and company and package links. It also
 * holds fields for a write-off store member, a group type and a delivery mode. It can be filled
 * either through the no-arg constructor and setters, or through the nine-argument constructor for
 * names and modes. The last three fields have no setters, so they are set only at construction or
 * by reflective filling.
 */
package com.fenberen.entity.personal;

import com.fenberen.entity.newHome2.CompanyInfo;
import java.io.Serializable;
import java.util.List;

public class AddressEntity implements Serializable {
    private long receiveAddressId;
    private String receiverName;
    private String mobilePhone;
    private String province;
    /**
     * Each place level keeps a display name and a long id as separate fields, so setting one never
     * updates the other.
     */
    private long provinceId;
    private String city;
    private long cityId;
    private String area;
    private long areaId;
    private String address;
    /**
     * usual and canUse are int flags that are zero when not set, and this class does not define
     * their codes.
     */
    private int usual;
    private int canUse;
    private String companyName;
    private long companyInfoId;
    private long packageId;
    /**
     * companyInfoList is stored and returned as the same reference, and setCompanyInfoList does
     * not copy it.
     */
    private List<CompanyInfo> companyInfoList;
    private String writeOffStoreMemberName;
    private int groupType;
    private int deliveryMode;

    /**
     * Leaves every field at its default of 0 or null, so the values can be filled in afterwards
     * through the setters.
     */
    public AddressEntity() {
    }

    /**
     * Sets nine fields and leaves every id, usual, canUse, companyName, packageId and
     * companyInfoList at 0 or null. The arguments run address, area, city, province rather than in
     * field order, so swapping two of these strings still compiles without warning.
     */
    public AddressEntity(String address, String area, String city, String province, String receiverName, String mobilePhone,
            String writeOffStoreMemberName, int groupType, int deliveryMode) {
        this.address = address;
        this.area = area;
        this.city = city;
        this.province = province;
        this.receiverName = receiverName;
        this.mobilePhone = mobilePhone;
        this.writeOffStoreMemberName = writeOffStoreMemberName;
        this.groupType = groupType;
        this.deliveryMode = deliveryMode;
    }

    public long getReceiveAddressId() {
        return receiveAddressId;
    }

    public void setReceiveAddressId(long receiveAddressId) {
        this.receiveAddressId = receiveAddressId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public long getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(long provinceId) {
        this.provinceId = provinceId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public long getCityId() {
        return cityId;
    }

    public void setCityId(long cityId) {
        this.cityId = cityId;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public long getAreaId() {
        return areaId;
    }

    public void setAreaId(long areaId) {
        this.areaId = areaId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getUsual() {
        return usual;
    }

    public void setUsual(int usual) {
        this.usual = usual;
    }

    public int getCanUse() {
        return canUse;
    }

    public void setCanUse(int canUse) {
        this.canUse = canUse;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public long getCompanyInfoId() {
        return companyInfoId;
    }

    public void setCompanyInfoId(long companyInfoId) {
        this.companyInfoId = companyInfoId;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public List<CompanyInfo> getCompanyInfoList() {
        return companyInfoList;
    }

    public void setCompanyInfoList(List<CompanyInfo> companyInfoList) {
        this.companyInfoList = companyInfoList;
    }

    /**
     * These three getters have no matching setters, so their values come only from the
     * nine-argument constructor or from reflective filling.
     */
    public String getWriteOffStoreMemberName() {
        return writeOffStoreMemberName;
    }

    public int getGroupType() {
        return groupType;
    }

    public int getDeliveryMode() {
        return deliveryMode;
    }
}
