package com.fenberen.entity.filter;

import com.fenberen.entity.filter.Attribute;

import java.io.Serializable;
import java.util.List;

public class PropItem implements Serializable {

    private int isBrands;
    private int isCategory;
    private List<Attribute> attributes;
    /**
     * Name of the property (颜色, 尺寸 ...) shown over its values in the filter drawer.
     */
    private String propName;

    public int getIsBrands() {
        return isBrands;
    }

    public int getIsCategory() {
        return isCategory;
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    public String getPropName() {
        return propName;
    }
}
