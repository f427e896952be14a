package com.fenberen.ui.adapter.ally;

import android.content.Context;

/**
 * 给会员发亲友红包记录: the same rows as the voucher records; the amount is the red packet's.
 */
public class RedToMembersReportListAdapter extends CashForMembersReportListAdapter {

    public RedToMembersReportListAdapter(Context context) {
        super(context);
    }
}
