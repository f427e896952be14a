/*
 * Entry made of an id, a title, a visible flag and, optionally, a resId and a rightTitle. Values
 * are set only through the two constructors, and none can change afterwards because the class has
 * no setters.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class PersonalItem implements Serializable {
    private int id;
    private int resId;
    private String title;
    private String rightTitle;
    private boolean visible;

    /**
     * Short form of the constructor: resId stays 0 and rightTitle stays null, so readers of those
     * getters must accept these defaults.
     */
    public PersonalItem(int id, String title, boolean visible) {
        this.id = id;
        this.title = title;
        this.visible = visible;
    }

    /**
     * Full form that sets every field, including the optional resId and rightTitle.
     */
    public PersonalItem(int id, int resId, String title, String rightTitle, boolean visible) {
        this.id = id;
        this.resId = resId;
        this.title = title;
        this.rightTitle = rightTitle;
        this.visible = visible;
    }

    public int getId() {
        return id;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }

    public String getRightTitle() {
        return rightTitle;
    }

    public boolean isVisible() {
        return visible;
    }
}
