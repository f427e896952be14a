/*
 * Holds the views of one cart product row: a check box, an expired-marker image, a small picture,
 * the name and price, and a quantity stepper. It also holds an editable details area, a delete
 * button, a discounted-price row and an adjust-price label. The adapter fills these public fields.
 * The holder's own behavior is a pair of methods that switch the row between its expired and
 * normal looks.
 */
package com.fenberen.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;

/**
 * 购物车商品
 *
 */
public class CartViewHolder extends RecyclerView.ViewHolder{

    public SmoothCheckBox checkboxCartItem;
    public ImageView imageLoseEfficacy;
    public ImageView imageSmallProduct;
    public TextView textProductName;
    public TextView textProductPrice;
    public RelativeLayout itemProductDetail;
    public TextView btnNumMinus;
    public EditText textEditNum;
    public TextView btnNumPlus;
    public LinearLayout ll_checkbox;
    public LinearLayout itemEditNum;
    public LinearLayout itemEditMinutia;
    public TextView textEditMinutia;
    public LinearLayout layoutCartNormal;
    public RoundTextView btnDelete;
    public LinearLayout layoutProductContent;
    public LinearLayout layoutProductItem;
    public RelativeLayout itemCartProduct;
    public LinearLayout ll_discounted_price;
    public TextView tv_discounted_price;
    public TextView tv_discounted_priceName;
    //调价
    public TextView tv_cart_adjust;

    /**
     * All lookups happen once here, so binding only sets values. Each cast must match the view
     * type in the inflated layout, or a ClassCastException is thrown at construction.
     */
    public CartViewHolder(View itemView) {
        super(itemView);
        layoutProductContent= (LinearLayout) itemView.findViewById(R.id.layout_product_content);
        ll_checkbox= (LinearLayout) itemView.findViewById(R.id.ll_checkbox);
        layoutProductItem= (LinearLayout) itemView.findViewById(R.id.layout_product_item);
        checkboxCartItem = (SmoothCheckBox) itemView.findViewById(R.id.checkbox_cart_item);
        itemCartProduct= (RelativeLayout) itemView.findViewById(R.id.item_cart_product);
        imageLoseEfficacy = (ImageView) itemView.findViewById(R.id.image_lose_efficacy);
        imageSmallProduct = (ImageView) itemView.findViewById(R.id.image_small_product);
        textProductName = (TextView) itemView.findViewById(R.id.text_product_name);
        textProductPrice = (TextView) itemView.findViewById(R.id.text_product_price);
        itemProductDetail = (RelativeLayout) itemView.findViewById(R.id.item_product_detail);

        // The stepper group: a minus button, an editable count and a plus button. The adapter
        // wires their behavior.
        itemEditNum = (LinearLayout) itemView.findViewById(R.id.item_edit_num);
        btnNumMinus = (TextView) itemView.findViewById(R.id.btn_num_minus);
        textEditNum = (EditText) itemView.findViewById(R.id.text_edit_num);
        btnNumPlus = (TextView) itemView.findViewById(R.id.btn_num_plus);

        // The normal content layout, the details editing area and the delete button are kept apart
        // so the adapter can switch between them.
        layoutCartNormal = (LinearLayout) itemView.findViewById(R.id.layout_cart_normal);
        itemEditMinutia = (LinearLayout) itemView.findViewById(R.id.item_edit_minutia);
        textEditMinutia = (TextView) itemView.findViewById(R.id.text_edit_minutia);
        btnDelete = (RoundTextView) itemView.findViewById(R.id.btn_delete);
        //优惠
        ll_discounted_price = (LinearLayout) itemView.findViewById(R.id.ll_discounted_price);
        tv_discounted_price = (TextView) itemView.findViewById(R.id.tv_discounted_price);
        tv_discounted_priceName = (TextView) itemView.findViewById(R.id.tv_discounted_priceName);
        //调价
        tv_cart_adjust=(TextView) itemView.findViewById(R.id.tv_cart_adjust);
    }
    /**
     * Shows the expired marker and sets the product area to 60 percent opacity to mark it as no
     * longer valid.
     */
    public void showLoseEfficacy() {
        imageLoseEfficacy.setVisibility(View.VISIBLE);
        itemCartProduct.setAlpha(0.6f);
    }

    /**
     * Undoes showLoseEfficacy by hiding the marker and restoring full opacity. Holders are
     * recycled, so one of the two methods has to run on each bind or a faded look carries over to
     * another product.
     */
    public void hideLoseEfficacy() {
        imageLoseEfficacy.setVisibility(View.GONE);
        itemCartProduct.setAlpha(1f);
    }
}
