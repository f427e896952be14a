/*
 * Binds the eight view fields of AddressChangeActivity: the name, phone and detail inputs, the
 * agreement checkbox, and four clickable views. Every click goes to the one onViewClicked(View)
 * method, which gets the tapped view and can tell the four apart by it. Each clickable view is
 * also kept in its own field here, so unbind can remove its listener after the activity's fields
 * are cleared. Binding must follow setContentView, because each required lookup throws on a
 * missing id.
 */
package com.fenberen.ui.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;
import com.xw.repo.XEditText;

public class AddressChangeActivity_ViewBinding implements Unbinder {
  private AddressChangeActivity target;

  /**
   * One field per view with a listener: the contact button, address name, confirm button and
   * delete text, in the order they are bound.
   */
  private View view2131230850;
  private View view2131232469;
  private View view2131230835;
  private View view2131232953;

  public AddressChangeActivity_ViewBinding(AddressChangeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressChangeActivity_ViewBinding(final AddressChangeActivity target, View source) {
    this.target = target;

    View view;
    target.textUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'textUserName'", XEditText.class);
    // The view is looked up once, so the same object serves both the typed field and the listener.
    view = Utils.findRequiredView(source, R.id.btn_get_contact, "field 'btnGetContact' and method 'onViewClicked'");
    target.btnGetContact = Utils.castView(view, R.id.btn_get_contact, "field 'btnGetContact'", TextView.class);
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textPhoneNumber = Utils.findRequiredViewAsType(source, R.id.text_phone_number, "field 'textPhoneNumber'", XEditText.class);
    // The address name is an EditText but still gets a click listener, so a tap on it reaches
    // onViewClicked like a button press.
    view = Utils.findRequiredView(source, R.id.text_address_name, "field 'textAddressName' and method 'onViewClicked'");
    target.textAddressName = Utils.castView(view, R.id.text_address_name, "field 'textAddressName'", EditText.class);
    view2131232469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textAddressDetail = Utils.findRequiredViewAsType(source, R.id.text_address_detail, "field 'textAddressDetail'", XEditText.class);
    // The name, phone, detail and checkbox fields get no listener, so unbind only sets them to
    // null.
    target.checkboxAgreement = Utils.findRequiredViewAsType(source, R.id.checkbox_agreement, "field 'checkboxAgreement'", SmoothCheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    view2131230835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view2131232953 = view;
    // Each listener passes p0, the tapped view, so onViewClicked can branch on which of the four
    // was pressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressChangeActivity target = this.target;
    // Calling unbind twice throws here, before any field is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textUserName = null;
    target.btnGetContact = null;
    target.textPhoneNumber = null;
    target.textAddressName = null;
    target.textAddressDetail = null;
    target.checkboxAgreement = null;
    target.btnConfirm = null;
    target.tvDelete = null;

    // Listeners are removed through the stored views, because the activity fields were already set
    // to null above.
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131232469.setOnClickListener(null);
    view2131232469 = null;
    view2131230835.setOnClickListener(null);
    view2131230835 = null;
    view2131232953.setOnClickListener(null);
    view2131232953 = null;
  }
}
