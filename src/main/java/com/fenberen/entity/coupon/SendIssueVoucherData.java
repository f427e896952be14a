/*
 * Wraps a public list of SendIssueVoucherInfo entries, reachable directly or through accessors
 * that return the same reference.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;
import java.util.List;

public class SendIssueVoucherData implements Serializable {

    public List<SendIssueVoucherInfo> voucherList;

    public List<SendIssueVoucherInfo> getVoucherList() {
        return voucherList;
    }

    public void setVoucherList(List<SendIssueVoucherInfo> voucherList) {
        this.voucherList = voucherList;
    }
}
