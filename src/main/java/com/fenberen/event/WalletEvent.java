package com.fenberen.event;

/**
 * EventBus event: wallet must reload (what says which part).
 */
public class WalletEvent {
    private int what;
    private Object obj;

    public WalletEvent(int what, Object obj) {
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
