package com.fenberen.event;

/**
 * EventBus event: freight choice: shipping city / address / SKU combination (obj).
 */
public class FeightEvent {
    private int what;
    private Object obj;

    public FeightEvent(int what, Object obj) {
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
