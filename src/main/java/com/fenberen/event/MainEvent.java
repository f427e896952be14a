package com.fenberen.event;

/**
 * EventBus event: main screen action (what: tab switch, reload, city change...), obj its data.
 */
public class MainEvent {
    private int what;
    private Object obj;

    public MainEvent(int what, Object obj) {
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
