/*
 * Connects the cart screen's layout to the GroupCartActivity that shows it, using the Butter Knife
 * runtime helpers. The constructor looks up each required view by resource id, casts it, and
 * stores it in a field of the activity. Seven of those views also get a click listener, and every
 * one of them calls the same target.onViewClicked(v), so that method must tell them apart by the
 * view it gets. The binding keeps its own references to those seven views, so that unbind() can
 * later detach their listeners and null out every field it set.
 */
package com.fenberen.ui.activity.group;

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

/**
 * Holds the activity for as long as it is bound; unbind() clears this reference so that a second
 * unbind() can be detected and rejected.
 */
public class GroupCartActivity_ViewBinding implements Unbinder {
  private GroupCartActivity target;

  /**
   * One field per clickable view, kept only so unbind() can remove its listener. The activity's
   * own fields are nulled first in unbind(), so these are the remaining handles.
   */
  private View checkboxAllCheckedView;

  private View itemAllCheckedView;

  private View btnToPayView;

  private View btnToDeleteView;

  private View btnToCollectView;

  private View textToProductView;

  private View tvFinishView;

  /**
   * Uses the window's decor view as the root to search, so the activity's content view must
   * already be set. Otherwise the required lookups below find nothing and throw.
   */
  public GroupCartActivity_ViewBinding(GroupCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds 27 views into fields of the target. Any id missing from source, or a view of the wrong
   * type, throws at once with the quoted field description in the message, so one absent view
   * stops the binding part way.
   */
  public GroupCartActivity_ViewBinding(final GroupCartActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    // Clickable views are found and cast in two steps because the uncast View is needed for the
    // stored reference and for attaching the listener.
    view = Utils.findRequiredView(source, R.id.checkbox_all_checked, "field 'checkboxAllChecked' and method 'onViewClicked'");
    target.checkboxAllChecked = Utils.castView(view, R.id.checkbox_all_checked, "field 'checkboxAllChecked'", SmoothCheckBox.class);
    checkboxAllCheckedView = view;
    // The debouncing listener drops a rapid repeat click. Only doClick is overridden, and it
    // passes the clicked view on to the shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_all_checked, "field 'itemAllChecked' and method 'onViewClicked'");
    target.itemAllChecked = Utils.castView(view, R.id.item_all_checked, "field 'itemAllChecked'", LinearLayout.class);
    itemAllCheckedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType get no listener and no stored reference, so unbind()
    // only has to null their fields.
    target.textTotalPrice = Utils.findRequiredViewAsType(source, R.id.text_total_price, "field 'textTotalPrice'", TextView.class);
    target.layoutCartDetails = Utils.findRequiredViewAsType(source, R.id.layout_cart_details, "field 'layoutCartDetails'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_to_pay, "field 'btnToPay' and method 'onViewClicked'");
    target.btnToPay = Utils.castView(view, R.id.btn_to_pay, "field 'btnToPay'", TextView.class);
    btnToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The field here is named btn_to_delete, so the quoted description uses that name; the
    // description only affects error messages, not which view is found.
    view = Utils.findRequiredView(source, R.id.btn_to_delete, "field 'btn_to_delete' and method 'onViewClicked'");
    target.btn_to_delete = Utils.castView(view, R.id.btn_to_delete, "field 'btn_to_delete'", TextView.class);
    btnToDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_to_collect, "field 'btnToCollect' and method 'onViewClicked'");
    target.btnToCollect = Utils.castView(view, R.id.btn_to_collect, "field 'btnToCollect'", TextView.class);
    btnToCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutCartBottom = Utils.findRequiredViewAsType(source, R.id.layout_cart_bottom, "field 'layoutCartBottom'", LinearLayout.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
    target.layoutLoading = Utils.findRequiredViewAsType(source, R.id.layout_loading, "field 'layoutLoading'", RelativeLayout.class);
    target.imageEmptyItem = Utils.findRequiredViewAsType(source, R.id.image_empty_item, "field 'imageEmptyItem'", ImageView.class);
    target.textEmptyItem = Utils.findRequiredViewAsType(source, R.id.text_empty_item, "field 'textEmptyItem'", TextView.class);
    target.layoutEmpty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layoutEmpty'", LinearLayout.class);
    target.imageErrorItem = Utils.findRequiredViewAsType(source, R.id.image_error_item, "field 'imageErrorItem'", ImageView.class);
    target.textErrorItem = Utils.findRequiredViewAsType(source, R.id.text_error_item, "field 'textErrorItem'", TextView.class);
    // buttonRetry is bound as a plain field with no click listener here, so any retry handling
    // must be attached by the activity itself.
    target.buttonRetry = Utils.findRequiredViewAsType(source, R.id.button_retry, "field 'buttonRetry'", Button.class);
    target.layoutError = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'layoutError'", LinearLayout.class);
    target.textSimilar = Utils.findRequiredViewAsType(source, R.id.text_similar, "field 'textSimilar'", TextView.class);
    target.imageCartEmpty = Utils.findRequiredViewAsType(source, R.id.image_cart_empty, "field 'imageCartEmpty'", ImageView.class);
    target.textEmpty = Utils.findRequiredViewAsType(source, R.id.text_empty, "field 'textEmpty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_to_product, "field 'textToProduct' and method 'onViewClicked'");
    target.textToProduct = Utils.castView(view, R.id.text_to_product, "field 'textToProduct'", RoundTextView.class);
    textToProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutCartEmpty = Utils.findRequiredViewAsType(source, R.id.layout_cart_empty, "field 'layoutCartEmpty'", LinearLayout.class);
    // swipefresh is bound as a field only; any refresh listener on it has to be set up outside
    // this binding.
    target.swipefresh = Utils.findRequiredViewAsType(source, R.id.swipefresh, "field 'swipefresh'", SwipeRefreshLayout.class);
    target.ll_cart_discounts = Utils.findRequiredViewAsType(source, R.id.ll_cart_discounts, "field 'll_cart_discounts'", LinearLayout.class);
    target.text_total_discounts = Utils.findRequiredViewAsType(source, R.id.text_total_discounts, "field 'text_total_discounts'", TextView.class);
    // tv_finish is the seventh and last view routed to onViewClicked; onViewClicked has to handle
    // all seven ids.
    view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tv_finish' and method 'onViewClicked'");
    target.tv_finish = Utils.castView(view, R.id.tv_finish, "field 'tv_finish'", TextView.class);
    tvFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor. It may run only once per binding, and every view field of the activity
   * is null afterwards, so the activity must not touch them after this call.
   */
  @Override
  public void unbind() {
    GroupCartActivity target = this.target;
    // A second call finds target already null and fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are nulled, so a second call cannot start even if the
    // cleanup below throws.
    this.target = null;

    // Every field set in the constructor is nulled here, 27 in all. A new bound field needs a
    // matching line in this list.
    target.recyclerCart = null;
    target.checkboxAllChecked = null;
    target.itemAllChecked = null;
    target.textTotalPrice = null;
    target.layoutCartDetails = null;
    target.btnToPay = null;
    target.btn_to_delete = null;
    target.btnToCollect = null;
    target.layoutCartBottom = null;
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
    target.swipefresh = null;
    target.ll_cart_discounts = null;
    target.text_total_discounts = null;
    target.tv_finish = null;

    // Each stored view loses its listener and is then dropped, so the anonymous listeners, which
    // capture target, no longer tie the activity to views that may outlive it.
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
    tvFinishView.setOnClickListener(null);
    tvFinishView = null;
  }
}
