/*
 * Binds the activity's views and click handling for ButterKnife. The constructor looks up each
 * required view under the given root, casts it to the field's type and stores it in the activity.
 * Six views get a DebouncingOnClickListener that forwards to onViewClicked. unbind later clears
 * those fields and listeners, and may run only once.
 */
package com.fenberen.ui.activity.product;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.fenberen.ui.widget.product.SortFilterButton;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class HomeProductListActivity_ViewBinding implements Unbinder {
  private HomeProductListActivity target;

  /**
   * Kept only so unbind can remove their listeners; btn_to_top and layout_grid have no activity
   * field, only a click binding.
   */
  private View btnPriceFilterView;
  private View btnHotsaleFilterView;
  private View btnGroupFilterView;
  private View btnToHistoryView;
  private View btnToTopView;
  private View layoutGridView;

  public HomeProductListActivity_ViewBinding(HomeProductListActivity target) {
    // Uses the window's decor view as the search root, so the content view must be set before
    // binding, as onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  public HomeProductListActivity_ViewBinding(final HomeProductListActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method and goes into the exception thrown when
    // the view is missing or has another type.
    view = Utils.findRequiredView(source, R.id.btn_price_filter, "field 'btnPriceFilter' and method 'onViewClicked'");
    target.btnPriceFilter = Utils.castView(view, R.id.btn_price_filter, "field 'btnPriceFilter'", SortFilterButton.class);
    btnPriceFilterView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // current one, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hotsale_filter, "field 'btnHotsaleFilter' and method 'onViewClicked'");
    target.btnHotsaleFilter = Utils.castView(view, R.id.btn_hotsale_filter, "field 'btnHotsaleFilter'", TextView.class);
    btnHotsaleFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_filter, "field 'btnGroupFilter' and method 'onViewClicked'");
    target.btnGroupFilter = Utils.castView(view, R.id.btn_group_filter, "field 'btnGroupFilter'", LinearLayout.class);
    btnGroupFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    target.recyclerProductListHome = Utils.findRequiredViewAsType(source, R.id.recycler_product_list_home, "field 'recyclerProductListHome'", EasyRecyclerView.class);
    target.recycle_tabs = Utils.findRequiredViewAsType(source, R.id.recycle_tabs, "field 'recycle_tabs'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_history, "field 'btnToHistory' and method 'onViewClicked'");
    target.btnToHistory = Utils.castView(view, R.id.btn_to_history, "field 'btnToHistory'", ImageView.class);
    btnToHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    target.imageGrid = Utils.findRequiredViewAsType(source, R.id.image_grid, "field 'imageGrid'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_top, "method 'onViewClicked'");
    btnToTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_grid, "method 'onViewClicked'");
    layoutGridView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeProductListActivity target = this.target;
    // A second call throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPriceFilter = null;
    target.btnHotsaleFilter = null;
    target.btnGroupFilter = null;
    target.layoutFilter = null;
    target.recyclerProductListHome = null;
    target.recycle_tabs = null;
    target.btnToHistory = null;
    target.fragmentContainer = null;
    target.imageGrid = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    btnPriceFilterView.setOnClickListener(null);
    btnPriceFilterView = null;
    btnHotsaleFilterView.setOnClickListener(null);
    btnHotsaleFilterView = null;
    btnGroupFilterView.setOnClickListener(null);
    btnGroupFilterView = null;
    btnToHistoryView.setOnClickListener(null);
    btnToHistoryView = null;
    btnToTopView.setOnClickListener(null);
    btnToTopView = null;
    layoutGridView.setOnClickListener(null);
    layoutGridView = null;
  }
}
