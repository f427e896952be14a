/*
 * Finds the district recycler in the activity's window and stores it in the activity's field, then
 * clears that field on unbind. The lookup throws if the layout lacks that id, and a second unbind
 * throws because target is already null.
 */
package com.fenberen.ui.activity.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddressAreaActivity_ViewBinding implements Unbinder {
  private AddressAreaActivity target;

  public AddressAreaActivity_ViewBinding(AddressAreaActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressAreaActivity_ViewBinding(AddressAreaActivity target, View source) {
    this.target = target;

    target.recyclerAddressArea = Utils.findRequiredViewAsType(source, R.id.recycler_address_area, "field 'recyclerAddressArea'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressAreaActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressArea = null;
  }
}
