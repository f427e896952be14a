/*
 * Connects the activity's view fields and click handlers to the inflated layout, and releases them
 * again. The constructor finds each view by id, casts it to its field's type, and routes clicks on
 * btn_filter and layout_search to onViewClicked. unbind sets those fields to null and removes the
 * two listeners. It must be constructed after the content view is set, because the lookups search
 * the window's decor view.
 */
package com.fenberen.ui.activity.building;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.viewpager.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.fenberen.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class BuildingListActivity_ViewBinding implements Unbinder {
  private BuildingListActivity target;

  /**
   * These are kept so that unbind can remove the click listeners set on them.
   */
  private View btnFilterView;
  private View layoutSearchView;

  public BuildingListActivity_ViewBinding(BuildingListActivity target) {
    // Searches from the window's decor view, so an id is found anywhere in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  public BuildingListActivity_ViewBinding(final BuildingListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // string names the field in that error.
    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'recyclerProductList'", EasyRecyclerView.class);
    target.btnToHistory = Utils.findRequiredViewAsType(source, R.id.btn_to_history, "field 'btnToHistory'", ImageView.class);
    target.btnToTop = Utils.findRequiredViewAsType(source, R.id.btn_to_top, "field 'btnToTop'", ImageView.class);
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    target.toolbarComm = Utils.findRequiredViewAsType(source, R.id.toolbar_comm, "field 'toolbarComm'", Toolbar.class);
    target.layoutTab = Utils.findRequiredViewAsType(source, R.id.layout_tab, "field 'layoutTab'", LinearLayout.class);
    target.drawerContent = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawerContent'", RelativeLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.slidingTabBuilding = Utils.findRequiredViewAsType(source, R.id.sliding_tab_building, "field 'slidingTabBuilding'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp, "field 'viewPager'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.btn_filter, "method 'onViewClicked'");
    btnFilterView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This view shares onViewClicked with btn_filter, and the activity tells the two apart by view
    // id.
    view = Utils.findRequiredView(source, R.id.layout_search, "method 'onViewClicked'");
    layoutSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BuildingListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerProductList = null;
    target.btnToHistory = null;
    target.btnToTop = null;
    target.textTitle = null;
    target.toolbarComm = null;
    target.layoutTab = null;
    target.drawerContent = null;
    target.drawerLayout = null;
    target.slidingTabBuilding = null;
    target.viewPager = null;

    // Removing the listeners drops their references to the activity.
    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    layoutSearchView.setOnClickListener(null);
    layoutSearchView = null;
  }
}
