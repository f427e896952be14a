/*
 * Connects ActivationFragment's view fields to the views in its dialog layout, by resource id. It
 * also routes clicks on the cancel and confirm views to the fragment's onViewClicked. Those two
 * clickable views are kept in fields so unbind can remove their listeners, and unbind also nulls
 * every fragment field. After one unbind, a second call throws.
 */
package com.fenberen.ui.fragment.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.xw.repo.XEditText;

public class ActivationFragment_ViewBinding implements Unbinder {
    private com.fenberen.ui.fragment.dialog.ActivationFragment target;

    private View view2131232495;
    private View view2131232509;

    /**
     * target is final so the anonymous click listeners can call onViewClicked on it.
     */
    public ActivationFragment_ViewBinding(final com.fenberen.ui.fragment.dialog.ActivationFragment target, View source) {
        this.target = target;

        View view;
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.edit_text_phone, "field 'editTextPhone'", XEditText.class);
        target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", LinearLayout.class);
        // The view is first found as a plain View so the same instance can serve as the field
        // value and the listener holder; the description names the method for error messages.
        view = Utils.findRequiredView(source, R.id.text_cancel, "field 'textCancel' and method 'onViewClicked'");
        target.textCancel = Utils.castView(view, R.id.text_cancel, "field 'textCancel'", RoundTextView.class);
        view2131232495 = view;
        // ButterKnife's debouncing listener ignores quick repeat clicks, so a fast double tap on
        // confirm does not send the code twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_confirm, "field 'textConfirm' and method 'onViewClicked'");
        target.textConfirm = Utils.castView(view, R.id.text_confirm, "field 'textConfirm'", RoundTextView.class);
        view2131232509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        com.fenberen.ui.fragment.dialog.ActivationFragment target = this.target;
        // A null target means unbind has already run once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView3 = null;
        target.editTextPhone = null;
        target.layoutPhone = null;
        target.textCancel = null;
        target.textConfirm = null;

        // Removing the listeners stops the views from keeping a reference to the fragment after
        // unbind.
        view2131232495.setOnClickListener(null);
        view2131232495 = null;
        view2131232509.setOnClickListener(null);
        view2131232509 = null;
    }
}
