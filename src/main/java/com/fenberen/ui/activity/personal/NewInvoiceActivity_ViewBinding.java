/*
 * Looks up NewInvoiceActivity's views under a root view and assigns them to the activity's fields.
 * For twelve of them it also installs a click listener that forwards the clicked view to the
 * activity's single onViewClicked method. It keeps its own reference to each of those twelve views
 * so that unbind can later detach the listeners. unbind clears all 25 activity fields and can run
 * only once per binding.
 */
package com.fenberen.ui.activity.personal;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.xw.repo.XEditText;

public class NewInvoiceActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind. While it is null, the binding counts as
   * already cleared.
   */
  private NewInvoiceActivity target;

  /**
   * Holds the same view as textInvoicePersonal, kept here so unbind can remove its listener even
   * after the activity field is nulled. Each view-numbered field below follows the same pattern
   * for one clickable view.
   */
  private View view2131232562;

  private View view2131232558;

  private View view2131232688;

  private View view2131232689;

  private View view2131230966;

  private View view2131230956;

  private View view2131230961;

  private View view2131230971;

  private View view2131230976;

  private View view2131230952;

  private View view2131230856;

  private View view2131230855;

  /**
   * Uses the window's decor view as the root, so lookups span the whole window. The content view
   * must already be set, because every lookup below is a required one.
   */
  public NewInvoiceActivity_ViewBinding(NewInvoiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewInvoiceActivity_ViewBinding(final NewInvoiceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step. The quoted text is only used
    // to describe the field in the error raised when the id is absent or the view has another
    // type.
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'textOrderId'", TextView.class);
    target.textNeedpayPrice = Utils.findRequiredViewAsType(source, R.id.text_needpay_price, "field 'textNeedpayPrice'", TextView.class);
    // The lookup and the cast are split for clickable views because the uncast View is also stored
    // in a field and given the listener below.
    view = Utils.findRequiredView(source, R.id.text_invoice_personal, "field 'textInvoicePersonal' and method 'onViewClicked'");
    target.textInvoicePersonal = Utils.castView(view, R.id.text_invoice_personal, "field 'textInvoicePersonal'", CheckBox.class);
    view2131232562 = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the previous one
    // has been handled. All twelve listeners call the same onViewClicked, so that method must tell
    // the sources apart from the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_invoice_company, "field 'textInvoiceCompany' and method 'onViewClicked'");
    target.textInvoiceCompany = Utils.castView(view, R.id.text_invoice_company, "field 'textInvoiceCompany'", CheckBox.class);
    view2131232558 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zp_pt, "field 'textZpPt' and method 'onViewClicked'");
    target.textZpPt = Utils.castView(view, R.id.text_zp_pt, "field 'textZpPt'", CheckBox.class);
    view2131232688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_zp_zy, "field 'textZpZy' and method 'onViewClicked'");
    target.textZpZy = Utils.castView(view, R.id.text_zp_zy, "field 'textZpZy'", CheckBox.class);
    view2131232689 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound without a listener are only found and cast, and no view-numbered field is kept
    // for them.
    target.layoutCompanyType = Utils.findRequiredViewAsType(source, R.id.layout_company_type, "field 'layoutCompanyType'", LinearLayout.class);
    target.layoutPersonal = Utils.findRequiredViewAsType(source, R.id.layout_personal, "field 'layoutPersonal'", LinearLayout.class);
    target.editDwmc = Utils.findRequiredViewAsType(source, R.id.edit_dwmc, "field 'editDwmc'", XEditText.class);
    target.editNsrsbh = Utils.findRequiredViewAsType(source, R.id.edit_nsrsbh, "field 'editNsrsbh'", XEditText.class);
    target.editZcdz = Utils.findRequiredViewAsType(source, R.id.edit_zcdz, "field 'editZcdz'", XEditText.class);
    target.editZcdh = Utils.findRequiredViewAsType(source, R.id.edit_zcdh, "field 'editZcdh'", XEditText.class);
    target.editKhyh = Utils.findRequiredViewAsType(source, R.id.edit_khyh, "field 'editKhyh'", XEditText.class);
    target.editYhzh = Utils.findRequiredViewAsType(source, R.id.edit_yhzh, "field 'editYhzh'", XEditText.class);
    target.layoutInvoiceContent = Utils.findRequiredViewAsType(source, R.id.layout_invoice_content, "field 'layoutInvoiceContent'", LinearLayout.class);
    // For CheckBox sources, Android toggles the checked state before the click listener runs.
    // onViewClicked therefore already sees the new state, for example isChecked() true on the
    // first tap of an unchecked box.
    view = Utils.findRequiredView(source, R.id.checkbox_mx, "field 'checkboxMx' and method 'onViewClicked'");
    target.checkboxMx = Utils.castView(view, R.id.checkbox_mx, "field 'checkboxMx'", CheckBox.class);
    view2131230966 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_fw, "field 'checkboxFw' and method 'onViewClicked'");
    target.checkboxFw = Utils.castView(view, R.id.checkbox_fw, "field 'checkboxFw'", CheckBox.class);
    view2131230956 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_jiaju, "field 'checkboxJiaju' and method 'onViewClicked'");
    target.checkboxJiaju = Utils.castView(view, R.id.checkbox_jiaju, "field 'checkboxJiaju'", CheckBox.class);
    view2131230961 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_riyong, "field 'checkboxRiyong' and method 'onViewClicked'");
    target.checkboxRiyong = Utils.castView(view, R.id.checkbox_riyong, "field 'checkboxRiyong'", CheckBox.class);
    view2131230971 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_zhuanghuang, "field 'checkboxZhuanghuang' and method 'onViewClicked'");
    target.checkboxZhuanghuang = Utils.castView(view, R.id.checkbox_zhuanghuang, "field 'checkboxZhuanghuang'", CheckBox.class);
    view2131230976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_dengju, "field 'checkboxDengju' and method 'onViewClicked'");
    target.checkboxDengju = Utils.castView(view, R.id.checkbox_dengju, "field 'checkboxDengju'", CheckBox.class);
    view2131230952 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Save and cancel are cast to RoundTextView, so the layout must declare exactly that type (or
    // a subclass) for these ids.
    view = Utils.findRequiredView(source, R.id.btn_invoice_save, "field 'btnInvoiceSave' and method 'onViewClicked'");
    target.btnInvoiceSave = Utils.castView(view, R.id.btn_invoice_save, "field 'btnInvoiceSave'", RoundTextView.class);
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_invoice_cancle, "field 'btnInvoiceCancle' and method 'onViewClicked'");
    target.btnInvoiceCancle = Utils.castView(view, R.id.btn_invoice_cancle, "field 'btnInvoiceCancle'", RoundTextView.class);
    view2131230855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemBuyProduct = Utils.findRequiredViewAsType(source, R.id.item_buy_product, "field 'itemBuyProduct'", LinearLayout.class);
    target.layoutInvoiceLayout = Utils.findRequiredViewAsType(source, R.id.layout_invoice_layout, "field 'layoutInvoiceLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewInvoiceActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOrderId = null;
    target.textNeedpayPrice = null;
    target.textInvoicePersonal = null;
    target.textInvoiceCompany = null;
    target.textZpPt = null;
    target.textZpZy = null;
    target.layoutCompanyType = null;
    target.layoutPersonal = null;
    target.editDwmc = null;
    target.editNsrsbh = null;
    target.editZcdz = null;
    target.editZcdh = null;
    target.editKhyh = null;
    target.editYhzh = null;
    target.layoutInvoiceContent = null;
    target.checkboxMx = null;
    target.checkboxFw = null;
    target.checkboxJiaju = null;
    target.checkboxRiyong = null;
    target.checkboxZhuanghuang = null;
    target.checkboxDengju = null;
    target.btnInvoiceSave = null;
    target.btnInvoiceCancle = null;
    target.itemBuyProduct = null;
    target.layoutInvoiceLayout = null;

    // Each anonymous listener captures the final target parameter. Removing it stops the views
    // from holding the activity after unbind.
    view2131232562.setOnClickListener(null);
    view2131232562 = null;
    view2131232558.setOnClickListener(null);
    view2131232558 = null;
    view2131232688.setOnClickListener(null);
    view2131232688 = null;
    view2131232689.setOnClickListener(null);
    view2131232689 = null;
    view2131230966.setOnClickListener(null);
    view2131230966 = null;
    view2131230956.setOnClickListener(null);
    view2131230956 = null;
    view2131230961.setOnClickListener(null);
    view2131230961 = null;
    view2131230971.setOnClickListener(null);
    view2131230971 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
    view2131230952.setOnClickListener(null);
    view2131230952 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131230855.setOnClickListener(null);
    view2131230855 = null;
  }
}
