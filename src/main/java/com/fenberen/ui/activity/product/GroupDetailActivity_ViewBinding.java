/*
 * Looks up the four views of GroupDetailActivity under a root view and stores them in the
 * activity's fields. Clicks on the select-all box and the buy button are routed to onViewClicked.
 * unbind reverses all of this and may be called only once.
 */
package com.fenberen.ui.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

public class GroupDetailActivity_ViewBinding implements Unbinder {
    private GroupDetailActivity target;

    private View checkboxAllVIew;
    private View btnBuyVIew;

    public GroupDetailActivity_ViewBinding(GroupDetailActivity target) {
        // The one-argument form searches the window's decor view, which holds all the content set
        // by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    public GroupDetailActivity_ViewBinding(final GroupDetailActivity target, View source) {
        this.target = target;

        // The findRequiredView methods throw IllegalStateException naming the field when the id is
        // missing from the layout, so a layout mismatch fails at bind time rather than later as a
        // null.
        target.recyclerProductGroup = Utils.findRequiredViewAsType(source, R.id.recycler_product_group, "field 'recyclerProductGroup'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.checkbox_all, "field 'checkboxAll' and method 'onViewClicked'");
        target.checkboxAll = Utils.castView(view, R.id.checkbox_all, "field 'checkboxAll'", SmoothCheckBox.class);
        checkboxAllVIew = view;
        // DebouncingOnClickListener ignores clicks that arrive before the main thread re-enables
        // it, so a rapid double tap calls onViewClicked once.
        checkboxAllVIew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.textPriceSum = Utils.findRequiredViewAsType(source, R.id.text_price_sum, "field 'textPriceSum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_buy, "field 'btnBuy' and method 'onViewClicked'");
        target.btnBuy = Utils.castView(view, R.id.btn_buy, "field 'btnBuy'", RoundTextView.class);
        btnBuyVIew = view;
        btnBuyVIew.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GroupDetailActivity target = this.target;
        // A second unbind throws. The target is cleared first so that this binder no longer holds
        // the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerProductGroup = null;
        target.checkboxAll = null;
        target.textPriceSum = null;
        target.btnBuy = null;

        // Removing the listeners drops the anonymous classes that capture target.
        checkboxAllVIew.setOnClickListener(null);
        checkboxAllVIew = null;
        btnBuyVIew.setOnClickListener(null);
        btnBuyVIew = null;
    }
}
