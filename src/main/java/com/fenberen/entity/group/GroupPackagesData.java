/*
 * Holds one package's name, picture, prices, counts, time values and two nested lists as a
 * Serializable bean. Most accessors pass values through unchanged; only the two price getters
 * convert, dividing the stored amount by 100. The price fields are public, so code that reads them
 * directly gets the undivided value, while code that uses the getters gets it divided.
 */
package com.fenberen.entity.group;

import java.io.Serializable;
import java.util.List;

public class GroupPackagesData implements Serializable {

    public String packageName;
    public String packagePic;
    public String timeStr;
    /**
     * packagePriceHigh and packagePriceLow hold the undivided amount; their setters store it as
     * given and only the getters divide.
     */
    public double packagePriceHigh;
    public long packageId;
    public double packagePriceLow;
    public int offeredNum;
    public int groupBuyingNum;
    /**
     * The three long time values are stored and returned as given, with no unit conversion.
     */
    public long createdTimestamp;
    public long beginTimeStamp;
    public long endTimeStamp;
    public String timeStr2;
    public int status;
    public int groupBuyerNum;
    public int groupReminder;
    public int offerAllNum;
    public int logisticsWay;
    /**
     * These two lists have package access, unlike the public fields above, so code outside the
     * package reaches them only through their getters and setters.
     */
    List<ProductOtherPicListInfo> productOtherPicList ;
    List<SignUpListInfo> signUpList;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackagePic() {
        return packagePic;
    }

    public void setPackagePic(String packagePic) {
        this.packagePic = packagePic;
    }

    public String getTimeStr() {
        return timeStr;
    }

    public void setTimeStr(String timeStr) {
        this.timeStr = timeStr;
    }

    public double getPackagePriceHigh() {
        // Dividing a double by 100 keeps the fraction, so a stored 12990 reads as 129.9. Calling
        // setPackagePriceHigh(129.9) and then this getter gives 1.299, so the setter expects the
        // undivided amount.
        return packagePriceHigh/100;
    }

    public void setPackagePriceHigh(double packagePriceHigh) {
        this.packagePriceHigh = packagePriceHigh;
    }

    public long getPackageId() {
        return packageId;
    }

    public void setPackageId(long packageId) {
        this.packageId = packageId;
    }

    public double getPackagePriceLow() {
        // Same divide as the high price, so a stored 5 reads as 0.05 and 0 reads as 0.0.
        return packagePriceLow/100;
    }

    public void setPackagePriceLow(double packagePriceLow) {
        this.packagePriceLow = packagePriceLow;
    }

    public int getOfferedNum() {
        return offeredNum;
    }

    public void setOfferedNum(int offeredNum) {
        this.offeredNum = offeredNum;
    }

    public int getGroupBuyingNum() {
        return groupBuyingNum;
    }

    public void setGroupBuyingNum(int groupBuyingNum) {
        this.groupBuyingNum = groupBuyingNum;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public long getBeginTimeStamp() {
        return beginTimeStamp;
    }

    public void setBeginTimeStamp(long beginTimeStamp) {
        this.beginTimeStamp = beginTimeStamp;
    }

    public long getEndTimeStamp() {
        return endTimeStamp;
    }

    public void setEndTimeStamp(long endTimeStamp) {
        this.endTimeStamp = endTimeStamp;
    }

    public List<ProductOtherPicListInfo> getProductOtherPicList() {
        return productOtherPicList;
    }

    /**
     * Stores the list object itself, so later changes to the caller's list show through
     * getProductOtherPicList.
     */
    public void setProductOtherPicList(List<ProductOtherPicListInfo> productOtherPicList) {
        this.productOtherPicList = productOtherPicList;
    }

    public List<SignUpListInfo> getSignUpList() {
        return signUpList;
    }

    public void setSignUpList(List<SignUpListInfo> signUpList) {
        this.signUpList = signUpList;
    }

    public String getTimeStr2() {
        return timeStr2;
    }

    public void setTimeStr2(String timeStr2) {
        this.timeStr2 = timeStr2;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getGroupBuyerNum() {
        return groupBuyerNum;
    }

    public void setGroupBuyerNum(int groupBuyerNum) {
        this.groupBuyerNum = groupBuyerNum;
    }

    public int getGroupReminder() {
        return groupReminder;
    }

    public void setGroupReminder(int groupReminder) {
        this.groupReminder = groupReminder;
    }

    public int getOfferAllNum() {
        return offerAllNum;
    }

    public void setOfferAllNum(int offerAllNum) {
        this.offerAllNum = offerAllNum;
    }

    public int getLogisticsWay() {
        return logisticsWay;
    }

    public void setLogisticsWay(int logisticsWay) {
        this.logisticsWay = logisticsWay;
    }
}
