/*
 * Connects HomeProductsFragment's recyclerHomeProducts field to the RecyclerView with id
 * recycler_home_products when ButterKnife.bind runs, and clears it on unbind.
 */
package com.fenberen.ui.fragment.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;

public class HomeProductsFragment_ViewBinding implements Unbinder {
  private HomeProductsFragment target;

  public HomeProductsFragment_ViewBinding(HomeProductsFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a RecyclerView.
    target.recyclerHomeProducts = Utils.findRequiredViewAsType(source, R.id.recycler_home_products, "field 'recyclerHomeProducts'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeProductsFragment target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHomeProducts = null;
  }
}
