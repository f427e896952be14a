/*
 * Connects NewProductListActivity to its layout. The constructor finds recycler_product_list and
 * stores it in the activity, and unbind clears that field and the link to the activity.
 */
package com.fenberen.ui.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class NewProductListActivity_ViewBinding implements Unbinder {
  private NewProductListActivity target;

  @UiThread
  public NewProductListActivity_ViewBinding(NewProductListActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewProductListActivity_ViewBinding(NewProductListActivity target, View source) {
    this.target = target;

    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'recyclerProductList'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewProductListActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProductList = null;
  }
}
