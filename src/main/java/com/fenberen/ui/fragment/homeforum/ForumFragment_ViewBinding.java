/*
 * Connects ForumFragment to its layout. The constructor finds the recycler, the filter bar and
 * three filter buttons by id in the source view, stores them in the fragment's fields and sends
 * clicks on the three buttons to onViewClicked. unbind reverses this, nulling the fields and
 * detaching the listeners.
 */
package com.fenberen.ui.fragment.homeforum;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;
import com.fenberen.ui.widget.product.SortFilterButton;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class ForumFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target means the bindings are already gone.
   */
  private ForumFragment target;

  /**
   * Each button view is kept so that unbind can remove its click listener.
   */
  private View view2131230870;

  private View view2131230854;

  private View view2131230852;

  /**
   * Each lookup fails with the quoted field description if the id is missing or the view has
   * another type. The debouncing listeners drop a click that arrives right after another one.
   */
  @UiThread
  public ForumFragment_ViewBinding(final ForumFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerHome = Utils.findRequiredViewAsType(source, R.id.recycler_home, "field 'recyclerHome'", EasyRecyclerView.class);
    target.layoutFilter = Utils.findRequiredViewAsType(source, R.id.layout_filter, "field 'layoutFilter'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_hotsale_filter, "field 'btnHotsaleFilter' and method 'onViewClicked'");
    target.btnHotsaleFilter = Utils.castView(view, R.id.btn_hotsale_filter, "field 'btnHotsaleFilter'", TextView.class);
    view2131230854 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_price_filter, "field 'btnPriceFilter' and method 'onViewClicked'");
    target.btnPriceFilter = Utils.castView(view, R.id.btn_price_filter, "field 'btnPriceFilter'", SortFilterButton.class);
    view2131230870 = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled first, so a second call throws
    // instead of touching the views twice.
    ForumFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerHome = null;
    target.layoutFilter = null;
    target.btnHotsaleFilter = null;
    target.btnPriceFilter = null;
    target.btnGroupFilter = null;

    // Removing the listeners stops the views from calling back into the fragment.
    view2131230854.setOnClickListener(null);
    view2131230854 = null;
    view2131230870.setOnClickListener(null);
    view2131230870 = null;
    view2131230852.setOnClickListener(null);
    view2131230852 = null;
  }
}
