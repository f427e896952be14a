package com.fenberen.event;

/**
 * EventBus event: invoice form (obj) set (what 0).
 */
public class InvoiceEvent {
    private int what;
    private Object obj;

    public InvoiceEvent(int what, Object obj) {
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
