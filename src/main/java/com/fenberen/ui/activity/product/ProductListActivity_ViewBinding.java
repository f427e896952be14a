/*
 * Binds ProductListActivity to its layout: the toolbar, the sort and filter controls, the product
 * recycler, a fragment container, the search layout, and some text and image views. The
 * constructor finds each id, stores most views in activity fields, and gives seven views
 * debouncing listeners that all pass the clicked view to target.onViewClicked. Two of those views,
 * btn_to_top and layout_grid, get a listener but no field. unbind nulls the eleven fields, removes
 * the seven listeners and releases the activity, and it throws if called again.
 */
package com.fenberen.ui.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.fenberen.ui.widget.product.SortFilterButton;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which nulls it.
   */
  private ProductListActivity target;

  /**
   * Each stored view is kept only so that unbind can detach its listener.
   */
  private View view2131230870;

  private View view2131230854;

  private View view2131230852;

  private View view2131230890;

  private View view2131231557;

  private View view2131230902;

  private View view2131231523;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // Searches the decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // The toolbarComm field is filled from the toolbar_product_detail id, so the field name and
    // the id differ; a layout without that id fails here.
    target.toolbarComm = Utils.findRequiredViewAsType(source, R.id.toolbar_product_detail, "field 'toolbarComm'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_price_filter, "field 'btnPriceFilter' and method 'onViewClicked'");
    // castView throws if the view at btn_price_filter is not a SortFilterButton, so changing its
    // type in the layout also means changing the field type.
    target.btnPriceFilter = Utils.castView(view, R.id.btn_price_filter, "field 'btnPriceFilter'", SortFilterButton.class);
    view2131230870 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_hotsale_filter, "field 'btnHotsaleFilter' and method 'onViewClicked'");
    target.btnHotsaleFilter = Utils.castView(view, R.id.btn_hotsale_filter, "field 'btnHotsaleFilter'", TextView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_group_filter, "field 'btnGroupFilter' and method 'onViewClicked'");
    target.btnGroupFilter = Utils.castView(view, R.id.btn_group_filter, "field 'btnGroupFilter'", LinearLayout.class);
    view2131230852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'recyclerProductList'", EasyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_to_history, "field 'btnToHistory' and method 'onViewClicked'");
    target.btnToHistory = Utils.castView(view, R.id.btn_to_history, "field 'btnToHistory'", ImageView.class);
    view2131230890 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_search, "field 'layoutSearch' and method 'onViewClicked'");
    target.layoutSearch = Utils.castView(view, R.id.layout_search, "field 'layoutSearch'", RelativeLayout.class);
    view2131231557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.imageGrid = Utils.findRequiredViewAsType(source, R.id.image_grid, "field 'imageGrid'", ImageView.class);
    // This view only triggers onViewClicked and has no activity field, so the stored view is the
    // only reference unbind has for detaching its listener.
    view = Utils.findRequiredView(source, R.id.btn_to_top, "method 'onViewClicked'");
    view2131230902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // layout_grid also has a click handler but no field.
    view = Utils.findRequiredView(source, R.id.layout_grid, "method 'onViewClicked'");
    view2131231523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    // A second unbind throws here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarComm = null;
    target.btnPriceFilter = null;
    target.btnHotsaleFilter = null;
    target.btnGroupFilter = null;
    target.layoutFilter = null;
    target.recyclerProductList = null;
    target.btnToHistory = null;
    target.fragmentContainer = null;
    target.layoutSearch = null;
    target.textContent = null;
    target.imageGrid = null;

    // Each anonymous listener captures the activity, so it is detached before the views are
    // released.
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
    view2131231557.setOnClickListener(null);
    view2131231557 = null;
    view2131230902.setOnClickListener(null);
    view2131230902 = null;
    view2131231523.setOnClickListener(null);
    view2131231523 = null;
  }
}
