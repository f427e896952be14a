/*
 * Holds direct references to every view of an order product row so that adapters can fill and show
 * or hide them without looking them up on each bind. The constructor resolves all of them once
 * from the inflated row; OrderReturnListAdapter in this package creates one per product row from
 * its order_return_list_item layout and fills the name, price, quantity, refund and remark views.
 */
package com.fenberen.ui.adapter.order;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

/**
 * Its fields are public and written only in the constructor, so the binding adapter reads and
 * changes the views directly.
 */
public class OrderItemViewHolder extends RecyclerView.ViewHolder {

    public ImageView imageSmallGoods;
    public TextView textProductName;
    public TextView textProductDetail;
    public TextView textProductPrice;
    public TextView textProductNum;
    /**
     * Container for the bottom action buttons declared just below.
     */
    public RelativeLayout layoutBottom;
    public RoundTextView btnReturn;
    public RoundTextView btnTakeover;
    public RoundTextView btnDelOrder;
    public RoundTextView btnEvaluate;
    public TextView textReturning;
    public TextView textReturned;
    public TextView textReturnState;
    public TextView tv_refund_orderState;
    public LinearLayout ll_refund;
    public TextView tv_refund_order;
    /**
     * The container, minus button, editable count and plus button that follow make up one
     * quantity-editing group.
     */
    public LinearLayout itemEditNum;
    public TextView btnNumMinus;
    public EditText textEditNum;
    public TextView btnNumPlus;
    public RelativeLayout layout_price;
    public EditText et_product_remark;
    public LinearLayout ll_product_remark;


    /**
     * Each field is resolved with findViewById on the given row view, so an id that the inflated
     * layout does not contain leaves its field null. Any adapter that uses this holder must
     * inflate a layout that defines every view it later touches.
     */
    public OrderItemViewHolder(View view) {
        super(view);

        imageSmallGoods = view.findViewById(R.id.image_small_goods);
        textProductName =  view.findViewById(R.id.text_product_name);
        textProductDetail =  view.findViewById(R.id.text_product_detail);
        textProductPrice =  view.findViewById(R.id.text_product_price);
        textProductNum =  view.findViewById(R.id.text_product_num);
        layoutBottom =  view.findViewById(R.id.layout_bottom);
        btnReturn =  view.findViewById(R.id.btn_return);
        btnTakeover =  view.findViewById(R.id.btn_takeover);
        btnDelOrder =  view.findViewById(R.id.btn_delete_order);
        btnEvaluate =  view.findViewById(R.id.btn_evaluate);
        textReturning =  view.findViewById(R.id.text_returning);
        textReturned =  view.findViewById(R.id.text_returned);
        textReturnState =  view.findViewById(R.id.text_return_state);
        tv_refund_orderState = view.findViewById(R.id.tv_refund_orderState);
        ll_refund =  view.findViewById(R.id.ll_refund);
        tv_refund_order = view.findViewById(R.id.tv_refund_order);
        itemEditNum =  view.findViewById(R.id.item_edit_num);
        btnNumMinus =  view.findViewById(R.id.btn_num_minus);
        textEditNum = view.findViewById(R.id.text_edit_num);
        btnNumPlus =  view.findViewById(R.id.btn_num_plus);
        layout_price =  view.findViewById(R.id.layout_price);
        et_product_remark = view.findViewById(R.id.et_product_remark);
        ll_product_remark = view.findViewById(R.id.ll_product_remark);
    }
}
