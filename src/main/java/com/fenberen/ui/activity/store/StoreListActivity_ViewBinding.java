/*
 * Binds the drop-down menu of StoreListActivity to its layout ID, searching the decor view when
 * given only the activity, and clears the field in unbind, which throws if called twice.
 */
package com.fenberen.ui.activity.store;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.dropdown.DropDownMenu;
import com.fenberen.R;

public class StoreListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is detected.
   */
  private StoreListActivity target;

  public StoreListActivity_ViewBinding(StoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreListActivity_ViewBinding(StoreListActivity target, View source) {
    this.target = target;

    target.dropDownMenuStore = Utils.findRequiredViewAsType(source, R.id.drop_down_menu_store, "field 'dropDownMenuStore'", DropDownMenu.class);
  }

  @Override
  public void unbind() {
    StoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dropDownMenuStore = null;
  }
}
