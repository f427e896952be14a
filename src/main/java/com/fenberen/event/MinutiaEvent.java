package com.fenberen.event;

/**
 * EventBus event from the SKU dialog: what 0 buy, 1 add to cart; obj the chosen combination.
 */
public class MinutiaEvent {
    private int what;
    private Object obj;
    private int addOrderNum;
    private int goodType;

    public MinutiaEvent(int what, Object obj, int addOrderNum, int goodType) {
        this.what = what;
        this.obj = obj;
        this.addOrderNum = addOrderNum;
        this.goodType = goodType;
    }

    public int getWhat() {
        return what;
    }

    public Object getObj() {
        return obj;
    }

    public int getAddOrderNum() {
        return addOrderNum;
    }

    public int getGoodType() {
        return goodType;
    }
}
