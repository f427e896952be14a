package com.fenberen.event;

/**
 * EventBus event: picture collections (mito) changed.
 */
public class MitoEvent {
    private int what;

    public MitoEvent(int what, Object obj) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
