/*
 * Binds the fragment's title, recycler and confirm button from the inflated view and routes
 * confirm clicks to onViewClicked. unbind nulls those fields and detaches the click listener.
 */
package com.fenberen.ui.fragment.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;

public class ProductParameterFragment_ViewBinding implements Unbinder {
  private ProductParameterFragment target;

  private View btnConfirmView;

  @UiThread
  public ProductParameterFragment_ViewBinding(final ProductParameterFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the layout or the view has
    // the wrong type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.recyclerParameter = Utils.findRequiredViewAsType(source, R.id.recycler_parameter, "field 'recyclerParameter'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // Kept so that unbind can still remove the listener after the target's button field has been
    // nulled.
    btnConfirmView = view;
    // The debouncing listener ignores clicks that arrive too close together, so one tap dismisses
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductParameterFragment target = this.target;
    // A null target means unbind already ran, so a second call fails instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.recyclerParameter = null;
    target.btnConfirm = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
