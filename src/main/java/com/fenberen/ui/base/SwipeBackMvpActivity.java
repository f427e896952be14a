/*
 * Base swipe-back activity that builds its presenter through createPresenter after super.onCreate
 * and detaches it in onDestroy. During the base onCreate, mvpPresenter is still null.
 */
package com.fenberen.ui.base;

import android.os.Bundle;

import com.fenberen.presenter.base.BasePresenter;

/**
 * Presenter继承BasePresenter
 */
public abstract class SwipeBackMvpActivity<P extends BasePresenter> extends SwipeBackActivity {

    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mvpPresenter = createPresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mvpPresenter != null) {
            mvpPresenter.detachView();
        }
    }

    protected abstract P createPresenter();

}
