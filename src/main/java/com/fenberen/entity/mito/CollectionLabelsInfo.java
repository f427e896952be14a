/*
 * One collection label, with an id, a name and an int default marker, plus a selection flag.
 */
package com.fenberen.entity.mito;

import java.io.Serializable;

public class CollectionLabelsInfo implements Serializable {

    private long labelId;
    private String labelName;
    private int defaultLabel;
    /**
     * itemSelected is the only writable field. It starts false and changes only through
     * setItemSelected or reflective filling.
     */
    private boolean itemSelected;

    public long getLabelId() {
        return labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public int getDefaultLabel() {
        return defaultLabel;
    }

    public boolean isItemSelected() {
        return itemSelected;
    }

    public void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
}
