/*
 * Connects CollectFragment's tab strip and pager fields to the views with matching ids under a
 * source view, and clears them again on unbind.
 */
package com.fenberen.ui.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.fenberen.R;

public class CollectFragment_ViewBinding implements Unbinder {
  private CollectFragment target;

  public CollectFragment_ViewBinding(CollectFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type.
    target.tabLayoutCollect = Utils.findRequiredViewAsType(source, R.id.tab_layout_collect, "field 'tabLayoutCollect'", CommonTabLayout.class);
    target.viewpagerCollect = Utils.findRequiredViewAsType(source, R.id.viewpager_collect, "field 'viewpagerCollect'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CollectFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutCollect = null;
    target.viewpagerCollect = null;
  }
}
