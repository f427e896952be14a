/*
 * One callback passes a scanId string back to the implementer.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface QRcordView extends BaseLoadView {
    void getDataSuccess(String scanId);

}
