/*
 * Binds the activity's tab bar and pager fields by looking up their view ids and checking each
 * view's type, and clears both fields again on unbind.
 */
package com.fenberen.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.fenberen.R;

public class SalesReturnActivity_ViewBinding implements Unbinder {
  private SalesReturnActivity target;

  public SalesReturnActivity_ViewBinding(SalesReturnActivity target) {
    // With no source view given, lookups run against the window's decor view, which covers the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SalesReturnActivity_ViewBinding(SalesReturnActivity target, View source) {
    this.target = target;

    target.commonTabReturn = Utils.findRequiredViewAsType(source, R.id.common_tab_return, "field 'commonTabReturn'", CommonTabLayout.class);
    target.viewpagerReturn = Utils.findRequiredViewAsType(source, R.id.viewpager_return, "field 'viewpagerReturn'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    SalesReturnActivity target = this.target;
    // A second unbind fails, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonTabReturn = null;
    target.viewpagerReturn = null;
  }
}
