/*
 * Connects WXPayEntryActivity's annotated fields to the views in its layout and routes clicks on
 * the four buttons to onViewClicked. The constructor looks up each view by id, failing if a view
 * is missing or of the wrong type. It keeps the clickable views so that unbind can detach their
 * listeners. unbind empties the activity's fields and may run only once.
 */
package com.fenberen.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the bindings as already released.
   */
  private WXPayEntryActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity field holds the same view cast
   * to RoundTextView.
   */
  private View textAllOrderView;
  private View textOrderDetailView;
  private View textToProductView;
  private View textVipView;

  public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target) {
    // Searches from the window's decor view, so setContentView must already have run for the ids
    // to be found.
    this(target, target.getWindow().getDecorView());
  }

  public WXPayEntryActivity_ViewBinding(final WXPayEntryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another class; the
    // description string names the field in that error.
    target.imagePayResult = Utils.findRequiredViewAsType(source, R.id.image_pay_result, "field 'imagePayResult'", ImageView.class);
    target.textPayType = Utils.findRequiredViewAsType(source, R.id.text_pay_type, "field 'textPayType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_all_order, "field 'textAllOrder' and method 'onViewClicked'");
    target.textAllOrder = Utils.castView(view, R.id.text_all_order, "field 'textAllOrder'", RoundTextView.class);
    textAllOrderView = view;
    // The debouncing listener drops rapid repeat clicks and forwards the rest to onViewClicked,
    // which tells the buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_order_detail, "field 'textOrderDetail' and method 'onViewClicked'");
    target.textOrderDetail = Utils.castView(view, R.id.text_order_detail, "field 'textOrderDetail'", RoundTextView.class);
    textOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutPay = Utils.findRequiredViewAsType(source, R.id.layout_pay, "field 'layoutPay'", LinearLayout.class);
    target.imageRechargeResult = Utils.findRequiredViewAsType(source, R.id.image_recharge_result, "field 'imageRechargeResult'", ImageView.class);
    target.textRechargeType = Utils.findRequiredViewAsType(source, R.id.text_recharge_type, "field 'textRechargeType'", TextView.class);
    target.textDealy = Utils.findRequiredViewAsType(source, R.id.text_dealy, "field 'textDealy'", TextView.class);
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_order_id, "field 'textOrderId'", TextView.class);
    target.textOrderNeedpay = Utils.findRequiredViewAsType(source, R.id.text_order_needpay, "field 'textOrderNeedpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_to_product, "field 'textToProduct' and method 'onViewClicked'");
    target.textToProduct = Utils.castView(view, R.id.text_to_product, "field 'textToProduct'", RoundTextView.class);
    textToProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_vip, "field 'textVip' and method 'onViewClicked'");
    target.textVip = Utils.castView(view, R.id.text_vip, "field 'textVip'", RoundTextView.class);
    textVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutRecharge = Utils.findRequiredViewAsType(source, R.id.layout_recharge, "field 'layoutRecharge'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    WXPayEntryActivity target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imagePayResult = null;
    target.textPayType = null;
    target.textAllOrder = null;
    target.textOrderDetail = null;
    target.layoutPay = null;
    target.imageRechargeResult = null;
    target.textRechargeType = null;
    target.textDealy = null;
    target.textOrderId = null;
    target.textOrderNeedpay = null;
    target.textToProduct = null;
    target.textVip = null;
    target.layoutRecharge = null;

    // Listeners are removed from the kept views, because each one captures the activity and would
    // otherwise keep a reference to it.
    textAllOrderView.setOnClickListener(null);
    textAllOrderView = null;
    textOrderDetailView.setOnClickListener(null);
    textOrderDetailView = null;
    textToProductView.setOnClickListener(null);
    textToProductView = null;
    textVipView.setOnClickListener(null);
    textVipView = null;
  }
}
