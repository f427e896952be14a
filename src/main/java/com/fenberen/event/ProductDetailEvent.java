package com.fenberen.event;

/**
 * EventBus event: product detail action (what), obj e.g. the supply cycle.
 */
public class ProductDetailEvent {
    private int what;
    private Object obj;

    public ProductDetailEvent(int what, Object obj) {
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
