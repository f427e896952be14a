/*
 * Pairs one CouponData voucher with a list of ActiveMemberInfo entries; both fields are private,
 * and each accessor returns or stores the reference without copying.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class VoucherActivationData implements Serializable {
    private CouponData voucher;
    private List<ActiveMemberInfo> activeMembers;

    public CouponData getVoucher() {
        return voucher;
    }

    public void setVoucher(CouponData voucher) {
        this.voucher = voucher;
    }

    public List<ActiveMemberInfo> getActiveMembers() {
        return activeMembers;
    }

    public void setActiveMembers(List<ActiveMemberInfo> activeMembers) {
        this.activeMembers = activeMembers;
    }
}
