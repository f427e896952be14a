/*
 * Carries an int code and an object payload; subscribers read them through getWhat and getObj and
 * must cast obj themselves.
 */
package com.fenberen.event;

/**
 * EventBus event: membership city chosen (obj).
 */
public class MembershipCityEvent {
    private int what;
    private Object obj;

    public MembershipCityEvent(int what, Object obj) {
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
