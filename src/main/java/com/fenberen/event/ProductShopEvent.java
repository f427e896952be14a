package com.fenberen.event;

/**
 * EventBus event: product/shop type clicked (what).
 */
public class ProductShopEvent {
    private int what;
    private Object obj;

    public ProductShopEvent(int what, Object obj) {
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
