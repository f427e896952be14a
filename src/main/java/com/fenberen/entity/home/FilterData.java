/*
 * Holds a titled filter group whose items are FilterItemData entries. The list is null when unset,
 * so check before iterating.
 */
package com.fenberen.entity.home;

import com.fenberen.entity.home.FilterItemData;

import java.io.Serializable;
import java.util.List;

public class FilterData implements Serializable {

    private String title;
    private List<FilterItemData> itemDataList;

    public String getTitle() {
        return title;
    }

    public List<FilterItemData> getItemDataList() {
        return itemDataList;
    }
}
