package com.fenberen.view.newHome;

import com.fenberen.entity.good.GoodItem;
import com.fenberen.entity.substation.SubstationInfo;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

/**
 * One paged product callback plus substation info, which comes without a load type.
 */
public interface SubstationView extends PullAndMoreView {
    public void getListProductsByLayoutTagId(int type, List<GoodItem> goodItems);
    public void getShowSearchAppSubstationData(SubstationInfo info);
}
