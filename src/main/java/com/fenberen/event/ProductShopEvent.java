package com.fenberen.event;

/**
 * EventBus event: product/shop type clicked (what).
 */
public class ProductShopEvent {
    private int what;

    public ProductShopEvent(int what, Object obj) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
