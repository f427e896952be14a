package com.fenberen.entity.base;

/**
 * A check reply without payload; needRefresh is 1 when the cart must be loaded again.
 */
public class CommResult {

    private boolean error;
    private String errorMessage;
    private int needRefresh;

    public boolean getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getNeedRefresh() {
        return needRefresh;
    }
}
