package com.fenberen.event;

/**
 * EventBus event for the cart: what is the action, obj the cart line or minutia. goodType is the
 * goods type or a new count; num and price carry the values of an SKU change (8888 / 9999).
 */
public class CartEvent {
    private int what;
    private Object obj;
    private int goodType;
    private String num;
    private String price;

    public CartEvent(int what, Object obj, Integer goodType) {
        this.what = what;
        this.obj = obj;
        this.goodType = goodType == null ? 0 : goodType;
    }

    public CartEvent(int what, Object obj, String price, String num) {
        this.what = what;
        this.obj = obj;
        this.num = num;
        this.price = price;
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }

    public int getGoodType() {
        return goodType;
    }

    public String getNum() {
        return num;
    }

    public String getPrice() {
        return price;
    }
}
