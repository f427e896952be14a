package com.fenberen.ui.adapter.ally;

import com.fenberen.entity.wallet.WalletBalanceTypeInfo;
import com.fenberen.ui.activity.ally.DiscoveryMoneyForMembersActivity;

import java.util.List;

/**
 * 现金券类型选择: the first entry starts picked, as the screen defaults to it.
 */
public class TypeSelectListAdapter2 extends BaseSelectListAdapter<WalletBalanceTypeInfo> {

    private DiscoveryMoneyForMembersActivity activity;

    public TypeSelectListAdapter2(DiscoveryMoneyForMembersActivity activity, List<WalletBalanceTypeInfo> list) {
        super(list, 0);
        this.activity = activity;
    }

    @Override
    String getText(WalletBalanceTypeInfo item) {
        return typeText(item);
    }

    /**
     * The type's name, or its content when it has no name.
     */
    static String typeText(WalletBalanceTypeInfo item) {
        return item.getName() != null && !item.getName().isEmpty() ? item.getName() : item.getContent();
    }

    @Override
    void onSelect(WalletBalanceTypeInfo item) {
        activity.getSelectAdapterData(item);
    }
}
