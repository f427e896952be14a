/*
 * Binds the cart screen's views into a CartFragment. The constructor looks up each view by its
 * resource id inside the inflated source view and writes it into the fragment's fields. For six of
 * those views it also installs a click listener that forwards to the fragment's single
 * onViewClicked handler. unbind reverses all of this by clearing every field and detaching every
 * listener, and it may run only once per binding. The fragment's fields therefore hold views only
 * between construction and that call.
 */
package com.fenberen.ui.fragment.home;

import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private CartFragment target;

  /**
   * Views that received a click listener, kept so unbind can remove those listeners later. Each is
   * the same object that is also stored in the matching fragment field.
   */
  private View checkboxAllCheckedClickView;
  private View itemAllCheckedClickView;
  private View btnToPayClickView;
  private View btnToDeleteClickView;
  private View btnToCollectClickView;
  private View textToProductClickView;

  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. The view is found once with findRequiredView, then cast for
    // the typed field and given the listener, so the field and the listener point at the same
    // view.
    View view;
    // findRequiredViewAsType throws an exception naming the quoted field when the id is absent
    // from the layout or the view has another type. A layout change therefore fails here instead
    // of showing up later as a null.
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedClickView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click is still being
    // handled in the same event-loop turn, so a double tap fires onViewClicked once. The listener
    // captures target, which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share this one handler, so onViewClicked has to tell them apart
        // by the view it is passed, for example by its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_all_checked, "field 'itemAllChecked' and method 'onViewClicked'");
    target.itemAllChecked = Utils.castView(view, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
    itemAllCheckedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
    target.layoutCartDetails = Utils.findRequiredViewAsType(source, R.id.layout_cart_details, "field 'layoutCartDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
    btnToPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_delete, "field 'btn_to_delete' and method 'onViewClicked'");
    target.btn_to_delete = Utils.castView(view, R.id.btn_to_delete, "field 'btn_to_delete'", TextView.class);
    btnToDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_collect, "field 'btn_to_collect' and method 'onViewClicked'");
    target.btn_to_collect = Utils.castView(view, R.id.btn_to_collect, "field 'btn_to_collect'", TextView.class);
    btnToCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The views from here on are display-only. They get no listener, so unbind only has to null
    // their fields.
    target.layoutCartBottom = Utils.findRequiredViewAsType(source, R.id.layout_cart_bottom, "field 'layoutCartBottom'", LinearLayout.class);
    target.textSimilar = Utils.findRequiredViewAsType(source, R.id.text_similar, "field 'textSimilar'", TextView.class);
    target.imageCartEmpty = Utils.findRequiredViewAsType(source, R.id.image_cart_empty, "field 'imageCartEmpty'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_to_product, "field 'textToProduct' and method 'onViewClicked'");
    target.textToProduct = Utils.castView(view, R.id.text_to_product, "field 'textToProduct'", RoundTextView.class);
    textToProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutCartEmpty = Utils.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'layoutCartEmpty'", LinearLayout.class);
    target.textSimilarLayout = Utils.findRequiredViewAsType(source, R.id.text_similar_layout, "field 'textSimilarLayout'", TextView.class);
    target.recyclerSimilar = Utils.findRequiredViewAsType(source, R.id.recycler_similar, "field 'recyclerSimilar'", RecyclerView.class);
    target.swipefresh = Utils.findRequiredViewAsType(source, R.id.swipefresh, "field 'swipefresh'", SwipeRefreshLayout.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.ll_cart_discounts = Utils.findRequiredViewAsType(source, R.id.ll_cart_discounts, "field 'll_cart_discounts'", LinearLayout.class);
    target.text_total_discounts = Utils.findRequiredViewAsType(source, R.id.text_total_discounts, "field 'text_total_discounts'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before the field is cleared, so the rest of the method can still reach the
    // fragment.
    CartFragment target = this.target;
    // A second unbind on the same binding throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field stops the fragment from holding views of a discarded layout.
    // Fragment code that reads these fields after unbind will see null.
    target.recyclerCart = null;
    target.checkboxAllChecked = null;
    target.itemAllChecked = null;
    target.textTotalPrice = null;
    target.layoutCartDetails = null;
    target.btnToPay = null;
    target.btn_to_delete = null;
    target.btn_to_collect=null;
    target.layoutCartBottom = null;
    target.textSimilar = null;
    target.imageCartEmpty = null;
    target.textEmpty = null;
    target.textToProduct = null;
    target.layoutCartEmpty = null;
    target.textSimilarLayout = null;
    target.recyclerSimilar = null;
    target.swipefresh = null;
    target.scrollview = null;
    target.mTabLayout = null;
    target.ll_cart_discounts=null;
    target.text_total_discounts=null;

    // Removing the listeners releases the anonymous listeners, each of which references the
    // fragment. All six stored views are non-null here, because the constructor assigns every one
    // of them before it can return.
    checkboxAllCheckedClickView.setOnClickListener(null);
    checkboxAllCheckedClickView = null;
    itemAllCheckedClickView.setOnClickListener(null);
    itemAllCheckedClickView = null;
    btnToPayClickView.setOnClickListener(null);
    btnToPayClickView = null;
    btnToDeleteClickView.setOnClickListener(null);
    btnToDeleteClickView = null;
    btnToCollectClickView.setOnClickListener(null);
    btnToCollectClickView=null;
    textToProductClickView.setOnClickListener(null);
    textToProductClickView = null;
  }
}
