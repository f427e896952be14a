/*
 * Connects CollectSpaceFragment to its layout: it finds each required view by id, casts it to the
 * field's type and assigns it. It also routes clicks on the select-all box and the delete button
 * to onViewClicked. unbind reverses this, clearing the fields and both click listeners, and can
 * run only once per binding.
 */
package com.fenberen.ui.fragment.collect;

import android.support.annotation.CallSuper;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class CollectSpaceFragment_ViewBinding implements Unbinder {
  private CollectSpaceFragment target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View checkboxAllChecked;
  private View btnDelete;

  public CollectSpaceFragment_ViewBinding(final CollectSpaceFragment target, View source) {
    this.target = target;

    target.recyclerCollectSpace = Utils.findRequiredViewAsType(source, R.id.recycler_collect_space, "field 'recyclerCollectSpace'", EasyRecyclerView.class);
    View view;
    // findRequiredView fails with the quoted field and method names when the id is absent from the
    // layout, so a missing view shows up at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllChecked = view;
    // DebouncingOnClickListener drops rapid repeat clicks; both views share onViewClicked, which
    // tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
    btnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCollectBottom = Utils.findRequiredViewAsType(source, R.id.layout_collect_bottom, "field 'layoutCollectBottom'", LinearLayout.class);
    target.recyclerCollectEmpty = Utils.findRequiredViewAsType(source, R.id.recycler_collect_empty, "field 'recyclerCollectEmpty'", RecyclerView.class);
    target.layoutCollectEmpty = Utils.findRequiredViewAsType(source, R.id.layout_collect_empty, "field 'layoutCollectEmpty'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectSpaceFragment target = this.target;
    // A second unbind is rejected, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCollectSpace = null;
    target.checkboxAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutCollectBottom = null;
    target.recyclerCollectEmpty = null;
    target.layoutCollectEmpty = null;

    // The listeners are removed so the views no longer call back into the fragment after
    // unbinding.
    checkboxAllChecked.setOnClickListener(null);
    checkboxAllChecked = null;
    btnDelete.setOnClickListener(null);
    btnDelete = null;
  }
}
