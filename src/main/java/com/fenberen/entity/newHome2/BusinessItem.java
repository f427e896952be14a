/*
 * Pairs a text label with a list of BusinessMapInfo entries. Both fields have setters, so the
 * object can be built in code as well as filled from data.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;
import java.util.List;

public class BusinessItem implements Serializable {
    private String text;
    private List<BusinessMapInfo> businessList;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<BusinessMapInfo> getBusinessList() {
        return businessList;
    }

    public void setBusinessList(List<BusinessMapInfo> businessList) {
        this.businessList = businessList;
    }
}
