package com.fenberen.event;

/**
 * EventBus event: brand screens must reload (what 0: login state changed).
 */
public class BrandEvent {
    private int what;
    private Object obj;

    public BrandEvent(int what, Object obj) {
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
