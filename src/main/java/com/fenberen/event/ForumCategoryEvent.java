package com.fenberen.event;

/**
 * EventBus event: forum category chosen (what the position or source type, obj the categories).
 */
public class ForumCategoryEvent {
    private int what;
    private Object obj;

    public ForumCategoryEvent(int what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }
}
