/*
 * A wrapper whose single data list holds VoucherBatchData; it stays null when never filled.
 */
package com.fenberen.entity.coupon;

import com.fenberen.entity.coupon.VoucherBatchData;

import java.io.Serializable;
import java.util.List;

public class VoucherBatchDataPage implements Serializable {

    private List<VoucherBatchData> data;

    public List<VoucherBatchData> getData() {
        return data;
    }
}
