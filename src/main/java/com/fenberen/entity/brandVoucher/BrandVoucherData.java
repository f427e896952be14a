/*
 * One brand voucher: its numeric id, brand name, content text and the price to be paid. The price
 * is kept as a String rather than as a number.
 */
package com.fenberen.entity.brandVoucher;

import java.io.Serializable;

public class BrandVoucherData implements Serializable {

    private long brandVoucherId;
    private String brandName;
    private String brandVoucherContent;
    private String priceToBePaid;

    public long getBrandVoucherId() {
        return brandVoucherId;
    }

    public String getBrandName() {
        return brandName;
    }

    public String getBrandVoucherContent() {
        return brandVoucherContent;
    }

    public String getPriceToBePaid() {
        return priceToBePaid;
    }
}
