package com.fenberen.event;

/**
 * EventBus event: order lists must reload.
 */
public class MyOrderEvent {
    private int what;

    public MyOrderEvent(int what, Object obj) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
