/*
 * Adds four whole-page states to the indicator pair: loading, empty, normal content, and error
 * with an int code.
 */
package com.fenberen.view.base;

public interface BaseLoadView extends BaseView {

    //展示正在加载布局
    void showLayoutLoad();

    //展示空布局
    void showLayoutEmpty();

    //展示默认布局
    void showLayoutContent();

    //展示异常布局
    void showLayoutError(int i);
}
