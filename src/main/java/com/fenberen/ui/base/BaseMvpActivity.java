package com.fenberen.ui.base;

import android.os.Bundle;

import com.fenberen.presenter.base.BasePresenter;

/**
 * Screen with a presenter (Presenter继承BasePresenter), created before the screen and detached
 * when it is destroyed.
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends SwipeBackActivity {

    protected P mvpPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mvpPresenter = createPresenter();
        super.onCreate(savedInstanceState);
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
