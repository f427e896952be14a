/*
 * Holds one filter value with its brand flag, brand and category ids, display text, a combined
 * attribute id String and a checked state.
 */
package com.fenberen.entity.filter;

import java.io.Serializable;

/**
 * One value of a filter: a brand (brand true) or an attribute value; isChecked 2 means selected.
 */
public class Attribute implements Serializable {

    private boolean brand;
    private long brandId;
    private long categoryId;
    private String value;
    private String attributeIdAndAttributeValueId;
    /**
     * An int state rather than a boolean, so tests compare it with a number such as 2.
     */
    private int isChecked;

    public boolean isBrand() {
        return brand;
    }

    public long getBrandId() {
        return brandId;
    }

    public long getCategoryId() {
        return categoryId;
    }

    /**
     * categoryId is the only field with a setter, so a caller can assign the category after the
     * value arrives while everything else stays as filled.
     */
    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getValue() {
        return value;
    }

    public String getAttributeIdAndAttributeValueId() {
        return attributeIdAndAttributeValueId;
    }

    public int getIsChecked() {
        return isChecked;
    }
}
