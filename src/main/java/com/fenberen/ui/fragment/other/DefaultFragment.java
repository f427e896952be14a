package com.fenberen.ui.fragment.other;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.ui.base.BaseFragment;

/**
 * Empty page behind a tab whose content is shown outside the pager (the building list's
 * community tabs); name is the tab's name.
 */
public class DefaultFragment extends BaseFragment {

    public static DefaultFragment getInstance(String name) {
        return new DefaultFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new View(inflater.getContext());
    }
}
