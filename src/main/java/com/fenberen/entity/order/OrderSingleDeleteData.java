/*
 * Reports the outcome of deleting a single order: an error flag, its message and an int
 * needRefresh. With no declared constructor, a new instance starts with error false, message null
 * and needRefresh 0.
 */
package com.fenberen.entity.order;

import java.io.Serializable;

public class OrderSingleDeleteData implements Serializable {

    private boolean error;
    private String errorMessage;
    private int needRefresh;

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    public int getNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(int needRefresh) {
        this.needRefresh = needRefresh;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
