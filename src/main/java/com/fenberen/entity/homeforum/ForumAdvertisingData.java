/*
 * Binds a list of ForumAdvertising entries to a category tag id; the id defaults to 0 and the list
 * stays null until set.
 */
package com.fenberen.entity.homeforum;

import java.io.Serializable;
import java.util.List;

public class ForumAdvertisingData implements Serializable {

    private long categoryTagId;
    private List<ForumAdvertising> advertisingInForums;

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<ForumAdvertising> getAdvertisingInForums() {
        return advertisingInForums;
    }

    public void setAdvertisingInForums(List<ForumAdvertising> advertisingInForums) {
        this.advertisingInForums = advertisingInForums;
    }

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public void setCategoryTagId(long categoryTagId) {
        this.categoryTagId = categoryTagId;
    }

}
