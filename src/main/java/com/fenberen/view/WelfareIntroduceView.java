/*
 * One parameterless callback signals that data loading succeeded.
 */
package com.fenberen.view;

import com.fenberen.view.base.BaseLoadView;

public interface WelfareIntroduceView extends BaseLoadView {

    void getDataSuccessed();

}
