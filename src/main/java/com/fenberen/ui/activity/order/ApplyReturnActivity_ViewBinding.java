/*
 * Wires the return-application screen's views into the fields of an ApplyReturnActivity and routes
 * clicks on five of those views to its onViewClicked method, as a ButterKnife Unbinder. The
 * constructor looks up each view by resource id under a source view and casts it to the declared
 * field type. It also attaches a debouncing click listener to the minus, plus, change-demand,
 * problem and apply views. Those five views are kept in fields here so that unbind can detach
 * their listeners after it nulls every field on the activity. A binding instance can be unbound
 * only once.
 */
package com.fenberen.ui.activity.order;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

/**
 * Holds the bound activity until unbind runs; a null target marks the binding as already cleared.
 */
public class ApplyReturnActivity_ViewBinding implements Unbinder {
  private ApplyReturnActivity target;

  /**
   * These clickable views are kept only so unbind can remove their listeners; the activity fields
   * hold the cast copies.
   */
  private View btnNumMinusView;

  private View btnNumPlusView;

  private View textChangeDemandView;

  private View textProblemView;

  private View textApplyView;

  /**
   * Uses the window's decor view as the lookup root, so every id below must exist somewhere in the
   * activity's content.
   */
  public ApplyReturnActivity_ViewBinding(ApplyReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ApplyReturnActivity_ViewBinding(final ApplyReturnActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description when the id is absent under source or
    // the view is not of the given class. A layout change that drops or retypes one of these ids
    // therefore breaks the screen at start-up.
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", NestedScrollView.class);
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_head_order_id, "field 'textOrderId'", TextView.class);
    target.textOrderTime = Utils.findRequiredViewAsType(source, R.id.text_head_order_time, "field 'textOrderTime'", TextView.class);
    target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_head_order_status, "field 'textOrderStatus'", TextView.class);
    target.imageSmallGoods = Utils.findRequiredViewAsType(source, R.id.image_small_goods, "field 'imageSmallGoods'", ImageView.class);
    target.textProductName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'textProductName'", TextView.class);
    target.textProductDetail = Utils.findRequiredViewAsType(source, R.id.text_product_detail, "field 'textProductDetail'", TextView.class);
    target.textProductType = Utils.findRequiredViewAsType(source, R.id.text_product_type, "field 'textProductType'", TextView.class);
    target.textProductMinutia = Utils.findRequiredViewAsType(source, R.id.text_product_minutia, "field 'textProductMinutia'", TextView.class);
    target.textProductCode = Utils.findRequiredViewAsType(source, R.id.text_product_code, "field 'textProductCode'", SuperTextView.class);
    target.textProductNum = Utils.findRequiredViewAsType(source, R.id.text_product_num, "field 'textProductNum'", SuperTextView.class);
    target.textReturnNum = Utils.findRequiredViewAsType(source, R.id.text_return_num, "field 'textReturnNum'", SuperTextView.class);
    target.textProductPrice = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'textProductPrice'", SuperTextView.class);
    // The same view instance is cast into the field and, through the local view, given a listener.
    // The description names both uses, so a missing id reports both.
    view = Utils.findRequiredView(source, R.id.btn_num_minus, "field 'btnNumMinus' and method 'onViewClicked'");
    target.btnNumMinus = Utils.castView(view, R.id.btn_num_minus, "field 'btnNumMinus'", TextView.class);
    btnNumMinusView = view;
    // All five listeners call the single onViewClicked(View) and pass it the clicked view, so the
    // activity must tell the buttons apart by the view it receives. DebouncingOnClickListener
    // suppresses rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textEditNum = Utils.findRequiredViewAsType(source, R.id.text_edit_num, "field 'textEditNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_num_plus, "field 'btnNumPlus' and method 'onViewClicked'");
    target.btnNumPlus = Utils.castView(view, R.id.btn_num_plus, "field 'btnNumPlus'", TextView.class);
    btnNumPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.itemEditNum = Utils.findRequiredViewAsType(source, R.id.item_edit_num, "field 'itemEditNum'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.text_change_demand, "field 'textChangeDemand' and method 'onViewClicked'");
    // textChangeDemand and textProblem are CheckBoxes, so by the time this click listener runs the
    // checked state has already toggled.
    target.textChangeDemand = Utils.castView(view, R.id.text_change_demand, "field 'textChangeDemand'", CheckBox.class);
    textChangeDemandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_problem, "field 'textProblem' and method 'onViewClicked'");
    target.textProblem = Utils.castView(view, R.id.text_problem, "field 'textProblem'", CheckBox.class);
    textProblemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_picture, "field 'recyclerPicture'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_apply, "field 'textApply' and method 'onViewClicked'");
    target.textApply = Utils.castView(view, R.id.text_apply, "field 'textApply'", RoundTextView.class);
    textApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'editContent'", EditText.class);
    target.layoutEdit = Utils.findRequiredViewAsType(source, R.id.layout_edit, "field 'layoutEdit'", LinearLayout.class);
  }

  /**
   * Clears in a fixed order. The target reference goes first, so a second call throws instead of
   * touching a stale activity. Then every activity field is nulled, and last the five listeners
   * are removed.
   */
  @Override
  public void unbind() {
    ApplyReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollview = null;
    target.textOrderId = null;
    target.textOrderTime = null;
    target.textOrderStatus = null;
    target.imageSmallGoods = null;
    target.textProductName = null;
    target.textProductDetail = null;
    target.textProductType = null;
    target.textProductMinutia = null;
    target.textProductCode = null;
    target.textProductNum = null;
    target.textReturnNum = null;
    target.textProductPrice = null;
    target.btnNumMinus = null;
    target.textEditNum = null;
    target.btnNumPlus = null;
    target.itemEditNum = null;
    target.textChangeDemand = null;
    target.textProblem = null;
    target.recyclerPicture = null;
    target.textApply = null;
    target.editContent = null;
    target.layoutEdit = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity,
    // which would otherwise stay reachable through the views.
    btnNumMinusView.setOnClickListener(null);
    btnNumMinusView = null;
    btnNumPlusView.setOnClickListener(null);
    btnNumPlusView = null;
    textChangeDemandView.setOnClickListener(null);
    textChangeDemandView = null;
    textProblemView.setOnClickListener(null);
    textProblemView = null;
    textApplyView.setOnClickListener(null);
    textApplyView = null;
  }
}
