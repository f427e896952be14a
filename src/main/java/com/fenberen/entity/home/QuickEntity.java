/*
 * Describes one quick-jump entry with an index, a title and an int background value, filled
 * through one of three constructors or the setters.
 */
package com.fenberen.entity.home;

import java.io.Serializable;

public class QuickEntity implements Serializable {

    //快捷跳转实体类

    private int quickIndex;
    private String title;
    private int backgroundRes;

    /**
     * Leaves title null and both ints at 0.
     */
    public QuickEntity() {
    }

    /**
     * quickIndex keeps its default 0, so entries built this way cannot be told apart by index
     * unless setQuickIndex is called afterwards.
     */
    public QuickEntity(String title, int backgroundRes) {
        this.title = title;
        this.backgroundRes = backgroundRes;
    }

    public QuickEntity(int quickIndex, String title, int backgroundRes) {
        this.quickIndex = quickIndex;
        this.title = title;
        this.backgroundRes = backgroundRes;
    }

    public int getQuickIndex() {
        return quickIndex;
    }

    public void setQuickIndex(int quickIndex) {
        this.quickIndex = quickIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getBackgroundRes() {
        return backgroundRes;
    }

    public void setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
    }
}
