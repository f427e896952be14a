/*
 * One spec group: a title and the list of Minutia values under it. Both can be replaced through
 * setters, so a group can be created empty and filled step by step.
 */
package com.fenberen.entity.product;

import java.io.Serializable;
import java.util.List;

public class MinutiaTitle implements Serializable {
    private String title;
    private List<Minutia> minutias;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Minutia> getMinutias() {
        return minutias;
    }

    public void setMinutias(List<Minutia> minutias) {
        this.minutias = minutias;
    }
}
