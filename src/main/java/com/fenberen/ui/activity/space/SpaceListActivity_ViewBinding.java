/*
 * Binds SpaceListActivity's toolbar, tab strip, tag row, list, layouts and two buttons to views
 * found by id under a root view. The back-to-top button and the filter button are wired through
 * debounced listeners to the activity's shared onViewClicked, which tells them apart by view id.
 * unbind runs once, clearing the activity's view fields and the two listeners.
 */
package com.fenberen.ui.activity.space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.fenberen.R;
import com.fenberen.ui.widget.flow.FlowTagLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SpaceListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second call is detected and rejected.
   */
  private SpaceListActivity target;

  /**
   * The two clickable views are held so unbind can remove their listeners after the activity's
   * fields are cleared.
   */
  private View btnToTopView;
  private View btnFilterView;

  @UiThread
  public SpaceListActivity_ViewBinding(SpaceListActivity target) {
    // Lookups start at the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceListActivity_ViewBinding(final SpaceListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is not of the named type, so a
    // mismatched layout fails at bind time.
    target.btnToHistory = Utils.findRequiredViewAsType(source, R.id.btn_to_history, "field 'btnToHistory'", ImageView.class);
    // Found as a plain View first so the same object can get both the typed field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.btn_to_top, "field 'btnToTop' and method 'onViewClicked'");
    target.btnToTop = Utils.castView(view, R.id.btn_to_top, "field 'btnToTop'", ImageView.class);
    btnToTopView = view;
    // Debounced listeners suppress rapid repeat clicks; both buttons route to onViewClicked, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarComm = Utils.findRequiredViewAsType(source, R.id.toolbar_comm, "field 'toolbarComm'", Toolbar.class);
    target.commonTabTitle = Utils.findRequiredViewAsType(source, R.id.common_tab_title, "field 'commonTabTitle'", CommonTabLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    target.flowTagItem = Utils.findRequiredViewAsType(source, R.id.flow_tag_item, "field 'flowTagItem'", FlowTagLayout.class);
    // The id btn_filter is bound to the field layoutFilter, so a view search for the field name
    // will not find the id.
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'layoutFilter' and method 'onViewClicked'");
    target.layoutFilter = Utils.castView(view, R.id.btn_filter, "field 'layoutFilter'", LinearLayout.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound last, after the tab and tag views; the activity reads none of these until
    // ButterKnife.bind returns.
    target.recyclerSpaceList = Utils.findRequiredViewAsType(source, R.id.recycler_space_list, "field 'recyclerSpaceList'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpaceListActivity target = this.target;
    // Calling unbind twice throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared, so the activity no longer references its
    // views.
    target.btnToHistory = null;
    target.btnToTop = null;
    target.toolbarComm = null;
    target.commonTabTitle = null;
    target.layoutContent = null;
    target.layoutTab = null;
    target.flowTagItem = null;
    target.layoutFilter = null;
    target.recyclerSpaceList = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    btnToTopView.setOnClickListener(null);
    btnToTopView = null;
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
  }
}
