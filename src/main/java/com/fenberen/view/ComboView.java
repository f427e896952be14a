package com.fenberen.view;

import com.fenberen.entity.combo.ComboListInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ComboView extends PullAndMoreView {
    /**
     * type is the load type, not the combo list size.
     */
    void getComboListSucceed(int type, List<ComboListInfo> comboListInfoList);
}
