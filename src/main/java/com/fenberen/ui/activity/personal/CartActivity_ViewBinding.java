/*
 * Finds every view the cart screen needs under a root view and stores each one in the matching
 * field of a CartActivity. Six of those views are also hooked to the activity's
 * onViewClicked(View) through debounced click listeners. The one-argument constructor uses the
 * activity window's decor view as the root, so it has to run after the activity's layout has been
 * set. unbind() undoes the work: it drops the activity reference, nulls every bound field and
 * detaches the six listeners, and it may be called only once per binding.
 */
package com.fenberen.ui.activity.personal;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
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

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

public class CartActivity_ViewBinding implements Unbinder {
  /**
   * Activity being filled in. unbind() sets this to null, which is how a second unbind() call is
   * detected.
   */
  private CartActivity target;

  /**
   * The six clickable views are kept here, apart from the activity's fields, so that unbind() can
   * still remove their listeners after it has nulled those fields.
   */
  private View checkboxAllCheckedView;
  private View itemAllCheckedView;
  private View btnToPayView;
  private View btnToDeleteView;
  private View btnToCollectView;
  private View textToProductView;

  /**
   * Binds against the whole window. If this runs before setContentView, the required lookups
   * cannot find their ids and throw.
   */
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. If an id is missing under source, or its view has the wrong
   * class, the ButterKnife helper throws with the quoted field description, and binding stops at
   * that view.
   */
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.layout_cart_tab, "field 'mTabLayout'", TabLayout.class);
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    // Reused for each view that needs both a field and a listener. The raw view is found first and
    // cast for the field, and then that same raw view gets the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedView = view;
    // The debouncing listener drops clicks that come in quick succession, so a fast double tap
    // does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same onViewClicked and pass the clicked view, so the activity
        // has to tell the buttons apart from that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_all_checked, "field 'itemAllChecked' and method 'onViewClicked'");
    target.itemAllChecked = Utils.castView(view, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
    itemAllCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a listener are found and cast in a single step with findRequiredViewAsType,
    // and no reference is kept here for them.
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
    target.layoutCartDetails = Utils.findRequiredViewAsType(source, R.id.layout_cart_details, "field 'layoutCartDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
    btnToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_delete, "field 'btn_to_delete' and method 'onViewClicked'");
    target.btn_to_delete = Utils.castView(view, R.id.btn_to_delete, "field 'btn_to_delete'", TextView.class);
    btnToDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_collect, "field 'btnToCollect' and method 'onViewClicked'");
    target.btnToCollect = Utils.castView(view, R.id.btn_to_collect, "field 'btnToCollect'", TextView.class);
    btnToCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCartBottom = Utils.findRequiredViewAsType(source, R.id.layout_cart_bottom, "field 'layoutCartBottom'", LinearLayout.class);
    target.recyclerSimilar = Utils.findRequiredViewAsType(source, R.id.recycler_similar, "field 'recyclerSimilar'", RecyclerView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.image_empty_item, "field 'imageEmptyItem'", ImageView.class);
    target.textEmptyItem = Utils.findRequiredViewAsType(source, R.id.text_empty_item, "field 'textEmptyItem'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.imageErrorItem = Utils.findRequiredViewAsType(source, R.id.image_error_item, "field 'imageErrorItem'", ImageView.class);
    target.textErrorItem = Utils.findRequiredViewAsType(source, R.id.text_error_item, "field 'textErrorItem'", TextView.class);
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.button_retry, "field 'buttonRetry'", Button.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.textSimilar = Utils.findRequiredViewAsType(source, R.id.text_similar, "field 'textSimilar'", TextView.class);
    target.imageCartEmpty = Utils.findRequiredViewAsType(source, R.id.image_cart_empty, "field 'imageCartEmpty'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    // This is the sixth and last clickable view, and it is cast to RoundTextView rather than to a
    // platform widget.
    view = Utils.findRequiredView(source, R.id.text_to_product, "field 'textToProduct' and method 'onViewClicked'");
    target.textToProduct = Utils.castView(view, R.id.text_to_product, "field 'textToProduct'", RoundTextView.class);
    textToProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCartEmpty = Utils.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'layoutCartEmpty'", LinearLayout.class);
    target.textSimilarLayout = Utils.findRequiredViewAsType(source, R.id.text_similar_layout, "field 'textSimilarLayout'", TextView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.swipefresh = Utils.findRequiredViewAsType(source, R.id.swipefresh, "field 'swipefresh'", SwipeRefreshLayout.class);
    target.ll_cart_discounts = Utils.findRequiredViewAsType(source, R.id.ll_cart_discounts, "field 'll_cart_discounts'", LinearLayout.class);
    target.text_total_discounts = Utils.findRequiredViewAsType(source, R.id.text_total_discounts, "field 'text_total_discounts'", TextView.class);
  }

  /**
   * Works in a fixed order. The activity reference is cleared first, so a repeated call throws
   * IllegalStateException before it touches anything, then every activity field is nulled, then
   * the listeners are removed.
   */
  @Override
  public void unbind() {
    CartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.recyclerCart = null;
    target.checkboxAllChecked = null;
    target.itemAllChecked = null;
    target.textTotalPrice = null;
    target.layoutCartDetails = null;
    target.btnToPay = null;
    target.btn_to_delete = null;
    target.btnToCollect = null;
    target.layoutCartBottom = null;
    target.recyclerSimilar = null;
    target.layoutContent = null;
    target.layoutLoading = null;
    target.imageEmptyItem = null;
    target.textEmptyItem = null;
    target.layoutEmpty = null;
    target.imageErrorItem = null;
    target.textErrorItem = null;
    target.buttonRetry = null;
    target.layoutError = null;
    target.textSimilar = null;
    target.imageCartEmpty = null;
    target.textEmpty = null;
    target.textToProduct = null;
    target.layoutCartEmpty = null;
    target.textSimilarLayout = null;
    target.scrollview = null;
    target.swipefresh = null;
    target.ll_cart_discounts = null;
    target.text_total_discounts = null;

    // Each anonymous listener holds the activity as its target. Nulling only the fields would
    // leave these views still pointing back at the activity through their listeners.
    checkboxAllCheckedView.setOnClickListener(null);
    checkboxAllCheckedView = null;
    itemAllCheckedView.setOnClickListener(null);
    itemAllCheckedView = null;
    btnToPayView.setOnClickListener(null);
    btnToPayView = null;
    btnToDeleteView.setOnClickListener(null);
    btnToDeleteView = null;
    btnToCollectView.setOnClickListener(null);
    btnToCollectView = null;
    textToProductView.setOnClickListener(null);
    textToProductView = null;
  }
}
