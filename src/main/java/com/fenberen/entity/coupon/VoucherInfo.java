/*
 * Serializable wrapper that exposes one VoucherBatchInfo through a public field and its getter and
 * setter; the field stays null until set.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class VoucherInfo implements Serializable {

    public VoucherBatchInfo voucherBatch;

    public VoucherBatchInfo getVoucherBatch() {
        return voucherBatch;
    }

    public void setVoucherBatch(VoucherBatchInfo voucherBatch) {
        this.voucherBatch = voucherBatch;
    }
}
