/*
 * Finds the city recycler in AddressCity2Activity's window and stores it in the activity's field,
 * then clears it on unbind. The lookup throws if the layout lacks that id, and a second unbind
 * throws because target is already null.
 */
package com.fenberen.ui.activity.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddressCity2Activity_ViewBinding implements Unbinder {
  private AddressCity2Activity target;

  public AddressCity2Activity_ViewBinding(AddressCity2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressCity2Activity_ViewBinding(AddressCity2Activity target, View source) {
    this.target = target;

    target.recyclerAddressCity = Utils.findRequiredViewAsType(source, R.id.recycler_address_city, "field 'recyclerAddressCity'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressCity2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressCity = null;
  }
}
