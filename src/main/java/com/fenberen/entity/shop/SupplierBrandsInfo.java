/*
 * Holds one brand as offered by a supplier: ids, names in several spellings, a logo value, rates,
 * ratios, flags and a warehouse list. Every field is private and passes through its getter and
 * setter unchanged, with no checks. Two of the name fields are typed Object rather than String,
 * and the warehouse ids arrive packed into one String, so callers handle casting and splitting
 * themselves.
 */
package com.fenberen.entity.shop;

import java.io.Serializable;

/**
 * 供应商品牌信息
 */
public class SupplierBrandsInfo implements Serializable {

    /**
     * blocProductRate : 5
     * brandId : 424
     * brandLogo : 大众
     * brandName : 大众
     * companyMember : 14
     * editorStatus : 1
     * isTop : 0
     * limitProductRate : 12
     * newBrandName : DaZhong
     * newEnglishName : null
     * newPinYin : null
     * newPinYinName : DAZ
     * packageRatio : 1
     * pinFullName : dazhong
     * sellRatio : 1
     * supplierId : 14
     * type : 1
     * warehouseIds : 1,2
     */

    private int blocProductRate;
    /**
     * brandId and supplierId are longs while the other numeric fields are ints; unset, each reads
     * as 0.
     */
    private long brandId;
    private String brandLogo;
    private String brandName;
    private int companyMember;
    /**
     * Status, top and type values are plain ints; this class gives no meaning to any value and
     * does not restrict their range.
     */
    private int editorStatus;
    private int isTop;
    private int limitProductRate;
    private String newBrandName;
    /**
     * Typed Object, so whatever a caller supplies is stored as is; the sample shows null, and
     * readers must check the runtime type before casting.
     */
    private Object newEnglishName;
    private Object newPinYin;
    private String newPinYinName;
    /**
     * packageRatio and sellRatio are ints with no unit or scaling applied here.
     */
    private int packageRatio;
    private String pinFullName;
    private int sellRatio;
    private long supplierId;
    private int type;
    /**
     * Comma-separated ids kept as one String, as in the sample 1,2; splitting and parsing are left
     * to the reader.
     */
    private String warehouseIds;
    /**
     * A String English name kept apart from the Object-typed newEnglishName; neither setter
     * updates the other.
     */
    private String englishName;

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public int getBlocProductRate() {
        return blocProductRate;
    }

    public void setBlocProductRate(int blocProductRate) {
        this.blocProductRate = blocProductRate;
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

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getCompanyMember() {
        return companyMember;
    }

    public void setCompanyMember(int companyMember) {
        this.companyMember = companyMember;
    }

    public int getEditorStatus() {
        return editorStatus;
    }

    public void setEditorStatus(int editorStatus) {
        this.editorStatus = editorStatus;
    }

    public int getIsTop() {
        return isTop;
    }

    public void setIsTop(int isTop) {
        this.isTop = isTop;
    }

    public int getLimitProductRate() {
        return limitProductRate;
    }

    public void setLimitProductRate(int limitProductRate) {
        this.limitProductRate = limitProductRate;
    }

    public String getNewBrandName() {
        return newBrandName;
    }

    public void setNewBrandName(String newBrandName) {
        this.newBrandName = newBrandName;
    }

    public Object getNewEnglishName() {
        return newEnglishName;
    }

    /**
     * Accepts any Object, so a later cast in reading code can fail with ClassCastException if a
     * different type was stored.
     */
    public void setNewEnglishName(Object newEnglishName) {
        this.newEnglishName = newEnglishName;
    }

    public Object getNewPinYin() {
        return newPinYin;
    }

    public void setNewPinYin(Object newPinYin) {
        this.newPinYin = newPinYin;
    }

    public String getNewPinYinName() {
        return newPinYinName;
    }

    public void setNewPinYinName(String newPinYinName) {
        this.newPinYinName = newPinYinName;
    }

    public int getPackageRatio() {
        return packageRatio;
    }

    public void setPackageRatio(int packageRatio) {
        this.packageRatio = packageRatio;
    }

    public String getPinFullName() {
        return pinFullName;
    }

    public void setPinFullName(String pinFullName) {
        this.pinFullName = pinFullName;
    }

    public int getSellRatio() {
        return sellRatio;
    }

    public void setSellRatio(int sellRatio) {
        this.sellRatio = sellRatio;
    }

    public long getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(long supplierId) {
        this.supplierId = supplierId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWarehouseIds() {
        return warehouseIds;
    }

    public void setWarehouseIds(String warehouseIds) {
        this.warehouseIds = warehouseIds;
    }
}
