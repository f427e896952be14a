package com.fenberen.entity.filter;

import java.io.Serializable;

/**
 * One choice of a filter (room, budget, style) or one picture: value is its text or picture
 * address.
 */
public class FilterItem implements Serializable {

    private String key;
    private long id;
    private int type;
    private String value;
    private boolean select;

    public FilterItem(String key, long id, int type, String value) {
        this.key = key;
        this.id = id;
        this.type = type;
        this.value = value;
    }

    public long getId() {
        return id;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
