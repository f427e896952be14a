/*
 * Connects CollectGroupFragment's view fields to views found by id under a given root, and sends
 * clicks on the select-all box and the delete button to its onViewClicked. The constructor does
 * every lookup at once and throws if a required view is missing or has the wrong type. unbind
 * clears those fields and both click listeners, and may run only once.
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

public class CollectGroupFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that the bindings are cleared.
   */
  private CollectGroupFragment target;

  /**
   * The two clickable views are kept so unbind can remove their listeners.
   */
  private View checkboxAllCheckedView;
  private View btnDeleteView;

  public CollectGroupFragment_ViewBinding(final CollectGroupFragment target, View source) {
    this.target = target;

    // The text argument names the field in the exception thrown when the view is missing.
    target.recyclerCollectSpace = Utils.findRequiredViewAsType(source, R.id.recycler_collect_space, "field 'recyclerCollectSpace'", EasyRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedView = view;
    // The debouncing listener ignores a click that comes before the previous click has been
    // handled, so a quick double tap toggles the select-all box only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.layoutCollectBottom = Utils.findRequiredViewAsType(source, R.id.layout_collect_bottom, "field 'layoutCollectBottom'", LinearLayout.class);
    target.recyclerCollectEmpty = Utils.findRequiredViewAsType(source, R.id.recycler_collect_empty, "field 'recyclerCollectEmpty'", RecyclerView.class);
    target.layoutCollectEmpty = Utils.findRequiredViewAsType(source, R.id.layout_collect_empty, "field 'layoutCollectEmpty'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    // The field is read and nulled first, so a second call finds null and throws.
    CollectGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerCollectSpace = null;
    target.checkboxAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutCollectBottom = null;
    target.recyclerCollectEmpty = null;
    target.layoutCollectEmpty = null;

    // Removing the listeners stops the views from keeping a reference to the fragment.
    checkboxAllCheckedView.setOnClickListener(null);
    checkboxAllCheckedView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
