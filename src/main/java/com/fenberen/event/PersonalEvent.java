package com.fenberen.event;

/**
 * EventBus event: personal center action (what).
 */
public class PersonalEvent {
    private int what;
    private Object obj;

    public PersonalEvent(int what, Object obj) {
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
