/*
 * Connects an OrderDetailActivity to its inflated layout. The constructor looks up each required
 * view in a source view tree, casts it to the widget type the activity's field expects, and stores
 * it in that field. It also attaches click listeners to ten of those views, and every listener
 * forwards to the activity's single onViewClicked handler. The clickable views are kept in this
 * object's own fields so that unbind can detach their listeners later. A binding must be built
 * only after the layout is in place, and unbind may run at most once; afterwards every activity
 * field set here is null.
 */
package com.fenberen.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bartoszlipinski.recyclerviewheader2.RecyclerViewHeader;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.ui.widget.detail.AddressDefaultView;

/**
 * Holds the activity reference and the ten clickable views between construction and unbind. The
 * activity reference doubles as the "still bound" flag that unbind checks.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind sets it to null first, so a second unbind
     * call fails fast.
     */
    private OrderDetailActivity target;

    /**
     * Each of these ten fields keeps one view that received a click listener in the constructor.
     * They are kept separately because unbind nulls the activity's fields before it clears the
     * listeners, and at that point these references are the only way left to reach those views.
     */
    private View view2131232547;
    private View view2131230894;
    private View view2131230843;
    private View view2131230886;
    private View view2131230889;
    private View view2131230888;
    private View view2131231679;
    private View view2131231893;
    private View view2131233268;
    private View view2131231792;

    /**
     * Uses the window's decor view as the search root, so it only works once the activity's
     * content view has been set. Called earlier, the required lookups below find nothing and
     * throw.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Performs every lookup eagerly and in one pass, so a layout missing any listed view makes
     * construction throw instead of leaving a field null for later. The target is final here
     * because the anonymous click listeners capture it.
     */
    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field assignment and a listener, so the raw View
        // found once serves both steps.
        View view;
        // Butter Knife's findRequiredViewAsType throws IllegalStateException when the id is absent
        // or the view has the wrong class. The quoted description string becomes part of that
        // message, naming the field that failed.
        target.recyclerOrderDetails = Utils.findRequiredViewAsType(source, R.id.recycler_order_details, "field 'recyclerOrderDetails'", RecyclerView.class);
        target.textOrderRemark = Utils.findRequiredViewAsType(source, R.id.text_order_remark, "field 'textOrderRemark'", TextView.class);
        target.defaultAddress = Utils.findRequiredViewAsType(source, R.id.default_address, "field 'defaultAddress'",
                AddressDefaultView.class);
        target.recyclerHeaderDetail = Utils.findRequiredViewAsType(source, R.id.recyclerHeader_detail, "field 'recyclerHeaderDetail'",
                RecyclerViewHeader.class);
        target.textArrivalTime = Utils.findRequiredViewAsType(source, R.id.text_arrival_time, "field 'textArrivalTime'", TextView.class);
        target.ll_productTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_productTotalPrice, "field 'll_productTotalPrice'", LinearLayout.class);
        target.text_productTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_productTotalPrice, "field 'text_productTotalPrice'", TextView.class);
        target.textWuliu = Utils.findRequiredViewAsType(source, R.id.text_wuliu, "field 'textWuliu'", TextView.class);
        target.llWuLiu = Utils.findRequiredViewAsType(source, R.id.ll_wuliu, "field 'llWuLiu'", LinearLayout.class);
        target.textTax = Utils.findRequiredViewAsType(source, R.id.text_tax, "field 'textTax'", TextView.class);
        target.llTax = Utils.findRequiredViewAsType(source, R.id.ll_tax, "field 'llTax'", LinearLayout.class);
        target.textWuliuC = Utils.findRequiredViewAsType(source, R.id.text_wuliu_c, "field 'textWuliuC'", TextView.class);
        target.llWuLiuC = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_c, "field 'llWuLiuC'", LinearLayout.class);
        target.ll_lubanDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.ll_lubanDeliveryPrice, "field 'll_lubanDeliveryPrice'", LinearLayout.class);
        target.text_lubanDeliveryPrice = Utils.findRequiredViewAsType(source, R.id.text_lubanDeliveryPrice, "field 'text_lubanDeliveryPrice'", TextView.class);
        target.ll_goodsInstallationFee = Utils.findRequiredViewAsType(source, R.id.ll_goodsInstallationFee, "field 'll_goodsInstallationFee'", LinearLayout.class);
        target.text_goodsInstallationFee = Utils.findRequiredViewAsType(source, R.id.text_goodsInstallationFee, "field 'text_goodsInstallationFee'", TextView.class);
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
        target.ll_memberShipFee = Utils.findRequiredViewAsType(source, R.id.ll_memberShipFee, "field 'll_memberShipFee'", LinearLayout.class);
        target.text_memberShipFee = Utils.findRequiredViewAsType(source, R.id.text_memberShipFee, "field 'text_memberShipFee'", TextView.class);
        target.ll_halfPaymentPrice = Utils.findRequiredViewAsType(source, R.id.ll_halfPaymentPrice, "field 'll_halfPaymentPrice'", LinearLayout.class);
        target.text_halfPaymentPrice = Utils.findRequiredViewAsType(source, R.id.text_halfPaymentPrice, "field 'text_halfPaymentPrice'", TextView.class);
        target.ll_lastPaymentPrice = Utils.findRequiredViewAsType(source, R.id.ll_lastPaymentPrice, "field 'll_lastPaymentPrice'", LinearLayout.class);
        target.text_lastPaymentPrice = Utils.findRequiredViewAsType(source, R.id.text_lastPaymentPrice, "field 'text_lastPaymentPrice'", TextView.class);
        target.textTotalNum = Utils.findRequiredViewAsType(source, R.id.text_total_num, "field 'textTotalNum'", TextView.class);
        target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
        target.btnSubmitOrder = Utils.findRequiredViewAsType(source, R.id.btn_submit_order, "field 'btnSubmitOrder'", Button.class);
        target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_head_order_id, "field 'textOrderId'", TextView.class);
        target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_head_order_status, "field 'textOrderStatus'", TextView.class);
        target.textOrderTime = Utils.findRequiredViewAsType(source, R.id.text_head_order_time, "field 'textOrderTime'", TextView.class);
        // Clickable views use the two-step findRequiredView plus castView instead of
        // findRequiredViewAsType, because the uncast View is also needed for the listener and for
        // the field that unbind uses. The description names both the field and the method, so a
        // failure message points at both.
        view = Utils.findRequiredView(source, R.id.text_head_order_shop, "field 'text_order_shop' and method 'onViewClicked'");
        target.text_order_shop = Utils.castView(view, R.id.text_head_order_shop, "field 'text_order_shop'", TextView.class);
        // Stored before the listener is attached so that unbind can later reach this exact view,
        // even after the activity's text_order_shop field has been cleared.
        view2131232547 = view;
        // Butter Knife's DebouncingOnClickListener drops a click that arrives before it has
        // re-enabled itself on the main thread after the previous one. A rapid double tap
        // therefore reaches the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener in this constructor calls the same handler with the clicked view.
                // The passed view is the only thing that tells the activity which of the ten was
                // pressed.
                target.onViewClicked(p0);
            }
        });
        target.layoutWaitPay = Utils.findRequiredViewAsType(source, R.id.layout_wait_pay, "field 'layoutWaitPay'", RelativeLayout.class);
        target.textRemainTime = Utils.findRequiredViewAsType(source, R.id.text_remain_time, "field 'textRemainTime'", TextView.class);
        target.itemInvoiceInfo = Utils.findRequiredViewAsType(source, R.id.item_invoice_info, "field 'itemInvoiceInfo'", LinearLayout.class);
        target.text_invoice_num = Utils.findRequiredViewAsType(source, R.id.text_invoice_num, "field 'text_invoice_num'", TextView.class);
        target.text_invoice_address = Utils.findRequiredViewAsType(source, R.id.text_invoice_address, "field 'text_invoice_address'", TextView.class);
        target.text_invoice_company = Utils.findRequiredViewAsType(source, R.id.text_invoice_company, "field 'text_invoice_company'", TextView.class);
        target.layoutInvoiceCompany = Utils.findRequiredViewAsType(source, R.id.layout_invoice_company, "field 'layoutInvoiceCompany'", LinearLayout.class);
        target.text_invoice_phone = Utils.findRequiredViewAsType(source, R.id.text_invoice_phone, "field 'text_invoice_phone'", TextView.class);
        target.text_invoice_bank = Utils.findRequiredViewAsType(source, R.id.text_invoice_bank, "field 'text_invoice_bank'", TextView.class);
        target.text_invoice_bankNum = Utils.findRequiredViewAsType(source, R.id.text_invoice_bankNum, "field 'text_invoice_bankNum'", TextView.class);
        target.layoutUnPayBottom = Utils.findRequiredViewAsType(source, R.id.layout_unpay_bottom, "field 'layoutUnPayBottom'", LinearLayout.class);
        target.layoutRemark = Utils.findRequiredViewAsType(source, R.id.layout_remark, "field 'layoutRemark'", LinearLayout.class);
        target.textDeliverySingleNo = Utils.findRequiredViewAsType(source, R.id.text_deliverySingleNo, "field 'textDeliverySingleNo'", TextView.class);
        target.imageDeliverySingleNo = Utils.findRequiredViewAsType(source, R.id.image_deliverySingleNo, "field 'imageDeliverySingleNo'", ImageView.class);
        target.layoutDeliverySingleNo = Utils.findRequiredViewAsType(source, R.id.layout_deliverySingleNo, "field 'layoutDeliverySingleNo'", LinearLayout.class);
        // Same find, cast, store and listen sequence as the shop text above, here for a
        // RoundTextView. castView throws if the layout declares a different widget class for this
        // id.
        view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
        target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", RoundTextView.class);
        view2131230894 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound to the same onViewClicked handler as the other buttons, so the activity alone
        // decides what a click on this view does.
        view = Utils.findRequiredView(source, R.id.btn_delete_order, "field 'btnDeleteOrder' and method 'onViewClicked'");
        target.btnDeleteOrder = Utils.castView(view, R.id.btn_delete_order, "field 'btnDeleteOrder'", RoundTextView.class);
        view2131230843 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field is btnConfirmOrder while the id is btn_to_confirm; the binding pairs them
        // explicitly, so renaming either one means updating this line and the matching line in
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_to_confirm, "field 'btnConfirmOrder' and method 'onViewClicked'");
        target.btnConfirmOrder = Utils.castView(view, R.id.btn_to_confirm, "field 'btnConfirmOrder'", RoundTextView.class);
        view2131230886 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept in view2131230889 so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_to_get, "field 'btn_to_get' and method 'onViewClicked'");
        target.btn_to_get = Utils.castView(view, R.id.btn_to_get, "field 'btn_to_get'", RoundTextView.class);
        view2131230889 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Kept in view2131230888 so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.btn_to_food, "field 'btn_to_food' and method 'onViewClicked'");
        target.btn_to_food = Utils.castView(view, R.id.btn_to_food, "field 'btn_to_food'", RoundTextView.class);
        view2131230888 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These LinearLayout and TextView pairs are bound without listeners. Whether each row is
        // shown is up to the activity, but every row must exist in the layout or construction
        // throws.
        target.ll_Insurance = Utils.findRequiredViewAsType(source, R.id.ll_Insurance, "field 'll_Insurance'", LinearLayout.class);
        target.text_Insurance = Utils.findRequiredViewAsType(source, R.id.text_Insurance, "field 'text_Insurance'", TextView.class);
        target.ll_voucher = Utils.findRequiredViewAsType(source, R.id.ll_voucher, "field 'll_voucher'", LinearLayout.class);
        target.text_voucher = Utils.findRequiredViewAsType(source, R.id.text_voucher, "field 'text_voucher'", TextView.class);
        target.ll_cash_deduction = Utils.findRequiredViewAsType(source, R.id.ll_cash_deduction, "field 'll_cash_deduction'", LinearLayout.class);
        target.text_cash_deduction = Utils.findRequiredViewAsType(source, R.id.text_cash_deduction, "field 'text_cash_deduction'", TextView.class);
        target.ll_full_voucher = Utils.findRequiredViewAsType(source, R.id.ll_full_voucher, "field 'll_full_voucher'", LinearLayout.class);
        target.text_full_voucher = Utils.findRequiredViewAsType(source, R.id.text_full_voucher, "field 'text_full_voucher'", TextView.class);
        target.ll_full_cash = Utils.findRequiredViewAsType(source, R.id.ll_full_cash, "field 'll_full_cash'", LinearLayout.class);
        target.text_full_cash = Utils.findRequiredViewAsType(source, R.id.text_full_cash, "field 'text_full_cash'", TextView.class);
        target.ll_wallet_deduction = Utils.findRequiredViewAsType(source, R.id.ll_wallet_deduction, "field 'll_wallet_deduction'", LinearLayout.class);
        target.text_wallet_deduction = Utils.findRequiredViewAsType(source, R.id.text_wallet_deduction, "field 'text_wallet_deduction'", TextView.class);
        // A LinearLayout made clickable here. The listener goes on the container itself, so a
        // click on any child that does not handle clicks is delivered here.
        view = Utils.findRequiredView(source, R.id.ll_depponExpress, "field 'll_depponExpress' and method 'onViewClicked'");
        target.ll_depponExpress = Utils.castView(view, R.id.ll_depponExpress, "field 'll_depponExpress'", LinearLayout.class);
        view2131231679 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Plain lookups with no listener; these two text views sit beside the clickable layout
        // above but are bound on their own.
        target.tv_deppon_content = Utils.findRequiredViewAsType(source, R.id.tv_deppon_content, "field 'tv_deppon_content'", TextView.class);
        target.tv_deppon_time = Utils.findRequiredViewAsType(source, R.id.tv_deppon_time, "field 'tv_deppon_time'", TextView.class);
        // Another clickable container, bound like ll_depponExpress and kept in view2131231893.
        view = Utils.findRequiredView(source, R.id.ll_ruBanHome, "field 'll_ruBanHome' and method 'onViewClicked'");
        target.ll_ruBanHome = Utils.castView(view, R.id.ll_ruBanHome, "field 'll_ruBanHome'", LinearLayout.class);
        view2131231893 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tv_ruBan_content = Utils.findRequiredViewAsType(source, R.id.tv_ruBan_content, "field 'tv_ruBan_content'", TextView.class);
        target.tv_ruBan_time = Utils.findRequiredViewAsType(source, R.id.tv_ruBan_time, "field 'tv_ruBan_time'", TextView.class);
        // Bound with no listener; only tv_order_copy below reacts to clicks.
        target.tv_order_orderId = Utils.findRequiredViewAsType(source, R.id.tv_order_orderId, "field 'tv_order_orderId'", TextView.class);
        target.tv_order_orderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_orderTime, "field 'tv_order_orderTime'", TextView.class);
        // The only TextView with a click listener besides text_order_shop; both forward to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_order_copy, "field 'tv_order_copy' and method 'onViewClicked'");
        target.tv_order_copy = Utils.castView(view, R.id.tv_order_copy, "field 'tv_order_copy'", TextView.class);
        view2131233268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The last of the ten clickable views; the activity receives this container as the
        // argument of onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_order_chat, "field 'll_order_chat' and method 'onViewClicked'");
        target.ll_order_chat = Utils.castView(view, R.id.ll_order_chat, "field 'll_order_chat'", LinearLayout.class);
        view2131231792 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups are plain field bindings; none of them adds a listener or needs a
        // slot in unbind's listener cleanup.
        target.ll_orderPics = Utils.findRequiredViewAsType(source, R.id.ll_orderPics, "field 'll_orderPics'", LinearLayout.class);
        target.recycler_orderPics = Utils.findRequiredViewAsType(source, R.id.recycler_orderPics, "field 'recycler_orderPics'", RecyclerView.class);
        target.item_receivables_info = Utils.findRequiredViewAsType(source, R.id.item_receivables_info, "field 'item_receivables_info'", LinearLayout.class);
        // The double space before the equals sign has no effect; the assignment behaves like every
        // other required lookup.
        target.ll_bottom_group  = Utils.findRequiredViewAsType(source, R.id.ll_bottom_group, "field 'll_bottom_group'", LinearLayout.class);
        target.tv_bottom_group_priceName  = Utils.findRequiredViewAsType(source, R.id.tv_bottom_group_priceName, "field 'tv_bottom_group_priceName'", TextView.class);
        target.tv_bottom_group_price  = Utils.findRequiredViewAsType(source, R.id.tv_bottom_group_price, "field 'tv_bottom_group_price'", TextView.class);
    }

    /**
     * Releases everything the constructor set up, so the activity no longer holds destroyed views
     * and the views no longer hold the activity through their listeners.
     */
    @Override
    public void unbind() {
        // Copied into a local because the field is cleared before the activity's fields are
        // nulled.
        OrderDetailActivity target = this.target;
        // Makes a double unbind an error rather than a silent no-op; the message states that the
        // bindings are already gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so even if a later step throws, the binding already
        // counts as unbound.
        this.target = null;

        // Nulls every field the constructor assigned, in the same order. Any activity code that
        // runs after unbind and reads one of these fields gets null.
        target.recyclerOrderDetails = null;
        target.textOrderRemark = null;
        target.defaultAddress = null;
        target.recyclerHeaderDetail = null;
        target.textArrivalTime = null;
        target.ll_productTotalPrice = null;
        target.text_productTotalPrice = null;
        target.textWuliu = null;
        target.llWuLiu = null;
        target.textTax = null;
        target.llTax = null;
        target.textWuliuC = null;
        target.llWuLiuC = null;
        target.ll_lubanDeliveryPrice = null;
        target.text_lubanDeliveryPrice = null;
        target.ll_goodsInstallationFee = null;
        target.text_goodsInstallationFee = null;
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
        target.ll_memberShipFee = null;
        target.text_memberShipFee = null;
        target.ll_halfPaymentPrice = null;
        target.text_halfPaymentPrice = null;
        target.ll_lastPaymentPrice = null;
        target.text_lastPaymentPrice = null;
        target.textTotalNum = null;
        target.textTotalPrice = null;
        target.btnSubmitOrder = null;
        target.textOrderId = null;
        target.textOrderStatus = null;
        target.textOrderTime = null;
        target.text_order_shop = null;
        target.layoutWaitPay = null;
        target.textRemainTime = null;
        target.itemInvoiceInfo = null;
        target.text_invoice_num = null;
        target.text_invoice_address = null;
        target.text_invoice_company = null;
        target.layoutInvoiceCompany = null;
        target.text_invoice_phone = null;
        target.text_invoice_bank = null;
        target.text_invoice_bankNum = null;
        target.layoutUnPayBottom = null;
        target.layoutRemark = null;
        target.textDeliverySingleNo = null;
        target.imageDeliverySingleNo = null;
        target.layoutDeliverySingleNo = null;
        target.btnToPay = null;
        target.btnDeleteOrder = null;
        target.btnConfirmOrder = null;
        target.btn_to_get = null;
        target.btn_to_food = null;
        target.ll_Insurance = null;
        target.text_Insurance = null;
        target.ll_voucher = null;
        target.text_voucher = null;
        target.ll_cash_deduction = null;
        target.text_cash_deduction = null;
        target.ll_full_voucher = null;
        target.text_full_voucher = null;
        target.ll_full_cash = null;
        target.text_full_cash = null;
        target.ll_wallet_deduction = null;
        target.text_wallet_deduction = null;
        target.ll_depponExpress = null;
        target.tv_deppon_content = null;
        target.tv_deppon_time = null;
        target.ll_ruBanHome = null;
        target.tv_ruBan_content = null;
        target.tv_ruBan_time = null;
        target.tv_order_orderId = null;
        target.tv_order_orderTime = null;
        target.tv_order_copy = null;
        target.ll_order_chat = null;
        target.ll_orderPics = null;
        target.recycler_orderPics = null;
        target.item_receivables_info = null;
        target.ll_bottom_group = null;
        target.tv_bottom_group_priceName = null;
        target.tv_bottom_group_price = null;

        // Removing each listener matters because every anonymous listener captured the final
        // target. Left in place, it would keep the activity reachable from any view that outlives
        // it.
        view2131232547.setOnClickListener(null);
        view2131232547 = null;
        view2131230894.setOnClickListener(null);
        view2131230894 = null;
        view2131230843.setOnClickListener(null);
        view2131230843 = null;
        view2131230886.setOnClickListener(null);
        view2131230886 = null;
        view2131230889.setOnClickListener(null);
        view2131230889 = null;
        view2131230888.setOnClickListener(null);
        view2131230888 = null;
        view2131231679.setOnClickListener(null);
        view2131231679 = null;
        view2131231893.setOnClickListener(null);
        view2131231893 = null;
        view2131233268.setOnClickListener(null);
        view2131233268 = null;
        // After this, the binding holds no references; it cannot be rebound, and a fresh instance
        // is needed to bind again.
        view2131231792.setOnClickListener(null);
        view2131231792 = null;
    }
}
