/*
 * Serializable wrapper that holds one VoucherBatchDataPage in a public field named vouchersData,
 * read and written through a plain getter and setter.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class VouchersData implements Serializable {

    public VoucherBatchDataPage vouchersData;

    public VoucherBatchDataPage getVouchersData() {
        return vouchersData;
    }

    public void setVouchersData(VoucherBatchDataPage vouchersData) {
        this.vouchersData = vouchersData;
    }
}
