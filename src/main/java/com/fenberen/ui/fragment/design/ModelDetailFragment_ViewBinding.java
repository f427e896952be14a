/*
 * Connects ModelDetailFragment's package-visible view fields to the views in its inflated layout,
 * looking each one up by resource id. The constructor runs from ButterKnife.bind in onCreateView
 * and throws if a view is missing or of the wrong type. unbind sets every field back to null.
 */
package com.fenberen.ui.fragment.design;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.recyclerview.MyRecyclerView;
import com.fenberen.R;
import com.fenberen.ui.widget.detail.SolutionDetailLayout;

public class ModelDetailFragment_ViewBinding implements Unbinder {
    /**
     * Set to null on unbind, which marks the bindings as cleared.
     */
    private com.fenberen.ui.fragment.design.ModelDetailFragment target;

    public ModelDetailFragment_ViewBinding(com.fenberen.ui.fragment.design.ModelDetailFragment target, View source) {
        this.target = target;

        // The quoted field description is used in the exception message when the id is missing or
        // the view has a different class.
        target.itemSolutionDetail = Utils.findRequiredViewAsType(source, R.id.item_solution_detail, "field 'itemSolutionDetail'", SolutionDetailLayout.class);
        target.textProductAll = Utils.findRequiredViewAsType(source, R.id.text_product_all, "field 'textProductAll'", CheckBox.class);
        target.textProductSoft = Utils.findRequiredViewAsType(source, R.id.text_product_soft, "field 'textProductSoft'", CheckBox.class);
        target.textProductHard = Utils.findRequiredViewAsType(source, R.id.text_product_hard, "field 'textProductHard'", CheckBox.class);
        target.layoutPackageTitle = Utils.findRequiredViewAsType(source, R.id.layout_package_title, "field 'layoutPackageTitle'", LinearLayout.class);
        target.recyclerTotalDetail = Utils.findRequiredViewAsType(source, R.id.recycler_total_detail, "field 'recyclerTotalDetail'", MyRecyclerView.class);
        target.scrollViewDetail = Utils.findRequiredViewAsType(source, R.id.scrollView_detail, "field 'scrollViewDetail'", NestedScrollView.class);
    }

    @Override
    public void unbind() {
        com.fenberen.ui.fragment.design.ModelDetailFragment target = this.target;
        // Rejects a second unbind, so the fragment must unbind exactly once per bind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the view fields lets the destroyed view hierarchy be freed while the fragment
        // object stays alive.
        target.itemSolutionDetail = null;
        target.textProductAll = null;
        target.textProductSoft = null;
        target.textProductHard = null;
        target.layoutPackageTitle = null;
        target.recyclerTotalDetail = null;
        target.scrollViewDetail = null;
    }
}
