/*
 * One callback delivering one DesignerInfo object for the designer details screen.
 */
package com.fenberen.view;

import com.fenberen.entity.center.DesignerInfo;
import com.fenberen.view.base.BaseLoadView;

public interface DesignerDetailsView extends BaseLoadView {
    void getDesignerDataSucceed(DesignerInfo designerInfo);
}
