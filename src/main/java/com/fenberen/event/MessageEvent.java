package com.fenberen.event;

/**
 * EventBus event: message/upload result (what), obj the result.
 */
public class MessageEvent {
    private int what;
    private Object obj;

    public MessageEvent(int what, Object obj) {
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
