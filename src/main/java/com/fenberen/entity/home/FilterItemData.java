/*
 * Read-only holder for one filter entry: an int id paired with a display name string.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class FilterItemData implements Serializable {

    private int itemId;
    private String itemName;

    public int getItemId() {
        return itemId;
    }

    public String getItemName() {
        return itemName;
    }
}
