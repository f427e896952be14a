/*
 * Holds an error flag and a category id cid, which reads as zero when unset.
 */
package com.fenberen.entity.good;

import java.io.Serializable;

public class ProductCategory implements Serializable {

    private boolean error;
    private long cid;

    public boolean isError() {
        return error;
    }

    public long getCid() {
        return cid;
    }
}
