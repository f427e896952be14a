package com.fenberen.event;

/**
 * EventBus event: a type or coupon was chosen. what is the chooser's title (e.g. "toBuy"), obj the
 * chosen entity.
 */
public class BasicTypeEvent {
    private String what;
    private Object obj;

    public BasicTypeEvent(String what, Object obj) {
        this.what = what;
        this.obj = obj;
    }

    public String getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }
}
