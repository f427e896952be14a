package com.fenberen.event;

/**
 * EventBus event: a receiving address was added, changed, chosen or deleted (what says which, obj the address).
 */
public class AddressEvent {
    private int what;
    private Object obj;

    public AddressEvent(int what, Object obj) {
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
