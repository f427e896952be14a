/*
 * One brand voucher order: its order id, description, preformatted total, voucher id, numeric and
 * text status, creation timestamp and a telephone number, all read-only.
 */
package com.fenberen.entity.brandVoucher;

import java.io.Serializable;

/**
 * A brand voucher order. status: 0 待支付, 1 已支付未使用, other values (used, cancelled) are
 * only shown through statusString.
 */
public class MyBrandVoucherData implements Serializable {

    private long yakoolCoinOrderId;
    private String orderDescription;
    /**
     * The total arrives as display text, so no number formatting is done on this side.
     */
    private String totalAmountString;
    private long brandVoucherId;
    private int status;
    /**
     * This is the display text for status, while the numeric status is the value that code
     * compares.
     */
    private String statusString;
    private long createTimestamp;
    private String telephone;

    public long getYakoolCoinOrderId() {
        return yakoolCoinOrderId;
    }

    public String getOrderDescription() {
        return orderDescription;
    }

    public String getTotalAmountString() {
        return totalAmountString;
    }

    public long getBrandVoucherId() {
        return brandVoucherId;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusString() {
        return statusString;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public String getTelephone() {
        return telephone;
    }
}
