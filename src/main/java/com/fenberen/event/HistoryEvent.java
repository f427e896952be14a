package com.fenberen.event;

/**
 * EventBus event: browsing history changed.
 */
public class HistoryEvent {
    private int what;

    public HistoryEvent(int what, Object obj) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
