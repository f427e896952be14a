/*
 * Serializable brand entry that sorts by pinyin. The constructor computes mPinyin from the name,
 * and compareTo orders brands case-insensitively by that key, falling back to the raw name when a
 * pinyin is empty.
 */
package com.fenberen.entity.brand;

import android.text.TextUtils;

import com.fenberen.utils.PinYinUtil;

import java.io.Serializable;

public class BrandMapInfo implements Serializable, Comparable<BrandMapInfo> {
    public long brandId;
    public String brandLogo;
    public String brandName;
    public String mPinyin;
    public int brandStyle;
    public int brandType;

    /**
     * This is the only constructor, so every instance gets its pinyin from the name given here.
     */
    public BrandMapInfo(String name) {
        this.brandName = name;
        mPinyin = PinYinUtil.toPinyin(brandName);
    }

    /**
     * Each side uses its pinyin, or its brand name when the pinyin is empty. Example: this pinyin
     * "beijing" against another with empty pinyin and name "Apple" compares "beijing" with "Apple"
     * and returns a positive number, so this brand sorts after it.
     */
    @Override
    public int compareTo(BrandMapInfo another) {
        String anotherBrandName = another.getBrandName();
        String anotherPinyin = another.getmPinyin();
        if (TextUtils.isEmpty(mPinyin)) {
            return brandName.compareToIgnoreCase(TextUtils.isEmpty(anotherPinyin) ? anotherBrandName : anotherPinyin);
        } else {
            return mPinyin.compareToIgnoreCase(TextUtils.isEmpty(anotherPinyin) ? anotherBrandName : anotherPinyin);
        }
    }

    public long getBrandId() {
        return brandId;
    }

    public void setBrandId(long brandId) {
        this.brandId = brandId;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandName() {
        return brandName;
    }

    /**
     * Setting the name later does not refresh mPinyin, so sorting keeps the old key unless
     * setmPinyin is also called.
     */
    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getBrandStyle() {
        return brandStyle;
    }

    public void setBrandStyle(int brandStyle) {
        this.brandStyle = brandStyle;
    }

    public int getBrandType() {
        return brandType;
    }

    public void setBrandType(int brandType) {
        this.brandType = brandType;
    }

    public String getmPinyin() {
        return mPinyin;
    }

    public void setmPinyin(String mPinyin) {
        this.mPinyin = mPinyin;
    }


}
