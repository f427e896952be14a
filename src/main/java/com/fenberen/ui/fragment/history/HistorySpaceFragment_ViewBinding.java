/*
 * Assigns the six views of a history-space layout to the fragment's fields by id and type, and
 * nulls them again in unbind. Unlike the product binding, it attaches no click listeners, so
 * unbind only has fields to clear.
 */
package com.fenberen.ui.fragment.history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HistorySpaceFragment_ViewBinding implements Unbinder {
  private HistorySpaceFragment target;

  public HistorySpaceFragment_ViewBinding(HistorySpaceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the source or its view has a different type, so
    // the layout must contain all six views.
    target.recyclerHistorySpace = Utils.findRequiredViewAsType(source, R.id.recycler_history_space, "field 'recyclerHistorySpace'", EasyRecyclerView.class);
    target.checkboxAllChecked = Utils.findRequiredViewAsType(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    target.itemAllChecked = Utils.findRequiredViewAsType(source, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
    target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", RoundTextView.class);
    target.layoutHistoryBottom = Utils.findRequiredViewAsType(source, R.id.layout_history_bottom, "field 'layoutHistoryBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistorySpaceFragment target = this.target;
    // Calling unbind a second time throws, because the first call set target to null to mark the
    // bindings as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHistorySpace = null;
    target.checkboxAllChecked = null;
    target.itemAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutHistoryBottom = null;
  }
}
