/*
 * Lets the user pick a cash voucher bag type on DiscoveryMoneyBagForMembersActivity. The base
 * adapter handles the rows and the highlighting, and each tap hands the chosen
 * WalletBalanceTypeInfo to the activity.
 */
package com.fenberen.ui.adapter.ally;

import com.fenberen.entity.wallet.WalletBalanceTypeInfo;
import com.fenberen.ui.activity.ally.DiscoveryMoneyBagForMembersActivity;

import java.util.List;

/**
 * 现金券包选择: the first entry starts picked, as the screen defaults to it.
 */
public class TypeSelectListAdapter3 extends BaseSelectListAdapter<WalletBalanceTypeInfo> {

    private DiscoveryMoneyBagForMembersActivity activity;

    public TypeSelectListAdapter3(DiscoveryMoneyBagForMembersActivity activity, List<WalletBalanceTypeInfo> list) {
        super(list, 0);
        this.activity = activity;
    }

    @Override
    String getText(WalletBalanceTypeInfo item) {
        // Uses the same label rule as TypeSelectListAdapter2: the name, or the content when the
        // name is null or empty.
        return TypeSelectListAdapter2.typeText(item);
    }

    @Override
    void onSelect(WalletBalanceTypeInfo item) {
        activity.getSelectAdapterData(item);
    }
}
