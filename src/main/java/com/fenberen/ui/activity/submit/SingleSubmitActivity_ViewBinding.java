/*
 * Binds the views of an order-submission screen to fields of SingleSubmitActivity and sends clicks
 * on seven views to its one onViewClicked handler. The constructor looks up each view by id under
 * a root view and casts it to its expected widget type. It then stores the widget on the target
 * and, for each clickable view, keeps the raw View here so its listener can be removed later.
 * unbind reverses all of this and may run only once, after construction.
 */
package com.fenberen.ui.activity.submit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenberen.R;

public class SingleSubmitActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can null the target's fields; set to null by unbind, which also marks the
   * bindings as cleared.
   */
  private SingleSubmitActivity target;

  /**
   * Raw views in this group exist only so unbind can detach their click listeners.
   */
  private View btnNumMinusView;

  private View btnNumPlusView;

  private View layoutProductItemView;

  private View textZitiView;

  private View btnSubmitOrderView;

  private View layoutCheckboxView;

  private View checkboxPickupView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set; otherwise each required lookup fails with an error naming the field.
   */
  public SingleSubmitActivity_ViewBinding(SingleSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SingleSubmitActivity_ViewBinding(final SingleSubmitActivity target, View source) {
    this.target = target;

    // Reused for every clickable lookup and reassigned before each listener is attached.
    View view;
    target.imageSmallGoods = Utils.findRequiredViewAsType(source, R.id.image_small_goods, "field 'imageSmallGoods'", ImageView.class);
    target.textProductName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'textProductName'", TextView.class);
    target.textProductDetail = Utils.findRequiredViewAsType(source, R.id.text_product_detail, "field 'textProductDetail'", TextView.class);
    target.textProductPrice = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'textProductPrice'", TextView.class);
    target.textProductNum = Utils.findRequiredViewAsType(source, R.id.text_product_num, "field 'textProductNum'", TextView.class);
    target.textBeginNum = Utils.findRequiredViewAsType(source, R.id.text_begin_num, "field 'textBeginNum'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View and then cast,
    // so the field and the listener share one instance.
    view = Utils.findRequiredView(source, R.id.btn_num_minus, "field 'btnNumMinus' and method 'onViewClicked'");
    target.btnNumMinus = Utils.castView(view, R.id.btn_num_minus, "field 'btnNumMinus'", TextView.class);
    btnNumMinusView = view;
    // The debouncing wrapper ignores rapid repeat clicks. Each of the seven listeners forwards the
    // clicked view to the same onViewClicked, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_num_plus, "field 'btnNumPlus' and method 'onViewClicked'");
    target.btnNumPlus = Utils.castView(view, R.id.btn_num_plus, "field 'btnNumPlus'", TextView.class);
    btnNumPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The quantity edit box is bound as a field only and gets no click listener.
    target.textEditNum = Utils.findRequiredViewAsType(source, R.id.text_edit_num, "field 'textEditNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.layout_product_item, "field 'layoutProductItem' and method 'onViewClicked'");
    target.layoutProductItem = Utils.castView(view, R.id.layout_product_item, "field 'layoutProductItem'", LinearLayout.class);
    layoutProductItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layoutFreight = Utils.findRequiredViewAsType(source, R.id.layout_freight, "field 'layoutFreight'", LinearLayout.class);
    target.textFreight = Utils.findRequiredViewAsType(source, R.id.text_freight, "field 'textFreight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_single_ziti, "field 'textZiti' and method 'onViewClicked'");
    target.textZiti = Utils.castView(view, R.id.tv_single_ziti, "field 'textZiti'", TextView.class);
    textZitiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button, the checkbox row and the pickup checkbox are not fields of the target;
    // only their listeners are bound, so these stored Views are their only references.
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onViewClicked'");
    btnSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_checkbox, "method 'onViewClicked'");
    layoutCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_pickup, "method 'onViewClicked'");
    checkboxPickupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SingleSubmitActivity target = this.target;
    // A second unbind throws here instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other cleanup, so a failure later in this method still leaves the
    // bindings marked as cleared.
    this.target = null;

    target.imageSmallGoods = null;
    target.textProductName = null;
    target.textProductDetail = null;
    target.textProductPrice = null;
    target.textProductNum = null;
    target.textBeginNum = null;
    target.btnNumMinus = null;
    target.btnNumPlus = null;
    target.textEditNum = null;
    target.layoutProductItem = null;
    target.layoutFreight = null;
    target.textFreight = null;
    target.textZiti = null;

    // Removing listeners drops the anonymous handlers, which hold the target, so the views no
    // longer keep the activity reachable.
    btnNumMinusView.setOnClickListener(null);
    btnNumMinusView = null;
    btnNumPlusView.setOnClickListener(null);
    btnNumPlusView = null;
    layoutProductItemView.setOnClickListener(null);
    layoutProductItemView = null;
    textZitiView.setOnClickListener(null);
    textZitiView = null;
    btnSubmitOrderView.setOnClickListener(null);
    btnSubmitOrderView = null;
    layoutCheckboxView.setOnClickListener(null);
    layoutCheckboxView = null;
    checkboxPickupView.setOnClickListener(null);
    checkboxPickupView = null;
  }
}
