/*
 * Binds ClassifyFragment's menu list, empty-state image, text and container, and sub-category grid
 * from the inflated layout, and clears all five fields in unbind. No click listeners are attached,
 * so unbinding only has to null the fields.
 */
package com.fenberen.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
  private ClassifyFragment target;

  public ClassifyFragment_ViewBinding(ClassifyFragment target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field when the id is missing or the view
    // there has a different type.
    target.recyclerMenuCategory = Utils.findRequiredViewAsType(source, R.id.recycler_menu_category, "field 'recyclerMenuCategory'", RecyclerView.class);
    target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.image_empty_item, "field 'imageEmptyItem'", ImageView.class);
    target.textEmptyItem = Utils.findRequiredViewAsType(source, R.id.text_empty_item, "field 'textEmptyItem'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.recyclerCategoryItem = Utils.findRequiredViewAsType(source, R.id.recycler_category_item, "field 'recyclerCategoryItem'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassifyFragment target = this.target;
    // Throws on a second unbind. target is cleared right after this check, so any later call hits
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerMenuCategory = null;
    target.imageEmptyItem = null;
    target.textEmptyItem = null;
    target.layoutEmpty = null;
    target.recyclerCategoryItem = null;
  }
}
