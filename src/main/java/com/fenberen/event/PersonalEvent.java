package com.fenberen.event;

/**
 * EventBus event: personal center action (what).
 */
public class PersonalEvent {
    private int what;

    public PersonalEvent(int what, Object obj) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
