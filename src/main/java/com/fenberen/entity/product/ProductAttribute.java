/*
 * One attribute line of a product: its productAttributeName, the value name, an alias and the int
 * isDisplay. The value name and alias can be replaced through setters, while the attribute name
 * and isDisplay stay as received. Nothing here chooses between the name and the alias.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class ProductAttribute implements Serializable {
    private String productAttributeName;
    private String attributeValueName;
    private String attributeValueAlias;
    private int isDisplay;

    public String getProductAttributeName() {
        return productAttributeName;
    }

    public String getAttributeValueName() {
        return attributeValueName;
    }

    public void setAttributeValueName(String attributeValueName) {
        this.attributeValueName = attributeValueName;
    }

    public String getAttributeValueAlias() {
        return attributeValueAlias;
    }

    public void setAttributeValueAlias(String attributeValueAlias) {
        this.attributeValueAlias = attributeValueAlias;
    }

    public int getIsDisplay() {
        return isDisplay;
    }
}
