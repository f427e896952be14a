/*
 * Binds two views of HistoryActivity into its fields and clears them again in unbind. Binding
 * looks up each view by id under a root view and checks its type. unbind may run only once.
 */
package com.fenberen.ui.activity.personal;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.CommonTabLayout;
import com.fenberen.R;

public class HistoryActivity_ViewBinding implements Unbinder {
  private HistoryActivity target;

  public HistoryActivity_ViewBinding(HistoryActivity target) {
    // Uses the window's decor view as the search root, so lookup covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type; the
    // quoted field name goes into that error message.
    target.tabLayoutHistory = Utils.findRequiredViewAsType(source, R.id.tab_layout_history, "field 'tabLayoutHistory'", CommonTabLayout.class);
    target.viewpagerHistory = Utils.findRequiredViewAsType(source, R.id.viewpager_history, "field 'viewpagerHistory'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryActivity target = this.target;
    // A second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutHistory = null;
    target.viewpagerHistory = null;
  }
}
