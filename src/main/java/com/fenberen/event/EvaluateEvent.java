package com.fenberen.event;

/**
 * EventBus event: evaluations must reload.
 */
public class EvaluateEvent {
    private int what;
    private Object obj;

    public EvaluateEvent(int what, Object obj) {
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
