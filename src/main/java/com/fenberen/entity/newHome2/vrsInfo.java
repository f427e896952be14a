/*
 * Read-only entry holding an int voucher recharge id, a picture string and an activity amount kept
 * as text rather than as a number.
 */
package com.fenberen.entity.newHome2;

import java.io.Serializable;

public class vrsInfo implements Serializable {
    private int voucherRechargeId;
    private String pic;
    private String activityAmountString;

    public int getVoucherRechargeId() {
        return voucherRechargeId;
    }

    public String getPic() {
        return pic;
    }

    public String getActivityAmountString() {
        return activityAmountString;
    }
}
