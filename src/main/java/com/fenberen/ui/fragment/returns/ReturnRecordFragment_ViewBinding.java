/*
 * Binds the fragment's record list from the inflated view and nulls it again on unbind.
 */
package com.fenberen.ui.fragment.returns;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ReturnRecordFragment_ViewBinding implements Unbinder {
  private ReturnRecordFragment target;

  @UiThread
  public ReturnRecordFragment_ViewBinding(ReturnRecordFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not an
    // EasyRecyclerView.
    target.recyclerReturnRecord = Utils.findRequiredViewAsType(source, R.id.recycler_return_record, "field 'recyclerReturnRecord'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReturnRecordFragment target = this.target;
    // The target is nulled on the first unbind, so a repeated call throws rather than clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerReturnRecord = null;
  }
}
