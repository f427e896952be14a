/*
 * Wires PromotionActivity's views and clicks. The constructor finds the WebView and both
 * RoundTextView buttons under the given root view and stores them in the activity's fields. It
 * then routes each button's clicks to onViewClicked through a debouncing listener. unbind reverses
 * this by nulling the activity's fields and removing both listeners, and it may run only once.
 */
package com.fenberen.ui.activity.other;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

public class PromotionActivity_ViewBinding implements Unbinder {
  private PromotionActivity target;

  private View view2131230811;

  private View view2131230894;

  public PromotionActivity_ViewBinding(PromotionActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public PromotionActivity_ViewBinding(final PromotionActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", RoundTextView.class);
    // The button is kept here only so unbind can detach its listener later.
    view2131230811 = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", RoundTextView.class);
    view2131230894 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PromotionActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.btnAddCart = null;
    target.btnToPay = null;

    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
  }
}
