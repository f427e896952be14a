/*
 * Combo details and combo buy data arrive on separate callbacks, each with its own data object.
 */
package com.fenberen.view;

import com.fenberen.entity.combo.ComboBuyData;
import com.fenberen.entity.combo.ComboDetailsData;
import com.fenberen.view.base.BaseLoadView;

public interface ComboDetailsView extends BaseLoadView {
    void getComboDetailsSucceed(ComboDetailsData detailsData);
    void getComboBuySucceed(ComboBuyData buyData);
}
