/*
 * Wraps the list of VoucherReportsInfo entries; getVoucherReports returns the held list, or null
 * when none was set.
 */
package com.fenberen.entity.personal;

import java.io.Serializable;
import java.util.List;

public class VoucherReportsListData implements Serializable {
    private List<VoucherReportsInfo> voucherReports;

    public List<VoucherReportsInfo> getVoucherReports() {
        return voucherReports;
    }
}
