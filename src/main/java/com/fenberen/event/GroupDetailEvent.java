package com.fenberen.event;

/**
 * EventBus event: group detail must reload (what 0).
 */
public class GroupDetailEvent {
    private int what;

    public GroupDetailEvent(int what, Object obj) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
