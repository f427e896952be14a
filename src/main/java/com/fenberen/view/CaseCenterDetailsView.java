/*
 * One callback delivering case center details to a load view.
 */
package com.fenberen.view;

import com.fenberen.entity.center.CaseCenterDetailsData;
import com.fenberen.view.base.BaseLoadView;

public interface CaseCenterDetailsView extends BaseLoadView {
    void getDataSucceed(CaseCenterDetailsData detailsData);
}
