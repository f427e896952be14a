/*
 * Delivers a list of price adjustment entries, then separately confirms a change with no payload.
 */
package com.fenberen.view;

import com.fenberen.entity.personal.AdjustPriceInfo;
import com.fenberen.view.base.BaseLoadView;

import java.util.List;

public interface AdjustPriceView extends BaseLoadView {
    void getDataSuccessed(List<AdjustPriceInfo> datas);
    void getChangedDataSuccessed();
}
