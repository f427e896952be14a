/*
 * Binds the invoice fragment's title field, radio group and confirm button from the inflated view
 * and sends confirm-button clicks to onViewClicked. unbind undoes all of this and can be called
 * only once, since it throws when target is already cleared.
 */
package com.fenberen.ui.fragment.other;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.fenberen.ui.widget.radiogroup.InvoiceRadioGroup;
import com.xw.repo.XEditText;

public class NormalInvoiceFragment_ViewBinding implements Unbinder {
    private NormalInvoiceFragment target;

    /**
     * Holds the button separately so that unbind can still remove its click listener after the
     * fragment's own field has been nulled.
     */
    private View viewConfirmInvoice;

    public NormalInvoiceFragment_ViewBinding(final NormalInvoiceFragment target, View source) {
        this.target = target;

        target.editInvoiceHead = Utils.findRequiredViewAsType(source, R.id.edit_invoice_head, "field 'editInvoiceHead'", XEditText.class);
        target.radioNormalInvoice = Utils.findRequiredViewAsType(source, R.id.radio_normal_invoice, "field 'radioNormalInvoice'", InvoiceRadioGroup.class);
        View view = Utils.findRequiredView(source, R.id.btn_confirm_invoice, "field 'btnConfirmInvoice' and method 'onViewClicked'");
        target.btnConfirmInvoice = Utils.castView(view, R.id.btn_confirm_invoice, "field 'btnConfirmInvoice'", Button.class);
        viewConfirmInvoice = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled, so a quick double tap does not run the confirm logic twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        NormalInvoiceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editInvoiceHead = null;
        target.radioNormalInvoice = null;
        target.btnConfirmInvoice = null;

        // Removing the listener stops clicks on a view that still exists from reaching the
        // released fragment.
        viewConfirmInvoice.setOnClickListener(null);
        viewConfirmInvoice = null;
    }
}
