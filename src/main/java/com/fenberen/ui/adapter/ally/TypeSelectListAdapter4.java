/*
 * Lets the user pick the red packet type on GiveRedToMembersActivity. The rows come from the base
 * adapter, and each tap goes to the activity's getSelectAdapterData.
 */
package com.fenberen.ui.adapter.ally;

import com.fenberen.entity.wallet.WalletBalanceTypeInfo;
import com.fenberen.ui.activity.ally.GiveRedToMembersActivity;

import java.util.List;

/**
 * 亲友红包类型选择: the first entry starts picked, as the screen defaults to it.
 */
public class TypeSelectListAdapter4 extends BaseSelectListAdapter<WalletBalanceTypeInfo> {

    private GiveRedToMembersActivity activity;

    public TypeSelectListAdapter4(GiveRedToMembersActivity activity, List<WalletBalanceTypeInfo> list) {
        super(list, 0);
        this.activity = activity;
    }

    @Override
    String getText(WalletBalanceTypeInfo item) {
        // Labels follow TypeSelectListAdapter2's name-or-content rule.
        return TypeSelectListAdapter2.typeText(item);
    }

    @Override
    void onSelect(WalletBalanceTypeInfo item) {
        activity.getSelectAdapterData(item);
    }
}
