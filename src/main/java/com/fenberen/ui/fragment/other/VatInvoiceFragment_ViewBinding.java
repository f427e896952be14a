/*
 * Attaches VatInvoiceFragment's views: the constructor finds each text field, the confirm button
 * and the radio group by ID, stores them in the fragment and routes debounced button clicks to
 * onViewClicked. unbind clears those references and the click listener, so the fragment keeps no
 * views once its view is destroyed. A second unbind call throws.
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

public class VatInvoiceFragment_ViewBinding implements Unbinder {
  /**
   * Nulled on unbind, so it also marks whether bindings were already cleared.
   */
  private VatInvoiceFragment target;

  /**
   * Holds the confirm button so its click listener can be removed in unbind.
   */
  private View view2131230838;

  public VatInvoiceFragment_ViewBinding(final VatInvoiceFragment target, View source) {
    this.target = target;

    View view;
    // A missing ID or a view of the wrong type makes the lookup throw, with the quoted field name
    // in the message.
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.edit_company_name, "field 'editCompanyName'", XEditText.class);
    target.editTaxpayerCode = Utils.findRequiredViewAsType(source, R.id.edit_taxpayer_code, "field 'editTaxpayerCode'", XEditText.class);
    target.editCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edit_company_address, "field 'editCompanyAddress'", XEditText.class);
    target.editCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edit_company_phone, "field 'editCompanyPhone'", XEditText.class);
    target.editCompanyBank = Utils.findRequiredViewAsType(source, R.id.edit_company_bank, "field 'editCompanyBank'", XEditText.class);
    target.editCompanyAccount = Utils.findRequiredViewAsType(source, R.id.edit_company_account, "field 'editCompanyAccount'", XEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm_invoice, "field 'btnConfirmInvoice' and method 'onViewClicked'");
    target.btnConfirmInvoice = Utils.castView(view, R.id.btn_confirm_invoice, "field 'btnConfirmInvoice'", Button.class);
    view2131230838 = view;
    // Clicks arriving in quick succession are dropped by the debouncing listener, so a rapid
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.radioNormalInvoice = Utils.findRequiredViewAsType(source, R.id.radio_normal_invoice, "field 'radioNormalInvoice'", InvoiceRadioGroup.class);
  }

  @Override
  public void unbind() {
    VatInvoiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the view fields are cleared, so a repeated call fails at the check
    // above.
    this.target = null;

    target.editCompanyName = null;
    target.editTaxpayerCode = null;
    target.editCompanyAddress = null;
    target.editCompanyPhone = null;
    target.editCompanyBank = null;
    target.editCompanyAccount = null;
    target.btnConfirmInvoice = null;
    target.radioNormalInvoice = null;

    // Detaching the listener releases its captured reference to the fragment.
    view2131230838.setOnClickListener(null);
    view2131230838 = null;
  }
}
