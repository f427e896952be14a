package com.fenberen.event;

/**
 * EventBus event: chat picture source chosen (1 camera, 2 gallery) or uploaded (3, obj the server path).
 */
public class ChatPicEvent {
    private int what;
    private Object obj;

    public ChatPicEvent(int what, Object obj) {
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
