package com.fenberen.event;

/**
 * EventBus event: the collection of type what changed.
 */
public class CollectEvent {
    private int what;

    public CollectEvent(int what, Object obj) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
