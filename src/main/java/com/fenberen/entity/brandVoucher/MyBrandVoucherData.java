package com.fenberen.entity.brandVoucher;

import java.io.Serializable;

public class MyBrandVoucherData implements Serializable {

    private long yakoolCoinOrderId;
    private String orderDescription;
    private String totalAmountString;

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }
}
