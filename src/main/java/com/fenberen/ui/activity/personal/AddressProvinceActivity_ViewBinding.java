/*
 * Connects AddressProvinceActivity's recycler field to the view with id recycler_address_province,
 * searching the window's decor view by default, and clears the field again on unbind.
 */
package com.fenberen.ui.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class AddressProvinceActivity_ViewBinding implements Unbinder {
  private AddressProvinceActivity target;

  @UiThread
  public AddressProvinceActivity_ViewBinding(AddressProvinceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressProvinceActivity_ViewBinding(AddressProvinceActivity target, View source) {
    this.target = target;

    target.recyclerAddressProvince = Utils.findRequiredViewAsType(source, R.id.recycler_address_province, "field 'recyclerAddressProvince'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressProvinceActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddressProvince = null;
  }
}
