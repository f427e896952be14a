/*
 * Connects StoreDetailActivity to its layout. The constructor looks up each view by ID and stores
 * it in the activity's field, and for the share and navigation buttons it also installs click
 * listeners that forward to onViewClicked. The one-argument constructor searches the window's
 * decor view. unbind reverses this by clearing the fields and listeners, and it may be called only
 * once.
 */
package com.fenberen.ui.activity.store;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

public class StoreDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private StoreDetailActivity target;

  /**
   * The button views are kept so unbind can still remove their click listeners after the
   * activity's fields are nulled.
   */
  private View btnShareStoreView;
  private View btnToNavigationView;

  public StoreDetailActivity_ViewBinding(StoreDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoreDetailActivity_ViewBinding(final StoreDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.textWarehouseName = Utils.findRequiredViewAsType(source, R.id.text_warehouse_name, "field 'textWarehouseName'", TextView.class);
    target.textWarehouseAddress = Utils.findRequiredViewAsType(source, R.id.text_warehouse_address, "field 'textWarehouseAddress'", TextView.class);
    // This view serves both as a field and as a click target, so it is looked up once and then
    // cast.
    view = Utils.findRequiredView(source, R.id.btn_share_store, "field 'btnShareStore' and method 'onViewClicked'");
    target.btnShareStore = Utils.castView(view, R.id.btn_share_store, "field 'btnShareStore'", RoundTextView.class);
    btnShareStoreView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // cannot start two permission requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_navigation, "field 'btnToNavigation' and method 'onViewClicked'");
    target.btnToNavigation = Utils.castView(view, R.id.btn_to_navigation, "field 'btnToNavigation'", RoundTextView.class);
    btnToNavigationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shopView = Utils.findRequiredViewAsType(source, R.id.image_shop, "field 'shopView'", ImageView.class);
    target.text_officetime = Utils.findRequiredViewAsType(source, R.id.text_officetime, "field 'text_officetime'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreDetailActivity target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textWarehouseName = null;
    target.textWarehouseAddress = null;
    target.btnShareStore = null;
    target.btnToNavigation = null;
    target.shopView = null;
    target.text_officetime = null;

    btnShareStoreView.setOnClickListener(null);
    btnShareStoreView = null;
    btnToNavigationView.setOnClickListener(null);
    btnToNavigationView = null;
  }
}
