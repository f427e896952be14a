package com.fenberen.entity.filter;

import com.fenberen.entity.filter.Attribute;

import java.io.Serializable;
import java.util.List;

public class PropItem implements Serializable {

    private int isBrands;
    private int isCategory;
    private List<Attribute> attributes;

    public int getIsBrands() {
        return isBrands;
    }

    public int getIsCategory() {
        return isCategory;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }
}
