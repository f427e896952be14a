/*
 * Binds the views of HistoryPackageFragment's layout to its fields by id and releases them on
 * unbind. The constructor needs each view to be present with the expected type. unbind nulls the
 * fields and the target, and a second call throws IllegalStateException.
 */
package com.fenberen.ui.fragment.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HistoryPackageFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; null means the bindings are already released.
     */
    private HistoryPackageFragment target;

    @UiThread
    public HistoryPackageFragment_ViewBinding(HistoryPackageFragment target, View source) {
        this.target = target;

        // Throws IllegalStateException naming the quoted field if the id is absent from the layout
        // or the view has a different class, so a layout mismatch fails when the binding is made.
        target.recyclerHistoryPackage = Utils.findRequiredViewAsType(source, R.id.recycler_history_package, "field 'recyclerHistoryPackage'", EasyRecyclerView.class);
        target.checkboxAllChecked = Utils.findRequiredViewAsType(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
        target.itemAllChecked = Utils.findRequiredViewAsType(source, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
        target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
        target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
        target.layoutHistoryBottom = Utils.findRequiredViewAsType(source, R.id.layout_history_bottom, "field 'layoutHistoryBottom'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryPackageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first is what makes a repeated unbind fail with the exception above.
        this.target = null;

        target.recyclerHistoryPackage = null;
        target.checkboxAllChecked = null;
        target.itemAllChecked = null;
        target.textTotalNum = null;
        target.btnDelete = null;
        target.layoutHistoryBottom = null;
    }
}
