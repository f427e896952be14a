package com.fenberen.event;

/**
 * EventBus event: order lists must reload.
 */
public class MyOrderEvent {
    private int what;
    private Object obj;

    public MyOrderEvent(int what, Object obj) {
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
