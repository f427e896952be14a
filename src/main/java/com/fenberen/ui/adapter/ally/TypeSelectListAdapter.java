/*
 * Lets the user pick the voucher denomination for the offline activation fragment. The shared base
 * adapter draws and highlights the rows and passes each tapped item back to the fragment through
 * getSelectAdapterData.
 */
package com.fenberen.ui.adapter.ally;

import com.fenberen.entity.ally.VoucherRechargeData;
import com.fenberen.ui.fragment.vip.OfflineActiveFragment;

import java.util.List;

/**
 * 营销券面额选择 (offline activation): the first denomination starts picked, as the fragment
 * defaults to it.
 */
public class TypeSelectListAdapter extends BaseSelectListAdapter<VoucherRechargeData> {

    private OfflineActiveFragment fragment;

    public TypeSelectListAdapter(OfflineActiveFragment fragment, List<VoucherRechargeData> list) {
        super(list, 0);
        this.fragment = fragment;
    }

    @Override
    String getText(VoucherRechargeData item) {
        String pay = item.getPayAmountString();
        // Gives a two-line label when a pay amount exists: denomination 100 with pay "90" gives
        // "100元\n支付 ¥ 90". A null or empty pay leaves just "100元".
        return item.getDenomination() + "元" + (pay == null || pay.isEmpty() ? "" : "\n支付 ¥ " + pay);
    }

    @Override
    void onSelect(VoucherRechargeData item) {
        fragment.getSelectAdapterData(item);
    }
}
