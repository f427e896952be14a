package com.fenberen.entity.cart;

import java.io.Serializable;

/**
 * needRefresh is 1 when the cart must be loaded again.
 */
public class DeleteResult implements Serializable {

    private int needRefresh;

    public int getNeedRefresh() {
        return needRefresh;
    }
}
