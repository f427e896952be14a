/*
 * Binds CollectBuildFragment's views by id into its package-private fields and routes clicks on
 * the select-all box and the delete button to onViewClicked through debouncing listeners. The
 * constructor does every lookup at once and fails when a required view is missing or has another
 * type. unbind reverses this by clearing every field and both listeners, and it may run only once.
 */
package com.fenberen.ui.fragment.collect;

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

public class CollectBuildFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which lets a second unbind be detected.
   */
  private CollectBuildFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View view2114;
  private View view2115;

  public CollectBuildFragment_ViewBinding(final CollectBuildFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerCollectBuild = Utils.findRequiredViewAsType(source, R.id.recycler_collect_build, "field 'recyclerCollectBuild'", EasyRecyclerView.class);
    // The view is looked up and cast in separate steps because the same view also gets a click
    // listener; the description string is used in the failure message.
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    view2114 = view;
    // The debouncing listener ignores a click that lands before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
    view2115 = view;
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
  public void unbind() {
    CollectBuildFragment target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCollectBuild = null;
    target.checkboxAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutCollectBottom = null;
    target.recyclerCollectEmpty = null;
    target.layoutCollectEmpty = null;

    // Removing the listeners drops their references to the fragment.
    view2114.setOnClickListener(null);
    view2114 = null;
    view2115.setOnClickListener(null);
    view2115 = null;
  }
}
