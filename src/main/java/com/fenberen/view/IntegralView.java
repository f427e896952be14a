/*
 * Extends BaseLoadView with two callbacks of the same shape, each handing over an IntegralInfo,
 * one for the In query and one for the Out query.
 */
package com.fenberen.view;

import com.fenberen.entity.wallet.IntegralInfo;
import com.fenberen.view.base.BaseLoadView;

public interface IntegralView extends BaseLoadView {
    void getMySearchIntegralInJSONSucceed(IntegralInfo info);
    void getMySearchIntegralOutJSONSucceed(IntegralInfo info);
}
