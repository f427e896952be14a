/*
 * Read-only serializable wrapper whose brandVouchers field holds the list of BrandVoucherData
 * entries.
 */
package com.fenberen.entity.brandVoucher;

import com.fenberen.entity.brandVoucher.BrandVoucherData;

import java.io.Serializable;
import java.util.List;

public class BrandVoucherListData implements Serializable {

    private List<BrandVoucherData> brandVouchers;

    public List<BrandVoucherData> getBrandVouchers() {
        return brandVouchers;
    }
}
