package com.fenberen.event;

/**
 * EventBus event: the collection of type what changed.
 */
public class CollectEvent {
    private int what;
    private Object obj;

    public CollectEvent(int what, Object obj) {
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
