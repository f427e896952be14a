/*
 * Binds the fragment's order list from the inflated view and nulls it again on unbind.
 */
package com.fenberen.ui.fragment.returns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ApplyReturnFragment_ViewBinding implements Unbinder {
  private ApplyReturnFragment target;

  @UiThread
  public ApplyReturnFragment_ViewBinding(ApplyReturnFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not an
    // EasyRecyclerView.
    target.recyclerApplyReturn = Utils.findRequiredViewAsType(source, R.id.recycler_apply_return, "field 'recyclerApplyReturn'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReturnFragment target = this.target;
    // A cleared target means unbind already ran, so repeating it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerApplyReturn = null;
  }
}
