/*
 * Finds the province recycler in AddressProvince2Activity's window and stores it in the activity's
 * field, then clears it on unbind. The required lookup throws if the layout lacks that id, and a
 * second unbind throws because target is already null.
 */
package com.fenberen.ui.activity.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddressProvince2Activity_ViewBinding implements Unbinder {
  private AddressProvince2Activity target;

  public AddressProvince2Activity_ViewBinding(AddressProvince2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressProvince2Activity_ViewBinding(AddressProvince2Activity target, View source) {
    this.target = target;

    target.recyclerAddressProvince = Utils.findRequiredViewAsType(source, R.id.recycler_address_province, "field 'recyclerAddressProvince'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressProvince2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressProvince = null;
  }
}
