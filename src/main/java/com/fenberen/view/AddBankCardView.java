/*
 * One argument-less callback signalling completion, with no data returned.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface AddBankCardView extends BaseLoadView {
    void getDataSuccessed();
}
