package com.fenberen.entity.substation;

import java.io.Serializable;

/**
 * One product tab (layout tag) of a substation page; layoutTagId chooses its products.
 */
public class TitleInfo implements Serializable {
    private long layoutTagId;
    private String tagName;
    private boolean checked;

    public long getLayoutTagId() {
        return layoutTagId;
    }

    public String getTagName() {
        return tagName;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
