package com.fenberen.event;

/**
 * EventBus event: voucher chosen (obj the voucher number).
 */
public class VoucherEvent {
    private int what;
    private String obj;

    public VoucherEvent(int what, String obj) {
        this.what = what;
        this.obj = obj;
    }

    public int getWhat() {
        return what;
    }

    public String getObj() {
        return obj;
    }
}
