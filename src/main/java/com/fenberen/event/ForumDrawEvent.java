package com.fenberen.event;

/**
 * EventBus event: forum drawer/filter action (what), obj an optional link or tag.
 */
public class ForumDrawEvent {
    private int what;
    private Object obj;

    public ForumDrawEvent(int what, Object obj) {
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
