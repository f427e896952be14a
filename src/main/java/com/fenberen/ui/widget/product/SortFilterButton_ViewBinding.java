/*
 * Binds SortFilterButton's three annotated view fields by ID and clears them again on unbind.
 */
package com.fenberen.ui.widget.product;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;

public class SortFilterButton_ViewBinding implements Unbinder {
  private SortFilterButton target;

  @UiThread
  public SortFilterButton_ViewBinding(SortFilterButton target) {
    // The target itself is the root searched for the views.
    this(target, target);
  }

  @UiThread
  public SortFilterButton_ViewBinding(SortFilterButton target, View source) {
    this.target = target;

    target.textSortState = Utils.findRequiredViewAsType(source, R.id.text_sort_state, "field 'textSortState'", TextView.class);
    target.imageSortState = Utils.findRequiredViewAsType(source, R.id.image_sort_state, "field 'imageSortState'", ImageView.class);
    target.layoutPrice = Utils.findRequiredViewAsType(source, R.id.layout_price, "field 'layoutPrice'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SortFilterButton target = this.target;
    // A second unbind fails, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textSortState = null;
    target.imageSortState = null;
    target.layoutPrice = null;
  }
}
