package com.fenberen.ui.base;

import com.fenberen.presenter.base.BasePresenter;

/**
 * 我的收藏 list fragment.
 * The base binds its ViewBinding (ButterKnife) to the fragment's view.
 */
public abstract class BaseCollectFragment<P extends BasePresenter> extends BaseLoadFragment<P> {

    @Override
    boolean bindViews() {
        return true;
    }
}
