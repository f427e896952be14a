/*
 * Looks up each view of the order payment screen in a root view and stores it in a package-visible
 * field of OrderPayActivity, then clears those fields again on unbind. The constructor binds every
 * field in one pass, and each lookup fails at once if its id is missing or the view is of another
 * class, so the layout and these fields must change together. Most amounts come as a LinearLayout
 * row plus the TextView inside it, so the activity can hide a whole row or only set its text; the
 * pay-method rows pair a LinearLayout with an ImageView. unbind must be called once, after binding
 * and before the activity is discarded.
 */
package com.fenberen.ui.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenberen.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity between construction and unbind; a null target marks the bindings as
   * already cleared.
   */
  private OrderPayActivity target;

  /**
   * Binds against the window's decor view, so setContentView must already have run or every
   * required lookup fails.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view may be any root that contains all ids below; the third argument of each lookup
   * only names the field in the exception thrown when the view is absent or of the wrong class.
   */
  public OrderPayActivity_ViewBinding(OrderPayActivity target, View source) {
    this.target = target;

    // The lookups run in this order, so with a broken layout the first missing id in this list is
    // the one reported and the fields after it stay unset.
    target.layoutOrderId = Utils.findRequiredViewAsType(source, R.id.layout_order_id, "field 'layoutOrderId'", LinearLayout.class);
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.tv_order_orderId, "field 'textOrderId'", TextView.class);
    target.tv_order_copy = Utils.findRequiredViewAsType(source, R.id.tv_order_copy, "field 'tv_order_copy'", TextView.class);
    target.tv_order_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_orderTime, "field 'tv_order_orderTime'", TextView.class);
    // btnPay is bound as a plain Button and no click listener is attached here, so any handler for
    // it has to be set up by the activity itself.
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    // From here on each amount is a LinearLayout row followed by its TextView value; keep each
    // pair together when adding or removing a row, and add the matching null assignments in
    // unbind.
    target.ll_productTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_productTotalPrice, "field 'll_productTotalPrice'", LinearLayout.class);
    target.text_productTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_productTotalPrice, "field 'text_productTotalPrice'", TextView.class);
    target.ll_voucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'll_voucher'", LinearLayout.class);
    target.text_voucher = Utils.findRequiredViewAsType(source, R.id.text_voucher, "field 'text_voucher'", TextView.class);
    target.ll_memberShipFee = Utils.findRequiredViewAsType(source, R.id.ll_memberShipFee, "field 'll_memberShipFee'", LinearLayout.class);
    target.text_memberShipFee = Utils.findRequiredViewAsType(source, R.id.text_memberShipFee, "field 'text_memberShipFee'", TextView.class);
    target.ll_tax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'll_tax'", LinearLayout.class);
    target.text_tax = Utils.findRequiredViewAsType(source, R.id.text_tax, "field 'text_tax'", TextView.class);
    target.ll_wuliu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'll_wuliu'", LinearLayout.class);
    target.text_wuliu = Utils.findRequiredViewAsType(source, R.id.text_wuliu, "field 'text_wuliu'", TextView.class);
    target.ll_wuliu_c = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_c, "field 'll_wuliu_c'", LinearLayout.class);
    target.text_wuliu_c = Utils.findRequiredViewAsType(source, R.id.text_wuliu_c, "field 'text_wuliu_c'", TextView.class);
    target.ll_lubanDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.ll_lubanDeliveryPrice, "field 'll_lubanDeliveryPrice'", LinearLayout.class);
    target.text_lubanDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.text_lubanDeliveryPrice, "field 'text_lubanDeliveryPrice'", TextView.class);
    target.ll_goodsInstallationFee = Utils.findRequiredViewAsType(source, R.id.ll_goodsInstallationFee, "field 'll_goodsInstallationFee'", LinearLayout.class);
    target.text_goodsInstallationFee = Utils.findRequiredViewAsType(source, R.id.text_goodsInstallationFee, "field 'text_goodsInstallationFee'", TextView.class);
    target.ll_halfPaymentPrice = Utils.findRequiredViewAsType(source, R.id.ll_halfPaymentPrice, "field 'll_halfPaymentPrice'", LinearLayout.class);
    target.text_halfPaymentPrice = Utils.findRequiredViewAsType(source, R.id.text_halfPaymentPrice, "field 'text_halfPaymentPrice'", TextView.class);
    target.ll_lastPaymentPrice = Utils.findRequiredViewAsType(source, R.id.ll_lastPaymentPrice, "field 'll_lastPaymentPrice'", LinearLayout.class);
    target.text_lastPaymentPrice = Utils.findRequiredViewAsType(source, R.id.text_lastPaymentPrice, "field 'text_lastPaymentPrice'", TextView.class);
    target.ll_needPayFullPrice = Utils.findRequiredViewAsType(source, R.id.ll_needPayFullPrice, "field 'll_needPayFullPrice'", LinearLayout.class);
    target.text_needPayFullPrice = Utils.findRequiredViewAsType(source, R.id.text_needPayFullPrice, "field 'text_needPayFullPrice'", TextView.class);
    target.ll_needPayCeilPrice = Utils.findRequiredViewAsType(source, R.id.ll_needPayCeilPrice, "field 'll_needPayCeilPrice'", LinearLayout.class);
    target.text_needPayCeilPrice = Utils.findRequiredViewAsType(source, R.id.text_needPayCeilPrice, "field 'text_needPayCeilPrice'", TextView.class);
    target.ll_needPayFloorPrice = Utils.findRequiredViewAsType(source, R.id.ll_needPayFloorPrice, "field 'll_needPayFloorPrice'", LinearLayout.class);
    target.text_needPayFloorPrice = Utils.findRequiredViewAsType(source, R.id.text_needPayFloorPrice, "field 'text_needPayFloorPrice'", TextView.class);
    target.ll_alreadyPayCeilPrice = Utils.findRequiredViewAsType(source, R.id.ll_alreadyPayCeilPrice, "field 'll_alreadyPayCeilPrice'", LinearLayout.class);
    target.text_alreadyPayCeilPrice = Utils.findRequiredViewAsType(source, R.id.text_alreadyPayCeilPrice, "field 'text_alreadyPayCeilPrice'", TextView.class);
    target.ll_alreadyFinishPrice = Utils.findRequiredViewAsType(source, R.id.ll_alreadyFinishPrice, "field 'll_alreadyFinishPrice'", LinearLayout.class);
    target.text_alreadyFinishPrice = Utils.findRequiredViewAsType(source, R.id.text_alreadyFinishPrice, "field 'text_alreadyFinishPrice'", TextView.class);
    // The row id says Payed while the text id says Pay; both must match the layout ids exactly as
    // written.
    target.ll_walletPayedPrice = Utils.findRequiredViewAsType(source, R.id.ll_walletPayedPrice, "field 'll_walletPayedPrice'", LinearLayout.class);
    target.text_walletPayPrice = Utils.findRequiredViewAsType(source, R.id.text_walletPayPrice, "field 'text_walletPayPrice'", TextView.class);
    target.ll_full_voucher = Utils.findRequiredViewAsType(source, R.id.ll_full_voucher, "field 'll_full_voucher'", LinearLayout.class);
    target.text_full_voucher = Utils.findRequiredViewAsType(source, R.id.text_full_voucher, "field 'text_full_voucher'", TextView.class);
    target.ll_full_cash = Utils.findRequiredViewAsType(source, R.id.ll_full_cash, "field 'll_full_cash'", LinearLayout.class);
    target.text_full_cash = Utils.findRequiredViewAsType(source, R.id.text_full_cash, "field 'text_full_cash'", TextView.class);
    target.ll_full_redBag = Utils.findRequiredViewAsType(source, R.id.ll_full_redBag, "field 'll_full_redBag'", LinearLayout.class);
    target.text_full_redBag = Utils.findRequiredViewAsType(source, R.id.text_full_redBag, "field 'text_full_redBag'", TextView.class);
    target.ll_wallet_deduction = Utils.findRequiredViewAsType(source, R.id.ll_wallet_deduction, "field 'll_wallet_deduction'", LinearLayout.class);
    target.text_wallet_deduction = Utils.findRequiredViewAsType(source, R.id.text_wallet_deduction, "field 'text_wallet_deduction'", TextView.class);
    // Pay-method options: each LinearLayout row is paired with an ImageView under an rb_ prefix,
    // so the layout must put an ImageView or a subclass at those ids; a RadioButton there would
    // fail the type check.
    target.ll_pay_wallet = Utils.findRequiredViewAsType(source, R.id.ll_pay_wallet, "field 'll_pay_wallet'", LinearLayout.class);
    // The wallet row also carries a balance TextView, bound between the row and its indicator
    // image.
    target.tv_wallet_balance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tv_wallet_balance'", TextView.class);
    target.rb_pay_wallet = Utils.findRequiredViewAsType(source, R.id.rb_pay_wallet, "field 'rb_pay_wallet'", ImageView.class);
    target.ll_pay_aliPay = Utils.findRequiredViewAsType(source, R.id.ll_pay_aliPay, "field 'll_pay_aliPay'", LinearLayout.class);
    target.rb_pay_aliPay = Utils.findRequiredViewAsType(source, R.id.rb_pay_aliPay, "field 'rb_pay_aliPay'", ImageView.class);
    target.ll_pay_weiChat = Utils.findRequiredViewAsType(source, R.id.ll_pay_weiChat, "field 'll_pay_weiChat'", LinearLayout.class);
    target.rb_pay_weiChat = Utils.findRequiredViewAsType(source, R.id.rb_pay_weiChat, "field 'rb_pay_weiChat'", ImageView.class);
    target.ll_pay_cp = Utils.findRequiredViewAsType(source, R.id.ll_pay_cp, "field 'll_pay_cp'", LinearLayout.class);
    target.rb_pay_cp = Utils.findRequiredViewAsType(source, R.id.rb_pay_cp, "field 'rb_pay_cp'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and clears the field first, so a second call sees null and
    // throws instead of touching the activity again.
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled so the activity keeps no reference to the old
    // view tree; a field added above without a line here would outlive the binding.
    target.layoutOrderId = null;
    target.textOrderId = null;
    target.tv_order_copy = null;
    target.tv_order_orderTime = null;
    target.btnPay = null;
    target.ll_productTotalPrice = null;
    target.text_productTotalPrice = null;
    target.ll_voucher = null;
    target.text_voucher = null;
    target.ll_memberShipFee = null;
    target.text_memberShipFee = null;
    target.ll_tax = null;
    target.text_tax = null;
    target.ll_wuliu = null;
    target.text_wuliu = null;
    target.ll_wuliu_c = null;
    target.text_wuliu_c = null;
    target.ll_lubanDeliveryPrice = null;
    target.text_lubanDeliveryPrice = null;
    target.ll_goodsInstallationFee = null;
    target.text_goodsInstallationFee = null;
    target.ll_halfPaymentPrice = null;
    target.text_halfPaymentPrice = null;
    target.ll_lastPaymentPrice = null;
    target.text_lastPaymentPrice = null;
    target.ll_needPayFullPrice = null;
    target.text_needPayFullPrice = null;
    target.ll_needPayCeilPrice = null;
    target.text_needPayCeilPrice = null;
    target.ll_needPayFloorPrice = null;
    target.text_needPayFloorPrice = null;
    target.ll_alreadyPayCeilPrice = null;
    target.text_alreadyPayCeilPrice = null;
    target.ll_alreadyFinishPrice = null;
    target.text_alreadyFinishPrice = null;
    target.ll_walletPayedPrice = null;
    target.text_walletPayPrice = null;
    target.ll_full_voucher = null;
    target.text_full_voucher = null;
    target.ll_full_cash = null;
    target.text_full_cash = null;
    target.ll_full_redBag = null;
    target.text_full_redBag = null;
    target.ll_wallet_deduction = null;
    target.text_wallet_deduction = null;
    target.ll_pay_wallet = null;
    target.tv_wallet_balance = null;
    target.rb_pay_wallet = null;
    target.ll_pay_aliPay = null;
    target.rb_pay_aliPay = null;
    target.ll_pay_weiChat = null;
    target.rb_pay_weiChat = null;
    target.ll_pay_cp = null;
    target.rb_pay_cp = null;
  }
}
