/*
 * Binds the detail list, star view, add-to-cart button and share layout of SpaceDetailActivity to
 * views found by id under a root view, and sends clicks on the last three to the activity's single
 * onViewClicked handler. The constructor needs the layout already in place, and unbind undoes all
 * of it exactly once.
 */
package com.fenberen.ui.activity.space;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.ui.widget.product.StarView;

public class SpaceDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which is how a second unbind is detected.
   */
  private SpaceDetailActivity target;

  /**
   * Clickable views are kept here so unbind can detach their listeners after the activity's own
   * fields are cleared.
   */
  private View starCollectView;
  private View btnAddCartView;
  private View btnToShareView;

  @UiThread
  public SpaceDetailActivity_ViewBinding(SpaceDetailActivity target) {
    // With no explicit root, lookups search the whole window from the decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpaceDetailActivity_ViewBinding(final SpaceDetailActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerSpaceDetail = Utils.findRequiredViewAsType(source, R.id.recycler_space_detail, "field 'recyclerSpaceDetail'", RecyclerView.class);
    // findRequiredView fails with an exception if the id is absent, so a layout without this view
    // breaks at bind time rather than at first use.
    view = Utils.findRequiredView(source, R.id.star_collect, "field 'starCollect' and method 'onViewClicked'");
    target.starCollect = Utils.castView(view, R.id.star_collect, "field 'starCollect'", StarView.class);
    starCollectView = view;
    // Debounced listener suppresses rapid repeat clicks; all three views share onViewClicked,
    // which receives the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", RoundTextView.class);
    btnAddCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_share, "field 'btnToShare' and method 'onViewClicked'");
    target.btnToShare = Utils.castView(view, R.id.btn_to_share, "field 'btnToShare'", LinearLayout.class);
    btnToShareView = view;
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
    SpaceDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views.
    target.recyclerSpaceDetail = null;
    target.starCollect = null;
    target.btnAddCart = null;
    target.btnToShare = null;

    // The listeners capture the activity, so they are removed as well as the view references.
    starCollectView.setOnClickListener(null);
    starCollectView = null;
    btnAddCartView.setOnClickListener(null);
    btnAddCartView = null;
    btnToShareView.setOnClickListener(null);
    btnToShareView = null;
  }
}
