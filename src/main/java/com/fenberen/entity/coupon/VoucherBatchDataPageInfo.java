package com.fenberen.entity.coupon;

import java.io.Serializable;

/**
 * Holds one VoucherBatchDataPage in a public field, which is null until set.
 */
public class VoucherBatchDataPageInfo implements Serializable {

    public VoucherBatchDataPage voucherBatchDatapage;

    public VoucherBatchDataPage getVoucherBatchDatapage() {
        return voucherBatchDatapage;
    }

    public void setVoucherBatchDatapage(VoucherBatchDataPage voucherBatchDatapage) {
        this.voucherBatchDatapage = voucherBatchDatapage;
    }
}
