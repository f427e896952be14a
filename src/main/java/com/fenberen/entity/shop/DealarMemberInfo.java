/*
 * Holds the contact and location details of one company record as private fields, each reached
 * only through its own getter and setter with no checks or conversion. City is carried both as a
 * name and as an int id, and companyPro likewise pairs with companyProId; nothing here keeps each
 * name in step with its id.
 */
package com.fenberen.entity.shop;

import java.io.Serializable;

/**
 * 商城首页
 * 代理商信息
 */
public class DealarMemberInfo implements Serializable {
    private String companyCity;
    /**
     * An int id defaults to 0 when never set, so 0 cannot be told apart from a missing value.
     */
    private int companyCityId;
    private String companyDetailAddress;
    private String companyMainPerson;
    private int companyMember;
    /**
     * Phone numbers are Strings, so leading zeros, spaces and a plus sign survive as given; no
     * format is checked.
     */
    private String companyMobilePhone;
    private String companyName;
    private String companyPhone;
    private String companyPro;
    private int companyProId;
    private String companyShortName;
    /**
     * Stored as free text; no URL parsing or validation happens on set.
     */
    private String companyWebsite;

    public String getCompanyCity() {
        return companyCity;
    }

    /**
     * Setters overwrite without checks, so null or empty text is stored as is and later returned
     * unchanged.
     */
    public void setCompanyCity(String companyCity) {
        this.companyCity = companyCity;
    }

    public int getCompanyCityId() {
        return companyCityId;
    }

    public void setCompanyCityId(int companyCityId) {
        this.companyCityId = companyCityId;
    }

    public String getCompanyDetailAddress() {
        return companyDetailAddress;
    }

    public void setCompanyDetailAddress(String companyDetailAddress) {
        this.companyDetailAddress = companyDetailAddress;
    }

    public String getCompanyMainPerson() {
        return companyMainPerson;
    }

    public void setCompanyMainPerson(String companyMainPerson) {
        this.companyMainPerson = companyMainPerson;
    }

    public int getCompanyMember() {
        return companyMember;
    }

    public void setCompanyMember(int companyMember) {
        this.companyMember = companyMember;
    }

    public String getCompanyMobilePhone() {
        return companyMobilePhone;
    }

    public void setCompanyMobilePhone(String companyMobilePhone) {
        this.companyMobilePhone = companyMobilePhone;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyPhone() {
        return companyPhone;
    }

    public void setCompanyPhone(String companyPhone) {
        this.companyPhone = companyPhone;
    }

    public String getCompanyPro() {
        return companyPro;
    }

    public void setCompanyPro(String companyPro) {
        this.companyPro = companyPro;
    }

    public int getCompanyProId() {
        return companyProId;
    }

    public void setCompanyProId(int companyProId) {
        this.companyProId = companyProId;
    }

    public String getCompanyShortName() {
        return companyShortName;
    }

    public void setCompanyShortName(String companyShortName) {
        this.companyShortName = companyShortName;
    }

    public String getCompanyWebsite() {
        return companyWebsite;
    }

    public void setCompanyWebsite(String companyWebsite) {
        this.companyWebsite = companyWebsite;
    }
}
