/*
 * Holds two separate lists of VoucherRechargeInfo, voucherRechargeList and voucherRechargeList2.
 * The class neither merges nor orders them, and either may be null.
 */
package com.fenberen.entity.recharge;

import java.io.Serializable;
import java.util.List;

public class VoucherRechargeData implements Serializable {
    private List<VoucherRechargeInfo> voucherRechargeList;
    private List<VoucherRechargeInfo> voucherRechargeList2;

    public List<VoucherRechargeInfo> getVoucherRechargeList() {
        return voucherRechargeList;
    }

    public List<VoucherRechargeInfo> getVoucherRechargeList2() {
        return voucherRechargeList2;
    }
}
