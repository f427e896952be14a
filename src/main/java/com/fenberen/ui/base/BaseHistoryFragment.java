package com.fenberen.ui.base;

import com.fenberen.presenter.base.BasePresenter;

/**
 * 浏览记录 list fragment.
 * The base binds its ViewBinding (ButterKnife) to the fragment's view.
 */
public abstract class BaseHistoryFragment<P extends BasePresenter> extends BaseLoadFragment<P> {

    @Override
    boolean bindViews() {
        return true;
    }
}
