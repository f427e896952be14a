/*
 * Shows the products of a purchase order in a sectioned list for choosing returns. Each section is
 * one order item with a title header, and its rows are that item's products. The caller passes the
 * items in the constructor or in updateList, which also records the order id used when a row's
 * return button opens the return screen. Account flags decide which price a row shows, and
 * server-supplied fields decide whether the return button and a return status label appear.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bdhome.bdsdk.utils.StringUtils;
import com.fenberen.R;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.ui.adapter.listener.OrderReturnBtnClickListener;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.List;

public class OrderReturnListAdapter extends SectionedRecyclerViewAdapter<GoodsTitleViewHolder, OrderItemViewHolder, GoodsTitleViewHolder> {
    /**
     * One entry per section, and each entry's product list supplies that section's rows.
     */
    private List<PurchaseOrderItem> purchaseOrderItems;
    /**
     * Scratch field that getItemCountForSection and onBindItemViewHolder overwrite with the
     * current section's products. It holds no state between calls.
     */
    private List<OrderItemProduct> orderItemProducts;
    private Context mContext;

    /**
     * Set only by updateList. Until then it keeps the default 0, and that value is what the return
     * button passes on.
     */
    private long purchaseOrderId;
    private int canRefundBtnShow;
    private OrderReturnBtnClickListener returnBtnClickListener;
    private Integer type =0;

    public OrderReturnListAdapter(List<PurchaseOrderItem> purchaseOrderItems, Context mContext) {
        this.purchaseOrderItems = purchaseOrderItems;
        this.mContext = mContext;
    }

    public void setOrderReturnBtnClickListener(OrderReturnBtnClickListener returnBtnClickListener) {
        this.returnBtnClickListener = returnBtnClickListener;
    }

    /**
     * Replaces the items and order id together, then redraws the whole list, because section and
     * row counts may both change.
     */
    public void updateList(List<PurchaseOrderItem> purchaseOrderItems,long purchaseOrderId) {
        this.purchaseOrderItems = purchaseOrderItems;
        this.purchaseOrderId = purchaseOrderId;
        notifyDataSetChanged();
    }
    /**
     * Stores the status value and redraws every section.
     */
    public void setStatus(int i ){
        type = i;
        notifyDataSetChanged();
    }

    public void setCanRefundBtnShow(int refundBtnShow) {
        this.canRefundBtnShow = refundBtnShow;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(mContext);
    }

    /**
     * The number of order items becomes the number of sections. An empty list shows nothing.
     */
    @Override
    protected int getSectionCount() {
        return purchaseOrderItems.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        orderItemProducts = purchaseOrderItems.get(section).getOrderItemProducts();
        return orderItemProducts.size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    @Override
    protected GoodsTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_return_list_title, parent, false);
        GoodsTitleViewHolder holder = new GoodsTitleViewHolder(view);
        return holder;
    }

    /**
     * hasFooterInSection returns false for every section, so no footer holder is expected to be
     * created here.
     */
    @Override
    protected GoodsTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    protected OrderItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.order_return_list_item, parent, false);
        OrderItemViewHolder holder = new OrderItemViewHolder(view);
        return holder;
    }

    @Override
    protected void onBindSectionHeaderViewHolder(GoodsTitleViewHolder holder, int section) {
        PurchaseOrderItem purchaseOrderItem = purchaseOrderItems.get(section);
        holder.textGoodsTitle.setText(purchaseOrderItem.getOrderItemName());
        // The header shows the item's count followed by the 件 unit, for example 3 becomes "3 件".
        holder.textGoodsNum.setText(purchaseOrderItem.getNum() + " 件");
        // The total is the currency string from resources followed by the item's real unit price
        // formatted by AppUtil.doubleToString.
        holder.textTotalPrice.setText(mContext.getResources().getString(R.string.rmb_text_string) + AppUtil.doubleToString(purchaseOrderItem.getRealUnitPrice()));
    }

    @Override
    protected void onBindSectionFooterViewHolder(GoodsTitleViewHolder holder, int section) {
    }

    @Override
    protected void onBindItemViewHolder(OrderItemViewHolder holder, int section, int row) {
        // The row index is local to the section. For example, section 1, row 0 is the first
        // product of the second order item.
        orderItemProducts = purchaseOrderItems.get(section).getOrderItemProducts();
        final OrderItemProduct orderItemProduct = orderItemProducts.get(row);

        holder.textProductName.setText(orderItemProduct.getProductName());
        // A missing SKU summary becomes an empty string, so the detail line shows only the
        // goods-type text.
        String sku = !TextUtils.isEmpty(orderItemProduct.getSkuBrief()) ? orderItemProduct.getSkuBrief() : "";
        holder.textProductDetail.setText(StringUtils.GoodType(orderItemProduct.getSpotGoods())+sku);
        //根据总平台设置价格
        if (AppUtil.getAccount().getIsBlocCommonAccount()==1){
            // Bloc common accounts, and accounts allowed to see the settlement price, both show
            // the real unit price. Every other account falls through to the list productPrice.
            holder.textProductPrice.setText(AppUtil.doubleToString(orderItemProduct.getRealUnitPrice()));
        }else if(AppUtil.getAccount().getSeeSettlementPrice()==1){
            holder.textProductPrice.setText(AppUtil.doubleToString(orderItemProduct.getRealUnitPrice()));
        }else{
            holder.textProductPrice.setText(AppUtil.doubleToString(orderItemProduct.getProductPrice()));
        }

        // The quantity shown is the amount still held after earlier returns. For example, 5 bought
        // with 2 already rejected shows "x3".
        holder.textProductNum.setText("x" + (orderItemProduct.getProductNum() - orderItemProduct.getRejectedNum()));


        //----------退货
        //服务器去动态判断
         if(orderItemProduct.getIsShowRejectBtn()== 1){
            // The server decides per product whether the return button appears, and only a flag
            // value of 1 shows it.
            holder.tv_refund_order.setVisibility(View.VISIBLE);
        }else{
            holder.tv_refund_order.setVisibility(View.GONE);
        }
        //退货状态
         if (orderItemProduct.getShowRejectStatus().isEmpty()){
             // An empty status string hides the label. Any other text is shown as sent.
             holder.tv_refund_orderState.setVisibility(View.GONE);
         }else{
             holder.tv_refund_orderState.setVisibility(View.VISIBLE);
             holder.tv_refund_orderState.setText("" + orderItemProduct.getShowRejectStatus());
         }

        // Without a picture path, the image is cleared so that a recycled row does not keep the
        // previous product's picture.
        if (!TextUtils.isEmpty(orderItemProduct.getProductPic())) {
            String url = ImageUtil.spliceSmallImageUrl(orderItemProduct.getProductPic());
            ImageLoader.loadOriginImage(url, holder.imageSmallGoods, mContext);
        } else {
            holder.imageSmallGoods.setImageDrawable(null);
        }

        //订单商品条目  添加监听事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // The listener is set on each bind, so the click always uses the product captured for this
        // row.
        holder.tv_refund_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the order id from updateList, this product's id and the most that may be
                // rejected for it to the return screen.
                IntentUtils.redirectToReturnActivity(mContext,purchaseOrderId,orderItemProduct.getOrderItemProductId(),orderItemProduct.getMostRejectNum());

            }
        });
       // The remark field is shown as plain read-only, multi-line text, with no background and
       // editing turned off.
       holder.ll_product_remark.setBackground(null);
        holder.et_product_remark.setEnabled(false);
        holder.et_product_remark.setSingleLine(false);
        // A null or empty remark hides the whole remark block. Otherwise the text is prefixed with
        // the 备注 label.
        if (orderItemProduct.getRemark() != null && !orderItemProduct.getRemark().isEmpty()) {
            holder.et_product_remark.setText("备注：" + orderItemProduct.getRemark());
            holder.ll_product_remark.setVisibility(View.VISIBLE);

        } else {
             holder.ll_product_remark.setVisibility(View.GONE);

        }
    }
}
