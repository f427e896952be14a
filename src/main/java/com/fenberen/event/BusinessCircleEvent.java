package com.fenberen.event;

/**
 * EventBus event: a business circle was picked (obj).
 */
public class BusinessCircleEvent {
    private int what;
    private Object obj;

    public BusinessCircleEvent(int what, Object obj) {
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
