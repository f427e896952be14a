/*
 * Finds the collect screen's tab layout and pager in a view tree, assigns them to the activity's
 * fields, and clears them again on unbind, which may run only once.
 */
package com.fenberen.ui.activity.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.fenberen.R;

public class CollectActivity_ViewBinding implements Unbinder {
  private CollectActivity target;

  public CollectActivity_ViewBinding(CollectActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CollectActivity_ViewBinding(CollectActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CommonTabLayout; the string names the field
    // in that message.
    target.tabLayoutCollect = Utils.findRequiredViewAsType(source, R.id.tab_layout_collect, "field 'tabLayoutCollect'", CommonTabLayout.class);
    target.viewpagerCollect = Utils.findRequiredViewAsType(source, R.id.viewpager_collect, "field 'viewpagerCollect'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    CollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutCollect = null;
    target.viewpagerCollect = null;
  }
}
