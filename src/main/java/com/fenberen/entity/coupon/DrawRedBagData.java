/*
 * Holds a list of CouponData vouchers and one selected voucher; selectedVoucher is public, and
 * nothing here checks that it belongs to the list.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class DrawRedBagData implements Serializable {

    private List<CouponData> vouchers;
    public CouponData selectedVoucher;

    public List<CouponData> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<CouponData> vouchers) {
        this.vouchers = vouchers;
    }

    public CouponData getSelectedVoucher() {
        return selectedVoucher;
    }

    public void setSelectedVoucher(CouponData selectedVoucher) {
        this.selectedVoucher = selectedVoucher;
    }

}
