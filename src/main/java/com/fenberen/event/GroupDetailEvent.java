package com.fenberen.event;

/**
 * EventBus event: group detail must reload (what 0).
 */
public class GroupDetailEvent {
    private int what;
    private Object obj;

    public GroupDetailEvent(int what, Object obj) {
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
