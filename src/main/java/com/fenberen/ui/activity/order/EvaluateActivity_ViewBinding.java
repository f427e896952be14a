/*
 * Binds EvaluateActivity's tab layout and view pager fields from its view hierarchy as a
 * ButterKnife Unbinder, and clears them again on unbind.
 */
package com.fenberen.ui.activity.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.fenberen.R;

public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Both lookups fail with the quoted field description when an id is missing or its view is of
   * another type.
   */
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    target.layoutOrderTab = Utils.findRequiredViewAsType(source, R.id.layout_order_tab, "field 'layoutOrderTab'", CommonTabLayout.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    EvaluateActivity target = this.target;
    // A second unbind throws, because the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutOrderTab = null;
    target.viewpagerOrder = null;
  }
}
