package com.fenberen.ui.base;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;

/**
 * The ViewBinding of SampleHomeFragment, in the form of the app's generated ones.
 */
public class SampleHomeFragment_ViewBinding implements Unbinder {
    static int binds;
    static int unbinds;

    private SampleHomeFragment target;

    public SampleHomeFragment_ViewBinding(SampleHomeFragment target, View source) {
        this.target = target;
        binds++;
        target.textNoMore = Utils.findRequiredViewAsType(source, R.id.text_no_more, "field 'textNoMore'", TextView.class);
    }

    @Override
    public void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        unbinds++;
        target.textNoMore = null;
        target = null;
    }
}
