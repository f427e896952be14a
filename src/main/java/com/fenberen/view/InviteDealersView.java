/*
 * Extends BaseLoadView with one argument-free success notice, the same signature IdCardView
 * declares.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface InviteDealersView extends BaseLoadView {
    void getDataSuccessed();
}
