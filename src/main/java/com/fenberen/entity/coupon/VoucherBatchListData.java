/*
 * A wrapper whose single list holds VoucherBatchInfo entries, a different element type from the
 * one in VoucherBatchDataPage.
 */
package com.fenberen.entity.coupon;

import com.fenberen.entity.coupon.VoucherBatchInfo;

import java.io.Serializable;
import java.util.List;

public class VoucherBatchListData implements Serializable {

    private List<VoucherBatchInfo> voucherBatchList;

    public List<VoucherBatchInfo> getVoucherBatchList() {
        return voucherBatchList;
    }
}
