/*
 * A business-circle entry that carries an id, a display name and a pinyin sort key, and orders
 * itself by that key. The one-argument constructor fills the key from the name. compareTo falls
 * back to the raw name when the key is empty, so lists of these can be sorted with
 * Collections.sort.
 */
package com.fenberen.entity.newHome2;

import android.text.TextUtils;

import com.fenberen.utils.PinYinUtil;

import java.io.Serializable;

/**
 *商圈实体类
 */
public class BusinessMapInfo implements Serializable,Comparable<BusinessMapInfo>{

    public  Long  businessCircleId;
    public  String businessCircle;
    /**
     * Set only by the one-argument constructor or setmPinyin. setBusinessCircle does not refresh
     * it, so a later rename keeps the old sort key.
     */
    public  String mPinyin;

    public BusinessMapInfo() {

    }

    public BusinessMapInfo(String businessCircle) {
        this.businessCircle = businessCircle;
        mPinyin = PinYinUtil.toPinyin(this.businessCircle);
    }

    public String getmPinyin() {
        return mPinyin;
    }

    public void setmPinyin(String mPinyin) {
        this.mPinyin = mPinyin;
    }

    public Long getBusinessCircleId() {
        return businessCircleId;
    }

    public void setBusinessCircleId(Long businessCircleId) {
        this.businessCircleId = businessCircleId;
    }

    public String getBusinessCircle() {
        return businessCircle;
    }

    public void setBusinessCircle(String businessCircle) {
        this.businessCircle = businessCircle;
    }

    /**
     * Each side uses mPinyin unless TextUtils.isEmpty reports it null or empty, and then uses
     * businessCircle; the two keys are compared ignoring case. Example: this has mPinyin "xiamen",
     * the other has empty pinyin and name "Apple", so "xiamen" is compared with "Apple", the
     * result is positive and the other sorts first. The chosen key on this side must be non-null,
     * or the call throws NullPointerException.
     */
    @Override
    public int compareTo(BusinessMapInfo another) {
        String anotherStr = another.getBusinessCircle();
        String anotherPinyin = another.getmPinyin();

        return (TextUtils.isEmpty(mPinyin) ? businessCircle : mPinyin)
                .compareToIgnoreCase(TextUtils.isEmpty(anotherPinyin) ? anotherStr : anotherPinyin);
    }
}
