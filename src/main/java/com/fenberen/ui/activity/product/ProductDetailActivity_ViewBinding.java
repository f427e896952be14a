/*
 * Wires ProductDetailActivity's fields to the views in its layout and routes their clicks. The
 * constructor finds each view by id and casts it to the field's type. For seven clickable views it
 * also keeps the view in a private field and attaches a debouncing listener that passes the
 * clicked view to target.onViewClicked. unbind reverses all of this: it nulls every activity
 * field, detaches the seven listeners and drops the stored views and the activity, and a second
 * call throws.
 */
package com.fenberen.ui.activity.product;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which sets it to null so that a repeated unbind can
   * be detected.
   */
  private ProductDetailActivity target;

  /**
   * These seven view fields hold the clickable views only so that unbind can remove their
   * listeners; each is set once, in the constructor.
   */
  private View view2131230811;

  private View view2131230894;

  private View view2131230900;

  private View view2131230891;

  private View view2131231945;

  private View view2131231944;

  private View view2131231946;

  @UiThread
  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Searches the activity's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view while that view is cast, stored and given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a mismatched layout fails at bind time rather than later.
    target.recyclerProductDetail = Utils.findRequiredViewAsType(source, R.id.recycler_product_detail, "field 'recyclerProductDetail'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_add_cart, "field 'btnAddCart' and method 'onViewClicked'");
    target.btnAddCart = Utils.castView(view, R.id.btn_add_cart, "field 'btnAddCart'", RoundTextView.class);
    view2131230811 = view;
    // DebouncingOnClickListener drops a repeat click that arrives right after the first, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners pass the clicked view, so a single handler serves every button and
        // gets the view that was tapped.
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
    // Views without a click handler are only looked up and stored.
    target.itemBuyProduct = Utils.findRequiredViewAsType(source, R.id.item_buy_product, "field 'itemBuyProduct'", LinearLayout.class);
    target.itemHasShelves = Utils.findRequiredViewAsType(source, R.id.item_has_shelves, "field 'itemHasShelves'", RelativeLayout.class);
    target.layoutProductBottom = Utils.findRequiredViewAsType(source, R.id.layout_product_bottom, "field 'layoutProductBottom'", LinearLayout.class);
    target.commonTabDetail = Utils.findRequiredViewAsType(source, R.id.common_tab_detail, "field 'commonTabDetail'", TabLayout.class);
    target.toolbarComm = Utils.findRequiredViewAsType(source, R.id.toolbar_comm, "field 'toolbarComm'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btn_to_shop, "field 'btnToShop' and method 'onViewClicked'");
    target.btnToShop = Utils.castView(view, R.id.btn_to_shop, "field 'btnToShop'", LinearLayout.class);
    view2131230900 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_link, "field 'btnToLink' and method 'onViewClicked'");
    target.btnToLink = Utils.castView(view, R.id.btn_to_link, "field 'btnToLink'", LinearLayout.class);
    view2131230891 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quoted field name is used only in the exception message when the lookup or the cast
    // fails.
    view = Utils.findRequiredView(source, R.id.ll_to_collect, "field 'll_to_collect' and method 'onViewClicked'");
    target.ll_to_collect = Utils.castView(view, R.id.ll_to_collect, "field 'll_to_collect'", LinearLayout.class);
    view2131231945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_cart, "field 'll_to_cart' and method 'onViewClicked'");
    target.ll_to_cart = Utils.castView(view, R.id.ll_to_cart, "field 'll_to_cart'", LinearLayout.class);
    view2131231944 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_bottom_buy = Utils.findRequiredViewAsType(source, R.id.ll_bottom_buy, "field 'll_bottom_buy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_to_linkSearch, "field 'll_to_linkSearch' and method 'onViewClicked'");
    target.ll_to_linkSearch = Utils.castView(view, R.id.ll_to_linkSearch, "field 'll_to_linkSearch'", LinearLayout.class);
    view2131231946 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_to_collect = Utils.findRequiredViewAsType(source, R.id.iv_to_collect, "field 'iv_to_collect'", ImageView.class);
    target.tv_to_collect = Utils.findRequiredViewAsType(source, R.id.tv_to_collect, "field 'tv_to_collect'", TextView.class);
    target.tv_product_bottom = Utils.findRequiredViewAsType(source, R.id.tv_product_bottom, "field 'tv_product_bottom'", TextView.class);
    target.iv_product_pk = Utils.findRequiredViewAsType(source, R.id.iv_product_pk, "field 'iv_product_pk'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local lets the field be nulled at once, so a repeated unbind fails the
    // null check instead of clearing the fields a second time.
    ProductDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any use of these fields in the activity finds null.
    target.recyclerProductDetail = null;
    target.btnAddCart = null;
    target.btnToPay = null;
    target.itemBuyProduct = null;
    target.itemHasShelves = null;
    target.layoutProductBottom = null;
    target.commonTabDetail = null;
    target.toolbarComm = null;
    target.btnToShop = null;
    target.btnToLink = null;
    target.ll_to_collect = null;
    target.ll_to_cart = null;
    target.ll_bottom_buy = null;
    target.ll_to_linkSearch = null;
    target.iv_to_collect = null;
    target.tv_to_collect = null;
    target.tv_product_bottom = null;
    target.iv_product_pk = null;

    // Each anonymous listener captures the activity, so removing the listener drops that reference
    // before the stored view is released.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230894.setOnClickListener(null);
    view2131230894 = null;
    view2131230900.setOnClickListener(null);
    view2131230900 = null;
    view2131230891.setOnClickListener(null);
    view2131230891 = null;
    view2131231945.setOnClickListener(null);
    view2131231945 = null;
    view2131231944.setOnClickListener(null);
    view2131231944 = null;
    view2131231946.setOnClickListener(null);
    view2131231946 = null;
  }
}
