/*
 * One payload-free callback signalling completion on a load view.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface ComplainView extends BaseLoadView {
    void getDataSuccessed();
}
