/*
 * Binds the cart checkout screen's views to a CartSubmitActivity. The constructor fills three view
 * fields on the activity and gives fourteen views a debouncing click listener. Every listener
 * forwards to the same target.onViewClicked, so the activity tells the taps apart by view id. Each
 * clickable view is also kept in a field of this binding, so unbind can detach its listener later.
 * Bind once, after the layout exists, and call unbind at most once, since a second call throws.
 */
package com.fenberen.ui.activity.submit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;

/**
 * Holds both sides of the binding: the activity, and the views whose listeners point at it.
 */
public class CartSubmitActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind nulls it and uses that null to reject a repeated call.
     */
    private CartSubmitActivity target;
    /**
     * Each field holds one clicked view so unbind can remove its listener; the numeric suffixes
     * are used only as distinct names.
     */
    private View view2131230883;
    private View view2131231658;
    private View view2131231659;
    private View view2131230964;
    private View view2131230965;
    private View view2131232836;
    private View view2131230972;
    private View view2131231898;
    private View view2131230973;
    private View view2131231899;
    private View view2131230947;
    private View view2131231646;
    private View view2131232828;
    private View view2131233108;

    /**
     * Uses the window's decor view as the search root, so the whole window is searched; the
     * content view must already be set, or the required lookups below throw.
     */
    public CartSubmitActivity_ViewBinding(CartSubmitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Accepts any root view, which allows binding against a view tree other than the activity
     * window.
     */
    public CartSubmitActivity_ViewBinding(final CartSubmitActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not the given class;
        // the quoted description goes into that error message.
        target.recyclerSubmitGoods = Utils.findRequiredViewAsType(source, R.id.recycler_submit_goods, "field 'recyclerSubmitGoods'", RecyclerView.class);
        target.textFreight = Utils.findRequiredViewAsType(source, R.id.text_freight, "field 'textFreight'", TextView.class);
        target.layoutFreight = Utils.findRequiredViewAsType(source, R.id.layout_freight, "field 'layoutFreight'", LinearLayout.class);
        // A single local is reused for each lookup; its value is copied into the matching field
        // before the listener is attached.
        View view;
        // The submit button goes through the shared handler as well, so the activity's switch must
        // have a case for its id.
        view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onViewClicked'");
        view2131230883 = view;
        // DebouncingOnClickListener ignores clicks that arrive before a previous debounced click
        // is released, which stops a fast double tap from submitting twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The C and D rows and their checkboxes (below) are bound separately, so tapping either a
        // row or its box reaches the handler.
        view = Utils.findRequiredView(source, R.id.ll_cb_C, "method 'onViewClicked'");
        view2131231658 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cb_D, "method 'onViewClicked'");
        view2131231659 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_mode_C, "method 'onViewClicked'");
        view2131230964 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_mode_D, "method 'onViewClicked'");
        view2131230965 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The invoice-edit text is clickable too and is routed through the same handler.
        view = Utils.findRequiredView(source, R.id.tv_cart_updateInvoice, "method 'onViewClicked'");
        view2131232836 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The installation-service options follow the same pattern: checkbox and surrounding row,
        // each with its own listener, for A and for B.
        view = Utils.findRequiredView(source, R.id.checkbox_services_installation_A, "method 'onViewClicked'");
        view2131230972 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_services_installation_A, "method 'onViewClicked'");
        view2131231898 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.checkbox_services_installation_B, "method 'onViewClicked'");
        view2131230973 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_services_installation_B, "method 'onViewClicked'");
        view2131231899 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The wallet checkbox and the wallet row both lead to onViewClicked, so the activity has
        // to treat either id as the same action.
        view = Utils.findRequiredView(source, R.id.checkbox_cart_wallet, "method 'onViewClicked'");
        view2131230947 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cart_wallet, "method 'onViewClicked'");
        view2131231646 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cart_isBuyVouchers, "method 'onViewClicked'");
        view2131232828 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // This is the last listener; unbind below must detach the same fourteen views.
        view = Utils.findRequiredView(source, R.id.tv_isInvoiced, "method 'onViewClicked'");
        view2131233108 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Reverses the constructor. It clears the activity's view fields and removes every click
     * listener this binding added.
     */
    @Override
    public void unbind() {
        CartSubmitActivity target = this.target;
        // A second call finds target already null and throws, instead of failing on a null view
        // field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared before the views so a repeated call stops at the check above.
        this.target = null;

        // Clearing the fields means later code on the activity sees null rather than views from a
        // detached layout.
        target.recyclerSubmitGoods = null;
        target.textFreight = null;
        target.layoutFreight = null;

        // Each anonymous listener captures target, so removing it stops the view from keeping the
        // activity reachable; the field is then nulled.
        view2131230883.setOnClickListener(null);
        view2131230883 = null;
        view2131231658.setOnClickListener(null);
        view2131231658 = null;
        view2131231659.setOnClickListener(null);
        view2131231659 = null;
        view2131230964.setOnClickListener(null);
        view2131230964 = null;
        view2131230965.setOnClickListener(null);
        view2131230965 = null;
        view2131232836.setOnClickListener(null);
        view2131232836 = null;
        view2131230972.setOnClickListener(null);
        view2131230972 = null;
        view2131231898.setOnClickListener(null);
        view2131231898 = null;
        view2131230973.setOnClickListener(null);
        view2131230973 = null;
        view2131231899.setOnClickListener(null);
        view2131231899 = null;
        view2131230947.setOnClickListener(null);
        view2131230947 = null;
        view2131231646.setOnClickListener(null);
        view2131231646 = null;
        view2131232828.setOnClickListener(null);
        view2131232828 = null;
        view2131233108.setOnClickListener(null);
        view2131233108 = null;
    }
}
