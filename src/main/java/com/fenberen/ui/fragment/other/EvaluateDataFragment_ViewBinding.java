/*
 * Finds the fragment's recycler and back-to-top button in the inflated view and assigns them to
 * its fields, then clears those fields again on unbind.
 */
package com.fenberen.ui.fragment.other;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class EvaluateDataFragment_ViewBinding implements Unbinder {
    private EvaluateDataFragment target;

    public EvaluateDataFragment_ViewBinding(EvaluateDataFragment target, View source) {
        this.target = target;

        // Fails when the id is missing from the layout or the view has a different type.
        target.recyclerReturnRecord = Utils.findRequiredViewAsType(source, R.id.recycler_return_record, "field 'recyclerReturnRecord'", EasyRecyclerView.class);
        target.btnToTop = Utils.findRequiredViewAsType(source, R.id.btn_to_top, "field 'btnToTop'", ImageView.class);
    }

    @Override
    public void unbind() {
        EvaluateDataFragment target = this.target;
        // Because target is cleared on the first unbind, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerReturnRecord = null;
        target.btnToTop = null;
    }
}
