/*
 * Extends BaseLoadView with two success notices that take no arguments.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface OfflineView extends BaseLoadView {
    void getOfflineSucceed();
    void getVoucherSucceed();
}
