/*
 * Connects ChangePwdActivity to its layout. The three password inputs and the confirm button are
 * found under the source view and written to the activity's fields. The button gets a debounced
 * click listener that calls the activity's no-argument onViewClicked. unbind() may run once; it
 * nulls the four fields and then removes the listener.
 */
package com.fenberen.ui.activity.personal;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.xw.repo.XEditText;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Kept so unbind() can detach the listener after the activity's button field has been nulled.
   */
  private View btnConfirmChangeView;

  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    target.textOldPsw = Utils.findRequiredViewAsType(source, R.id.text_old_psw, "field 'textOldPsw'", XEditText.class);
    target.textNewPsw = Utils.findRequiredViewAsType(source, R.id.text_new_psw, "field 'textNewPsw'", XEditText.class);
    target.textConfirmPsw = Utils.findRequiredViewAsType(source, R.id.text_confirm_psw, "field 'textConfirmPsw'", XEditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm_change, "field 'btnConfirmChange' and method 'onViewClicked'");
    target.btnConfirmChange = Utils.castView(view, R.id.btn_confirm_change, "field 'btnConfirmChange'", Button.class);
    btnConfirmChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the activity's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  /**
   * Clears the target first, so a second call throws IllegalStateException instead of running
   * again.
   */
  @Override
  public void unbind() {
    ChangePwdActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOldPsw = null;
    target.textNewPsw = null;
    target.textConfirmPsw = null;
    target.btnConfirmChange = null;

    btnConfirmChangeView.setOnClickListener(null);
    btnConfirmChangeView = null;
  }
}
