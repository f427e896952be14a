package com.fenberen.event;

/**
 * EventBus event: picture collections (mito) changed.
 */
public class MitoEvent {
    private int what;
    private Object obj;

    public MitoEvent(int what, Object obj) {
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
