/*
 * Holds one city entry with an id, a display name and that name's pinyin, and can be serialized
 * and sorted. The one-argument constructor fills the pinyin from the name. compareTo then orders
 * entries by pinyin, or by the raw name on any side whose pinyin is empty.
 */
package com.fenberen.entity.member;

import android.text.TextUtils;

import com.fenberen.utils.PinYinUtil;

import java.io.Serializable;

public class CityMapInfo implements Serializable,Comparable<CityMapInfo> {
    public long warehouseId;//城市Id
    public String warehouseName;//城市名称
    public String mPinyin;//城市名称对应的拼音

    /**
     * Leaves mPinyin null, so compareTo uses the name until setmPinyin is called.
     */
    public CityMapInfo() {
    }

    /**
     * The pinyin is derived only here; setWarehouseName later does not refresh it.
     */
    public CityMapInfo(String warehouseName) {
        this.warehouseName = warehouseName;
        this.mPinyin = PinYinUtil.toPinyin(this.warehouseName);
    }

    /**
     * Each side uses its pinyin, or its name if the pinyin is empty, compared ignoring case; e.g.
     * "beijing" against an entry with no pinyin named "Shanghai" gives a negative result.
     */
    @Override
    public int compareTo(CityMapInfo another) {
        String anotherName = another.getWarehouseName();
        String anotherPinyin = another.getmPinyin();
        if (TextUtils.isEmpty(mPinyin))
            return warehouseName.compareToIgnoreCase(TextUtils.isEmpty(anotherPinyin)?anotherName:anotherPinyin);
        return mPinyin.compareToIgnoreCase(TextUtils.isEmpty(anotherPinyin)?anotherName:anotherPinyin);
    }

    public long getWarehouseId() {
        return warehouseId;
    }

    public void setWarehouseId(long warehouseId) {
        this.warehouseId = warehouseId;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public String getmPinyin() {
        return mPinyin;
    }

    public void setmPinyin(String mPinyin) {
        this.mPinyin = mPinyin;
    }
}
