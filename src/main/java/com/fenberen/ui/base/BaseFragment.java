package com.fenberen.ui.base;

import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Base of the plain fragments; subclasses set up their views in initUI.
 */
public class BaseFragment extends Fragment {

    protected void initUI(View view) {
    }
}
