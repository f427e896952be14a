package com.fenberen.entity.filter;

import com.fenberen.entity.filter.FilterItem;

import java.io.Serializable;
import java.util.List;

/**
 * A titled group of filter choices; type tells the groups apart (1 price, 2 style).
 */
public class FilterSection implements Serializable {

    private String title;
    private int type;
    private List<FilterItem> items;

    public FilterSection(String title, int type, List<FilterItem> items) {
        this.title = title;
        this.type = type;
        this.items = items;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public List<FilterItem> getItems() {
        return items;
    }
}
