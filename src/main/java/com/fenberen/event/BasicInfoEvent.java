package com.fenberen.event;

/**
 * EventBus event: member/shop basic info: picture choice (1, 2) or an uploaded image path (obj) for the slot in what.
 */
public class BasicInfoEvent {
    private int what;
    private Object obj;

    public BasicInfoEvent(int what, Object obj) {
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
