package com.fenberen.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.presenter.base.BasePresenter;

/**
 * A home fragment as the screens write them, for BaseScreensTest: its views are bound by
 * SampleHomeFragment_ViewBinding, which counts how often it runs.
 */
public class SampleHomeFragment extends BaseHomeFragment<BasePresenter> {

    TextView textNoMore;
    int dataRequests;

    @Override
    protected BasePresenter createPresenter() {
        return new BasePresenter();
    }

    @Override
    protected View onCreateContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.view_nomore, container, false);
    }

    @Override
    protected void getData() {
        dataRequests++;
    }
}
