/*
 * A category entry with an id, name and picture; checked is its one field with a setter, so a list
 * can flag an entry.
 */
package com.fenberen.entity.substation;

import java.io.Serializable;

public class CategoryInfo implements Serializable {
    private long categoryTagId;
    private String categoryTagName;
    private String picPath;
    /**
     * A boxed Integer, so it can be null, and unboxing it to int without a check throws
     * NullPointerException.
     */
    private Integer substationType;
    private boolean checked;

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public String getCategoryTagName() {
        return categoryTagName;
    }

    public String getPicPath() {
        return picPath;
    }

    public Integer getSubstationType() {
        return substationType;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
