package com.fenberen.event;

/**
 * EventBus event: browsing history changed.
 */
public class HistoryEvent {
    private int what;
    private Object obj;

    public HistoryEvent(int what, Object obj) {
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
