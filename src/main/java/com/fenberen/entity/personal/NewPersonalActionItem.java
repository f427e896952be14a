/*
 * Immutable entry made of an id, an int resId and a title. All three are fixed by the only
 * constructor, and the class has no setters.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;

public class NewPersonalActionItem implements Serializable {
    private int id;
    private int resId;
    private String title;

    public NewPersonalActionItem(int id, int resId, String title) {
        this.id = id;
        this.resId = resId;
        this.title = title;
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
}
