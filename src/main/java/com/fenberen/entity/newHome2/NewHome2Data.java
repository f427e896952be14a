/*
 * Groups the lists and strings that make up one payload: three lists of AdvertisingItem, one of
 * GoodItem, two of MarketData, three of vrsInfo, one of ksInfo, two of GroupPackagesData, and four
 * strings. Each getter and setter reads or writes one field with no copying, checks or defaults,
 * so a field never set returns null. The lists sit in package-private fields and the strings in
 * public ones. Code outside the package can therefore change the strings directly but reaches the
 * lists only through the accessors.
 */
package com.fenberen.entity.newHome2;

import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.group.GroupPackagesData;
import com.fenberen.entity.newHome.MarketData;

import java.io.Serializable;
import java.util.List;

public class NewHome2Data implements Serializable{
    // 广告 1
    List<AdvertisingItem> a1;
    List<AdvertisingItem> a2;
    List<AdvertisingItem> a4;
    List<GoodItem> p0;
    List<MarketData> c0; //餐饮美食
    List<MarketData> c1; //门店优惠
    /**
     * vrs, vrs2 and vrs3 share the element type vrsInfo but are separate lists, each with its own
     * getter and setter pair. Writing one leaves the others untouched.
     */
    List<vrsInfo> vrs;
    List<vrsInfo> vrs2;
    List<vrsInfo> vrs3;
    List<ksInfo> ks;
    /**
     * groupPackages and wholesales share the element type GroupPackagesData. The type alone does
     * not tell them apart, so a caller must pick the matching accessor.
     */
    List<GroupPackagesData> groupPackages;//团购套餐
    List<GroupPackagesData> wholesales;//过季打包
    public String k;
    public String ppdppic;
    public String wwwTypes;
    /**
     * Held as a String, not a boolean, so whatever text the payload carries is stored without
     * conversion.
     */
    public String showTuiJianMa;


    public List<AdvertisingItem> getA1() {
        return a1;
    }

    public void setA1(List<AdvertisingItem> a1) {
        this.a1 = a1;
    }

    public List<AdvertisingItem> getA2() {
        return a2;
    }

    public void setA2(List<AdvertisingItem> a2) {
        this.a2 = a2;
    }

    public List<GoodItem> getP0() {
        return p0;
    }

    public void setP0(List<GoodItem> p0) {
        this.p0 = p0;
    }

    public List<MarketData> getC0() {
        return c0;
    }

    public void setC0(List<MarketData> c0) {
        this.c0 = c0;
    }

    public List<MarketData> getC1() {
        return c1;
    }

    public void setC1(List<MarketData> c1) {
        this.c1 = c1;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public List<vrsInfo> getVrs() {
        return vrs;
    }

    public void setVrs(List<vrsInfo> vrs) {
        this.vrs = vrs;
    }

    public List<ksInfo> getKs() {
        return ks;
    }

    public void setKs(List<ksInfo> ks) {
        this.ks = ks;
    }

    public String getPpdppic() {
        return ppdppic;
    }

    public void setPpdppic(String ppdppic) {
        this.ppdppic = ppdppic;
    }

    public String getWwwTypes() {
        return wwwTypes;
    }

    public void setWwwTypes(String wwwTypes) {
        this.wwwTypes = wwwTypes;
    }

    public List<vrsInfo> getVrs2() {
        return vrs2;
    }

    public void setVrs2(List<vrsInfo> vrs2) {
        this.vrs2 = vrs2;
    }

    public List<AdvertisingItem> getA4() {
        return a4;
    }

    public void setA4(List<AdvertisingItem> a4) {
        this.a4 = a4;
    }

    public List<vrsInfo> getVrs3() {
        return vrs3;
    }

    public void setVrs3(List<vrsInfo> vrs3) {
        this.vrs3 = vrs3;
    }

    public String getShowTuiJianMa() {
        return showTuiJianMa;
    }

    public void setShowTuiJianMa(String showTuiJianMa) {
        this.showTuiJianMa = showTuiJianMa;
    }

    public List<GroupPackagesData> getGroupPackages() {
        return groupPackages;
    }

    public void setGroupPackages(List<GroupPackagesData> groupPackages) {
        this.groupPackages = groupPackages;
    }

    public List<GroupPackagesData> getWholesales() {
        return wholesales;
    }

    public void setWholesales(List<GroupPackagesData> wholesales) {
        this.wholesales = wholesales;
    }
}
