/*
 * One argument-less callback signalling the add finished, with no data.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface AddPotentialClientsView extends BaseLoadView {
    void addDataSuccess();
}
