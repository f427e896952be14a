package com.fenberen.ui.adapter.ally;

import com.fenberen.ui.activity.ally.GiveRedToMembersActivity;

import java.util.List;

/**
 * 亲友红包预设金额选择: nothing is picked at first; a tap puts the amount into the price field.
 */
public class AllyAmountSelectListAdapter extends BaseSelectListAdapter<String> {

    private GiveRedToMembersActivity activity;

    public AllyAmountSelectListAdapter(GiveRedToMembersActivity activity, List<String> list) {
        super(list, -1);
        this.activity = activity;
    }

    @Override
    String getText(String item) {
        return item + "元";
    }

    @Override
    void onSelect(String item) {
        activity.getSelectAdapterData(item);
    }

    /**
     * Clears the pick after a red packet was sent.
     */
    public void updateAdapter() {
        mposition = -1;
        notifyDataSetChanged();
    }
}
