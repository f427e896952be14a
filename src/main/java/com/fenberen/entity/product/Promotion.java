/*
 * Read-only promotion state holding an int restNum and a long restTimestamp; both read 0 when
 * absent.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class Promotion implements Serializable {
    private int restNum;
    private long restTimestamp;

    public int getRestNum() {
        return restNum;
    }

    public long getRestTimestamp() {
        return restTimestamp;
    }
}
