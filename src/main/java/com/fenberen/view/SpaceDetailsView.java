/*
 * One callback passes a SpaceDetailsData object, and the loading members come from BaseLoadView.
 */
package com.fenberen.view;

import com.fenberen.entity.center.SpaceDetailsData;
import com.fenberen.view.base.BaseLoadView;

public interface SpaceDetailsView extends BaseLoadView {

    void getDataSucceed(SpaceDetailsData data);
}
