/*
 * Extends BaseLoadView with a single success notice that takes no arguments.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface IdCardView extends BaseLoadView {
    void getDataSuccessed();
}
