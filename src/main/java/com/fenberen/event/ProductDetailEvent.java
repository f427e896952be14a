package com.fenberen.event;

/**
 * EventBus event: product detail action (what), obj e.g. the supply cycle.
 */
public class ProductDetailEvent {
    private int what;

    public ProductDetailEvent(int what, Object obj) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
