/*
 * Callbacks deliver TransitionData and a visiting-history result.
 */
package com.fenberen.view;

import com.fenberen.entity.home.TransitionData;
import com.fenberen.view.base.BaseLoadView;

public interface TransitionView extends BaseLoadView {

    void getTransitionSucceed(TransitionData data);

    /**
     * Both outcomes come through isSuccess, with a message.
     */
    void getVisitingHistorySuccess(boolean isSuccess, String message);

}
