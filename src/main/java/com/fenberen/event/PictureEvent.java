package com.fenberen.event;

/**
 * EventBus event: pictures picked or uploaded (obj).
 */
public class PictureEvent {
    private int what;
    private Object obj;

    public PictureEvent(int what, Object obj) {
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
