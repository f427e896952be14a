/*
 * Holds one brand voucher's content text; ProductDetail keeps a list of these.
 */
package com.fenberen.entity.product;

import java.io.Serializable;

public class BrandVouchersData implements Serializable {
    private String brandVoucherContent;

    public String getBrandVoucherContent() {
        return brandVoucherContent;
    }
}
