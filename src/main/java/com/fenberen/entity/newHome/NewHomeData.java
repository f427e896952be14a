/*
 * Gathers home page sections in one serializable object: several lists of MarketData,
 * SubstationData, AdvertisingItem, GoodItem and vrsInfo items plus three public strings. It has no
 * logic; the getters return the stored references and the setters store them as given.
 */
package com.fenberen.entity.newHome;

import com.fenberen.entity.advertise.AdvertisingItem;
import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.newHome2.vrsInfo;

import java.io.Serializable;
import java.util.List;

public class NewHomeData implements Serializable {

    /**
     * The lists have package access, so classes in this package can read or replace them directly,
     * bypassing the setters.
     */
    List<MarketData> c0;
    List<SubstationData> s0;
    List<AdvertisingItem> a4;
    List<AdvertisingItem> a14;
    List<AdvertisingItem> a1;
    List<GoodItem> p0;
    List<GoodItem> p1;
    List<GoodItem> p2;
    /**
     * A second SubstationData list, held and set separately from the other one.
     */
    List<SubstationData> cfs;
    /**
     * vrsInfo comes from the newHome2 package, not this one.
     */
    List<vrsInfo> vrs;
    public String k;
    /**
     * The title strings are public and null until set.
     */
    public String a4Title;
    public String a14Title;

    public List<MarketData> getC0() {
        return c0;
    }

    public void setC0(List<MarketData> c0) {
        this.c0 = c0;
    }

    public List<SubstationData> getS0() {
        return s0;
    }

    public void setS0(List<SubstationData> s0) {
        this.s0 = s0;
    }

    public List<AdvertisingItem> getA4() {
        return a4;
    }

    public void setA4(List<AdvertisingItem> a4) {
        this.a4 = a4;
    }

    public List<AdvertisingItem> getA14() {
        return a14;
    }

    public void setA14(List<AdvertisingItem> a14) {
        this.a14 = a14;
    }

    public List<AdvertisingItem> getA1() {
        return a1;
    }

    public void setA1(List<AdvertisingItem> a1) {
        this.a1 = a1;
    }

    public List<GoodItem> getP0() {
        return p0;
    }

    public void setP0(List<GoodItem> p0) {
        this.p0 = p0;
    }

    public List<GoodItem> getP1() {
        return p1;
    }

    public void setP1(List<GoodItem> p1) {
        this.p1 = p1;
    }

    public List<GoodItem> getP2() {
        return p2;
    }

    public void setP2(List<GoodItem> p2) {
        this.p2 = p2;
    }

    public String getK() {
        return k;
    }

    public void setK(String k) {
        this.k = k;
    }

    public String getA4Title() {
        return a4Title;
    }

    public void setA4Title(String a4Title) {
        this.a4Title = a4Title;
    }

    public String getA14Title() {
        return a14Title;
    }

    public void setA14Title(String a14Title) {
        this.a14Title = a14Title;
    }

    /**
     * Returns the stored list itself, so a caller's changes to it appear in this object.
     */
    public List<SubstationData> getCfs() {
        return cfs;
    }

    public void setCfs(List<SubstationData> cfs) {
        this.cfs = cfs;
    }

    public List<vrsInfo> getVrs() {
        return vrs;
    }

    /**
     * Keeps the passed list as is, without copying.
     */
    public void setVrs(List<vrsInfo> vrs) {
        this.vrs = vrs;
    }

}
