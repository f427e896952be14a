package com.fenberen.event;

/**
 * EventBus event: a category attribute (obj) was chosen in a filter.
 */
public class CategoryEvent {
    private int what;
    private Object obj;

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }
}
