/*
 * Read-only line of an item list: a name, a picture, specification text and a price as double.
 * With no setters, the fields keep their defaults unless filled reflectively.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class ProductOfItemsInfo implements Serializable {
    private String itemName;
    private String itemPic;
    private String specification;
    private double itemPrice;

    public String getItemName() {
        return itemName;
    }

    public String getItemPic() {
        return itemPic;
    }

    public String getSpecification() {
        return specification;
    }

    public double getItemPrice() {
        return itemPrice;
    }
}
