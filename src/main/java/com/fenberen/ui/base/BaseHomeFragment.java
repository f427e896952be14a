package com.fenberen.ui.base;

import com.fenberen.R;
import com.fenberen.app.HomeApp;
import com.fenberen.presenter.base.BasePresenter;

/**
 * 主页各栏目的 fragment (home tabs); checkLogin shows the login
 * prompt when no member is logged in.
 * The base binds its ViewBinding (ButterKnife) to the fragment's view.
 */
public abstract class BaseHomeFragment<P extends BasePresenter> extends BaseLoadFragment<P> {

    @Override
    boolean bindViews() {
        return true;
    }

    protected void checkLogin() {
        if (!HomeApp.hasLogin) {
            showLogin(getStringById(R.string.no_login_string), getStringById(R.string.to_login_hint), mLoginListener);
        }
    }
}
