package com.fenberen.view;

import com.fenberen.entity.combo.ComboListInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ComboView extends PullAndMoreView {
    /**
     * totalNum is a separate value from the combo list size.
     */
    void getComboListSucceed(int totalNum, List<ComboListInfo> comboListInfoList);
}
