/*
 * Connects ReturnDetailActivity's view fields to the views of its layout and later releases them.
 * Construction looks up each view by id, casts it to the field's type and assigns it to the
 * activity. unbind nulls every field and the stored activity, and it may run only once per binder.
 */
package com.fenberen.ui.activity.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.fenberen.R;

public class ReturnDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, which marks the binder as used.
   */
  private ReturnDetailActivity target;

  public ReturnDetailActivity_ViewBinding(ReturnDetailActivity target) {
    // When only the activity is given, the window's decor view is the root for every lookup, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReturnDetailActivity_ViewBinding(ReturnDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException with the quoted field description when
    // an id is missing or the view has another type. A layout change therefore surfaces at bind
    // time rather than as a later NullPointerException.
    target.textReturnState = Utils.findRequiredViewAsType(source, R.id.text_return_state, "field 'textReturnState'", TextView.class);
    target.textReturnTime = Utils.findRequiredViewAsType(source, R.id.text_return_time, "field 'textReturnTime'", TextView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layout_top, "field 'layoutTop'", LinearLayout.class);
    // The activity's order id, time and status fields map to the text_head_ ids, which do not
    // match the field names.
    target.textOrderId = Utils.findRequiredViewAsType(source, R.id.text_head_order_id, "field 'textOrderId'", TextView.class);
    target.textOrderTime = Utils.findRequiredViewAsType(source, R.id.text_head_order_time, "field 'textOrderTime'", TextView.class);
    target.textOrderStatus = Utils.findRequiredViewAsType(source, R.id.text_head_order_status, "field 'textOrderStatus'", TextView.class);
    target.imageSmallGoods = Utils.findRequiredViewAsType(source, R.id.image_small_goods, "field 'imageSmallGoods'", ImageView.class);
    target.textProductName = Utils.findRequiredViewAsType(source, R.id.text_product_name, "field 'textProductName'", TextView.class);
    target.textProductDetail = Utils.findRequiredViewAsType(source, R.id.text_product_detail, "field 'textProductDetail'", TextView.class);
    target.textProductType = Utils.findRequiredViewAsType(source, R.id.text_product_type, "field 'textProductType'", TextView.class);
    target.textProductMinutia = Utils.findRequiredViewAsType(source, R.id.text_product_minutia, "field 'textProductMinutia'", TextView.class);
    // These four rows are SuperTextView instances, and the activity fills them through
    // setRightString rather than setText.
    target.textProductCode = Utils.findRequiredViewAsType(source, R.id.text_product_code, "field 'textProductCode'", SuperTextView.class);
    target.textProductNum = Utils.findRequiredViewAsType(source, R.id.text_product_num, "field 'textProductNum'", SuperTextView.class);
    target.textApplyTime = Utils.findRequiredViewAsType(source, R.id.text_apply_time, "field 'textApplyTime'", SuperTextView.class);
    target.textProductPrice = Utils.findRequiredViewAsType(source, R.id.text_product_price, "field 'textProductPrice'", SuperTextView.class);
    target.textReason = Utils.findRequiredViewAsType(source, R.id.text_reason, "field 'textReason'", TextView.class);
    target.recyclerPicture = Utils.findRequiredViewAsType(source, R.id.recycler_picture, "field 'recyclerPicture'", RecyclerView.class);
    target.textReasonContent = Utils.findRequiredViewAsType(source, R.id.text_reason_content, "field 'textReasonContent'", TextView.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ReturnDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so the binder counts as used from this point.
    this.target = null;

    target.textReturnState = null;
    target.textReturnTime = null;
    target.layoutTop = null;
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
    target.textApplyTime = null;
    target.textProductPrice = null;
    target.textReason = null;
    target.recyclerPicture = null;
    target.textReasonContent = null;
    target.layoutContent = null;
  }
}
