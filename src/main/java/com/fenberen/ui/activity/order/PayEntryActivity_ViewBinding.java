/*
 * Binds PayEntryActivity's result icon, message, both links and the similar-products list from a
 * root view, and routes clicks on the two links to its onViewClicked. The link views are kept in
 * fields so unbind can detach their listeners after clearing the activity's fields; calling unbind
 * twice throws.
 */
package com.fenberen.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

public class PayEntryActivity_ViewBinding implements Unbinder {
  private PayEntryActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View allOrderView;
  private View orderDetailView;

  public PayEntryActivity_ViewBinding(PayEntryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayEntryActivity_ViewBinding(final PayEntryActivity target, View source) {
    this.target = target;

    View view;
    target.imagePayResult = Utils.findRequiredViewAsType(source, R.id.image_pay_result, "field 'imagePayResult'", ImageView.class);
    target.textPayType = Utils.findRequiredViewAsType(source, R.id.text_pay_type, "field 'textPayType'", TextView.class);
    // The link is fetched as a plain View first so the listener is set on it regardless of the
    // field type; castView then throws if the view is not a RoundTextView.
    view = Utils.findRequiredView(source, R.id.text_all_order, "field 'textAllOrder' and method 'onViewClicked'");
    target.textAllOrder = Utils.castView(view, R.id.text_all_order, "field 'textAllOrder'", RoundTextView.class);
    allOrderView = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a double tap does not run onViewClicked and finish the payment screens twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_order_detail, "field 'textOrderDetail' and method 'onViewClicked'");
    target.textOrderDetail = Utils.castView(view, R.id.text_order_detail, "field 'textOrderDetail'", RoundTextView.class);
    orderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerSimilar = Utils.findRequiredViewAsType(source, R.id.recycler_similar, "field 'recyclerSimilar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayEntryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePayResult = null;
    target.textPayType = null;
    target.textAllOrder = null;
    target.textOrderDetail = null;
    target.recyclerSimilar = null;

    // Listeners are removed last so the views no longer hold the anonymous listeners, which
    // capture the activity.
    allOrderView.setOnClickListener(null);
    allOrderView = null;
    orderDetailView.setOnClickListener(null);
    orderDetailView = null;
  }
}
