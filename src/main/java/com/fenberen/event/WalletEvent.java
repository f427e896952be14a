package com.fenberen.event;

/**
 * EventBus event: wallet must reload (what says which part).
 */
public class WalletEvent {
    private int what;

    public WalletEvent(int what, Object obj) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
