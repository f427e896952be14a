/*
 * Assigns the views of a history-product layout to the fragment's fields and sets up click
 * handling, then undoes both in unbind. The constructor looks up each required view by id in the
 * source view and casts it to the field's type. For the all-checked checkbox and the delete button
 * it also keeps the view and installs a debouncing click listener that forwards the click to the
 * fragment's onViewClicked. unbind is meant to run once after the constructor: it nulls the fields
 * and removes both listeners.
 */
package com.fenberen.ui.fragment.history;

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

public class HistoryProductFragment_ViewBinding implements Unbinder {
  private HistoryProductFragment target;

  /**
   * Kept so that unbind can still detach the click listener after the fragment's own field has
   * been nulled.
   */
  private View checkboxAllCheckedView;

  private View btnDeleteView;

  public HistoryProductFragment_ViewBinding(HistoryProductFragment target, View source) {
    this.target = target;

    target.recyclerHistoryProduct = Utils.findRequiredViewAsType(source, R.id.recycler_history_product, "field 'recyclerHistoryProduct'", EasyRecyclerView.class);
    View view;
    // The description names both the field and the method, so an error about a missing view shows
    // what depends on it.
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedView = view;
    // The debouncing listener filters quick repeat taps, so not every one of them reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.itemAllChecked = Utils.findRequiredViewAsType(source, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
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
    target.layoutHistoryBottom = Utils.findRequiredViewAsType(source, R.id.layout_history_bottom, "field 'layoutHistoryBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    HistoryProductFragment target = this.target;
    // A second unbind call throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHistoryProduct = null;
    target.checkboxAllChecked = null;
    target.itemAllChecked = null;
    target.textTotalNum = null;
    target.btnDelete = null;
    target.layoutHistoryBottom = null;

    // Listeners are removed through the stored views because the target's fields were already
    // nulled above.
    checkboxAllCheckedView.setOnClickListener(null);
    checkboxAllCheckedView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
