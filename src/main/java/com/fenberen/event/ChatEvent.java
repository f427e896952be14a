package com.fenberen.event;

/**
 * EventBus event: chat list must update (what 0, obj the chat info).
 */
public class ChatEvent {
    private int what;
    private Object obj;

    public ChatEvent(int what, Object obj) {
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
