package com.fenberen.entity.personal;

import java.io.Serializable;

/**
 * One customer report (报备) of the report list: who was reported, for which voucher, and when.
 */
public class VoucherReportsInfo implements Serializable {
    private String customerName;
    private String telephone;
    private String voucherName;
    private long createTimestamp;

    public String getCustomerName() {
        return customerName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getVoucherName() {
        return voucherName;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }
}
