/*
 * Turns one flat list of order objects into RecyclerView rows, choosing each row's layout and
 * holder from the element's class. getViewType maps the element to a TYPE_ constant,
 * OnCreateViewHolder builds the matching holder, and each holder's setData fills its views.
 * TitleHolder and ProductViewHolder share the orderPromotionId field, and a product row refreshes
 * it from the nearest Order above it before hiding or showing its price. The OrderType footer row
 * shows totals and action buttons. Its buttons call the four listeners passed to the constructor,
 * some of them only after a confirmation dialog.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.CompatUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.bdhome.bdsdk.utils.StringUtils;
import com.flyco.roundview.RoundTextView;
import com.fenberen.R;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderBuilding;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.entity.order.OrderType;
import com.fenberen.entity.order.PurchaseOrderItem;
import com.fenberen.ui.adapter.listener.BuyAgainOrderListener;
import com.fenberen.ui.adapter.listener.ChoosePaymentPageListener;
import com.fenberen.ui.adapter.listener.ConfirmOrderListener;
import com.fenberen.ui.adapter.listener.DeleteOrderListener;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.security.InvalidParameterException;

/**
 * Elements are held as Object, so the row kind is decided at run time by instanceof. Product rows
 * depend on an Order header appearing somewhere above them in the same list.
 */
public class OrderDataAdapter extends RecyclerArrayAdapter<Object> {
    /**
     * Row kinds returned by getViewType. TYPE_INVALID has no case in OnCreateViewHolder, so an
     * element of any unlisted class ends in an exception when its row is created.
     */
    public static final int TYPE_INVALID = 0;
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_BUILD_TITLE = 2;
    public static final int TYPE_ITEM_TITLE = 3;
    public static final int TYPE_ITEM = 4;
    public static final int TYPE_FOOTER = 5;
    private DeleteOrderListener deleteOrderListener;//订单删除监听器
    private ConfirmOrderListener confirmOrderListener;//订单确认收货监听器
    private ChoosePaymentPageListener choosePaymentPageListener;//订单去付款监听器
    private BuyAgainOrderListener buyAgainOrderListener;//重新购买监听器
    /**
     * Written by TitleHolder.setData and, from the product's own order header, by
     * ProductViewHolder.setData just before it reads it.
     */
    private long orderPromotionId;

    /**
     * The listeners are stored without null checks and later called directly from footer click
     * handlers. Each one must be non-null before its button or dialog can be used.
     */
    public OrderDataAdapter(Context context, DeleteOrderListener deleteOrderListener,
                            ConfirmOrderListener confirmOrderListener, ChoosePaymentPageListener choosePaymentPageListener,
                            BuyAgainOrderListener buyAgainOrderListener) {
        super(context);
        this.deleteOrderListener = deleteOrderListener;
        this.confirmOrderListener = confirmOrderListener;
        this.choosePaymentPageListener = choosePaymentPageListener;
        this.buyAgainOrderListener = buyAgainOrderListener;
    }

    @Override
    public int getViewType(int position) {
        // Checks run in a fixed order and the first matching class wins. For example, an OrderType
        // element falls through the four earlier tests and returns TYPE_FOOTER (5), while a String
        // returns TYPE_INVALID (0).
        if (getItem(position) instanceof Order) {
            return TYPE_TITLE;
        } else if (getItem(position) instanceof OrderBuilding) {
            return TYPE_BUILD_TITLE;
        } else if (getItem(position) instanceof PurchaseOrderItem) {
            return TYPE_ITEM_TITLE;
        } else if (getItem(position) instanceof OrderItemProduct) {
            return TYPE_ITEM;
        } else if (getItem(position) instanceof OrderType) {
            return TYPE_FOOTER;
        } else {
            return TYPE_INVALID;
        }
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // Each view type is paired with its own layout resource and holder class. The holders look
        // their views up by id, so each layout must contain the ids its holder reads.
        switch (viewType) {

            case TYPE_TITLE:

                return new TitleHolder(parent, R.layout.order_header_layout);

            case TYPE_BUILD_TITLE:

                return new BuildTitleHolder(parent, R.layout.order_build_title);
            case TYPE_ITEM_TITLE:

                return new GroupTitleHolder(parent, R.layout.order_group_title);
            case TYPE_ITEM:

                return new ProductViewHolder(parent, R.layout.order_product_item);

            case TYPE_FOOTER:

                return new FooterViewHolder(parent, R.layout.order_footer_layout);

        }
        // Reached for TYPE_INVALID or any other value not handled above.
        throw new InvalidParameterException();
    }

    /**
     * Binds the OrderType footer that closes an order: item count, total price, an optional coupon
     * line and the order's action buttons.
     */
    class FooterViewHolder extends BaseViewHolder<OrderType> {
        TextView textTotalNum;
        TextView tv_total_hjStr;
        TextView textTotalPrice;
        RoundTextView btnDeleteOrder, btnCancelOrder, btnBuyAgain, btnOrderPay, btnOrderReturn, btnOrderConfirm, btnCheckLogistics, btn_return_changeAddress;
        TextView text_total_discountsPrice;

        public FooterViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            textTotalNum = $(R.id.text_total_num);
            tv_total_hjStr = $(R.id.tv_total_hjStr);
            textTotalPrice = $(R.id.text_total_price);
            btnDeleteOrder = $(R.id.btn_delete_order);
            btnCancelOrder = $(R.id.btn_cancel_order);
            btnBuyAgain = $(R.id.btn_buy_order);
            btnOrderPay = $(R.id.btn_order_pay);
            btnOrderReturn = $(R.id.btn_return_order);
            btn_return_changeAddress = $(R.id.btn_return_changeAddress);
            btnOrderConfirm = $(R.id.btn_confirm);// 确认收货
            btnCheckLogistics = $(R.id.btn_check_logistics);// 查看物流
            text_total_discountsPrice = $(R.id.text_total_discountsPrice);
        }

        @Override
        public void setData(final OrderType data) {
            super.setData(data);

            // Concatenation with "" turns the numeric count into text for setText.
            textTotalNum.setText("" + data.getProductNum());
            // The first two branches use the group-buy display price, change only the label before
            // it, and always hide the coupon line. Any other groupType or logisticsWay falls
            // through to the normal total.
            if (data.getGroupType() == 7 && (data.getLogisticsWay() == 1 || data.getLogisticsWay() == 3)) {
                textTotalPrice.setText(" ¥ " + data.getTuanGouPriceShow());
                tv_total_hjStr.setText("团购价：");
                text_total_discountsPrice.setVisibility(View.GONE);
            }else if(data.getGroupType() == 7 && data.getLogisticsWay() == 2){
                textTotalPrice.setText(" ¥ " + data.getTuanGouPriceShow());
                tv_total_hjStr.setText("代发价：");
                text_total_discountsPrice.setVisibility(View.GONE);
            } else {
                // The normal total shows the amount still to pay. The coupon line appears only
                // when the coin string is non-null, is not exactly "0", and orderWwwType is
                // neither 30 nor 31. For example, "12.5" with type 1 shows "券可抵： ¥ 12.5".
                tv_total_hjStr.setText("合计：");
                textTotalPrice.setText(" ¥ " + data.getAllPriceForNeedPayOrderShow());

                if (data.getAllCoinForOrderListShow() != null) {
                    // This is a plain string comparison, so only the literal "0" hides the line. A
                    // value such as "0.00" would still show it.
                    if(data.getAllCoinForOrderListShow().equals("0")){
                        text_total_discountsPrice.setVisibility(View.GONE);
                    }else{
                        if(data.getOrderWwwType()==30 || data.getOrderWwwType()==31){
                            text_total_discountsPrice.setVisibility(View.GONE);
                        }else{
                            text_total_discountsPrice.setVisibility(View.VISIBLE);
                            text_total_discountsPrice.setText("券可抵： ¥ " + data.getAllCoinForOrderListShow());
                        }
                    }

                }else{
                    text_total_discountsPrice.setVisibility(View.GONE);
                }

            }

            // Each action button shows only when its flag equals 1; any other value hides it. Both
            // branches set visibility, so a recycled footer never keeps the previous order's
            // buttons.
            if (data.getIsShowRefundBtn() == 1) {
                btnOrderReturn.setVisibility(View.VISIBLE);
            } else {
                btnOrderReturn.setVisibility(View.GONE);
            }
            // 可修改收货地址
            if (data.getIsCanModifyAddr() == 1) {
                btn_return_changeAddress.setVisibility(View.VISIBLE);
            } else {
                btn_return_changeAddress.setVisibility(View.GONE);
            }


            // 去付款
            if (data.getIsCanPay() == 1) {
                btnOrderPay.setVisibility(View.VISIBLE);
            } else {
                btnOrderPay.setVisibility(View.GONE);
            }
            // 付款按钮文字
            if (data.getPayBtnShowString() !=null && !data.getPayBtnShowString().isEmpty()){
                btnOrderPay.setText(data.getPayBtnShowString());
            }


            // 订单删除
            if (data.getIsShowDeleteOrder() == 1) {
                btnDeleteOrder.setVisibility(View.VISIBLE);
            } else {
                btnDeleteOrder.setVisibility(View.GONE);
            }


            if (data.getIsShowCancleOrder() == 1) {
                btnCancelOrder.setVisibility(View.VISIBLE);
            } else {
                btnCancelOrder.setVisibility(View.GONE);
            }

            // 确认收货
            if (data.getIsShowReceiveOrder() == 1) {
                btnOrderConfirm.setVisibility(View.VISIBLE);
            } else {
                btnOrderConfirm.setVisibility(View.GONE);
            }

            // 查看物流
            if (data.getIsShowLogistics() == 1) {
                btnCheckLogistics.setVisibility(View.VISIBLE);
            } else {
                btnCheckLogistics.setVisibility(View.GONE);
            }

            // 再次购买
            if (data.getIsBuyAgain() == 1) {
                btnBuyAgain.setVisibility(View.VISIBLE);
            } else {
                btnBuyAgain.setVisibility(View.GONE);
            }


            //查看物流
            btnCheckLogistics.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Repeated fast taps are dropped here. The refund and change-address handlers
                    // below do not make this check.
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    //内部跳转获取物流信息
                    IntentUtils.toDepponExpress2(getContext(), data.getPurchaseOrderId());
                }
            });


            //重新购买监听器
            btnBuyAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // The position is read when the tap happens, not when the row was bound, so it
                    // follows any moves in the list since the bind.
                    buyAgainOrderListener.buyAgainOrderItem(getAdapterPosition(), data.getPurchaseOrderId());
                }
            });
            //订单去支付的监听器
            btnOrderPay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // Also passes the order's total amount along with its position and id.
                    choosePaymentPageListener.toPageOrderItem(getAdapterPosition(), data.getPurchaseOrderId(), data.getTotalAmount());
                }
            });
            //订单退款监听器
            btnOrderReturn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    IntentUtils.redirectOrderReturnList(getContext(), data.getPurchaseOrderId());
                }
            });
            //修改收货地址
            btn_return_changeAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtils.redirectAddressManager(getContext(), 2, 0, 0, 0L, data.getGroupPackageId(), data.getLogisticsWay(), data.getPurchaseOrderId());
                }
            });
            //确认收货
            btnOrderConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // The listener is not called here. It runs only after the user confirms in the
                    // dialog.
                    showConFirmDialog(getAdapterPosition(), data.getPurchaseOrderId());
                }
            });


            //删除订单
            btnDeleteOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    showDeleteDialog(getAdapterPosition(), data.getPurchaseOrderId());
                }
            });

            //取消订单
            btnCancelOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    showCancelDialog(getAdapterPosition(), data.getPurchaseOrderId());
                }
            });

        }

        //显示彈狂
        private void showDeleteDialog(final int position, final long purchaseOrderId) {

            // Only the 确定 button reaches the listener. The negative button has a null handler, so
            // it just dismisses the dialog, and setCancelable(true) lets the back key close it
            // with no callback. The position is the one captured at click time.
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("您确定要删除该订单吗？")
                    .setCancelable(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteOrderListener.deleteOrderItem(position, purchaseOrderId);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();

        }

        //显示取消彈狂
        private void showCancelDialog(final int position, final long purchaseOrderId) {

            // Works like the delete dialog except for its message. On 确定 it also hands the
            // position and order id to deleteOrderListener.deleteOrderItem.
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("您确定要取消该订单吗？")
                    .setCancelable(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteOrderListener.deleteOrderItem(position, purchaseOrderId);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();

        }


        /**
         * On 确定, passes the position captured at click time and the order id to
         * confirmOrderListener.
         */
        private void showConFirmDialog(final int position, final long purchaseOrderId) {

            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("您确认收货吗？")
                    .setCancelable(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            confirmOrderListener.confirmOrderItem(position, purchaseOrderId);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Binds one product line: its name, spec text, unit price, quantity and picture. Tapping the
     * whole row opens the order detail page.
     */
    class ProductViewHolder extends BaseViewHolder<OrderItemProduct> {
        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;
        TextView textReutrnState;

        public ProductViewHolder(ViewGroup parent, int res) {
            super(parent, res);

            imageSmallGoods = $(R.id.image_small_goods);
            textProductName = $(R.id.text_product_name);
            textProductDetail = $(R.id.text_product_detail);
            textProductPrice = $(R.id.text_product_price);
            textProductNum = $(R.id.text_product_num);
            textReutrnState = $(R.id.text_return_state);

        }

        @Override
        public void setData(final OrderItemProduct data) {
            super.setData(data);

            textProductName.setText(data.getProductName());
            String skuBrief;
            // A null or empty SKU brief becomes "", so the literal text "null" is never appended
            // to the spec text.
            if(!TextUtils.isEmpty(data.getSkuBrief())){
                skuBrief = data.getSkuBrief();
            }else{
                skuBrief = "";
            }
            textProductDetail.setText(StringUtils.GoodType(data.getSpotGoods()) + skuBrief);

            // A positive orderPromotionId of the product's own order header, the nearest Order above
            // it in the list, hides the price. The price text below is still set, so it is ready if
            // the row is later shown.
            for (int i = getAllData().indexOf(data); i >= 0; i--) {
                if (getItem(i) instanceof Order) {
                    orderPromotionId = ((Order) getItem(i)).getOrderPromotionId();
                    break;
                }
            }
            // If indexOf finds no element equal to data, it returns -1 and the loop above never
            // runs. In that case this reads whatever value the last header or product bind left in
            // the field.
            if(orderPromotionId > 0){
                textProductPrice.setVisibility(View.GONE);
            }else{
                textProductPrice.setVisibility(View.VISIBLE);
            }

            // The real unit price is shown when either account flag is 1, and the group-account
            // check is made first. Only when both flags differ from 1 does the row show the
            // product price.
            if(AppUtil.getAccount().getIsBlocCommonAccount() == 1){
                textProductPrice.setText("¥ " + AppUtil.doubleToString(data.getRealUnitPrice()));
            }else {
                if (AppUtil.getAccount().getSeeSettlementPrice() == 1) {
                    textProductPrice.setText("¥ " + AppUtil.doubleToString(data.getRealUnitPrice()));
                } else {
                    textProductPrice.setText("¥ " + AppUtil.doubleToString(data.getProductPrice()));
                }
            }
            // The quantity is shown with an "x" prefix, for example "x3".
            textProductNum.setText("x" + data.getProductNum());

            // The image is loaded only when a picture path exists. Otherwise the view is cleared,
            // so a recycled row never keeps another product's picture.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageSmallGoods, getContext());
            } else {
                imageSmallGoods.setImageDrawable(null);
            }

            // The whole row is clickable. It uses the same fast-tap guard as the header and opens
            // the detail page for the product's purchase order id.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    IntentUtils.redirectOrderDetail(getContext(), data.getPurchaseOrderId());
                }
            });

        }
    }

    /**
     * Binds a group heading with its name, item count and price. The heading named "单品" is
     * collapsed.
     */
    class GroupTitleHolder extends BaseViewHolder<PurchaseOrderItem> {
        TextView textGoodsBuilding;
        TextView textGoodsTitle;
        TextView textGoodsNum;
        TextView textTotalPrice;
        LinearLayout layoutGroupTitle;

        public GroupTitleHolder(ViewGroup parent, int res) {
            super(parent, res);

            textGoodsBuilding = $(R.id.text_goods_building);
            textGoodsTitle = $(R.id.text_goods_title);
            textGoodsNum = $(R.id.text_goods_num);
            textTotalPrice = $(R.id.text_total_price);
            layoutGroupTitle = $(R.id.layout_group_title);

        }

        @Override
        public void setData(PurchaseOrderItem data) {
            super.setData(data);


            //屏蔽单品行显示

            if (data.getOrderItemName() != null && data.getOrderItemName().equals("单品")) {
                // Setting layout params to 0 by 0 collapses the row instead of changing its
                // visibility. The else branch must restore the size, or a recycled holder would
                // stay collapsed.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 0);
                layoutGroupTitle.setLayoutParams(params);
            } else {
                // Full width and a 30 dp height, converted to pixels for the current screen
                // density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CompatUtils.dip2px(getContext(), 30));
                layoutGroupTitle.setLayoutParams(params);
            }

            // This layout has a building label, but group headings always hide it.
            textGoodsBuilding.setVisibility(View.GONE);
            textGoodsTitle.setText(data.getOrderItemName());
            textGoodsNum.setText(data.getNum() + " 件");

            // The cast to long drops any fraction before formatting, so 12345.9 is passed as
            // 12345. "万" is then appended to whatever budgetToString returns.
            textTotalPrice.setText(" ¥ " + StringUtils.budgetToString((long) data.getRealUnitPrice()) + "万");
        }
    }

    /**
     * Binds a building or design heading. It is visible only when a design name exists.
     */
    class BuildTitleHolder extends BaseViewHolder<OrderBuilding> {
        TextView textGoodsBuilding;
        TextView textGoodsTitle;
        TextView textGoodsNum;
        TextView textTotalPrice;
        LinearLayout buildLayout;

        public BuildTitleHolder(ViewGroup parent, int res) {
            super(parent, res);

            textGoodsBuilding = $(R.id.text_goods_building);
            textGoodsTitle = $(R.id.text_goods_title);
            textGoodsNum = $(R.id.text_goods_num);
            textTotalPrice = $(R.id.text_total_price);
            buildLayout = $(R.id.layout_build_title);


        }

        @Override
        public void setData(OrderBuilding data) {
            super.setData(data);

            // A non-empty design name gives the row full width and 30 dp height. Otherwise it is
            // collapsed to 0 by 0, and both branches reset the size of a recycled holder.
            if (!TextUtils.isEmpty(data.getModelHomeApartmentDesignName())) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, CompatUtils.dip2px(getContext(), 30));
                buildLayout.setLayoutParams(params);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, 0);
                buildLayout.setLayoutParams(params);
            }


            // The texts are set even while the row is collapsed. The title view is never set by
            // this holder.
            textGoodsBuilding.setText(data.getModelHomeApartmentDesignName());
            textGoodsNum.setText(data.getNum() + " 件");

            // The original unit price is formatted by budgetToString and then followed by "万".
            textTotalPrice.setText(" ¥ " + StringUtils.budgetToString(data.getOrginalUnitPrice()) + "万");

        }

    }

    /**
     * Binds the order header with its id, creation time and status. Tapping the id opens the order
     * detail page.
     */
    class TitleHolder extends BaseViewHolder<Order> {
        TextView textOrderShop;
        TextView textOrderId;
        TextView textOrderTime;
        TextView textOrderStatus;

        public TitleHolder(ViewGroup parent, int res) {
            super(parent, res);

            textOrderShop = $(R.id.text_head_order_shop);
            textOrderId = $(R.id.text_head_order_id);
            textOrderTime = $(R.id.text_head_order_time);
            textOrderStatus = $(R.id.text_head_order_status);

            // These visibilities are set once when the holder is created and never changed in
            // setData, so every bind keeps them.
            textOrderShop.setVisibility(View.GONE);
            textOrderId.setVisibility(View.VISIBLE);
            textOrderTime.setVisibility(View.VISIBLE);


        }

        @Override
        public void setData(final Order data) {
            super.setData(data);

            // Shared with the product rows, which set it again from their own order header.
            orderPromotionId = data.getOrderPromotionId();
            // Prefixing "" turns the numeric id into text.
            textOrderId.setText("" + data.getPurchaseOrderId());
            textOrderTime.setText(data.getCreatedTimestamp());
            textOrderStatus.setText("" + data.getStatusShow());

            // Only the id text is clickable here, not the whole header row.
            textOrderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    IntentUtils.redirectOrderDetail(getContext(), data.getPurchaseOrderId());
                }
            });
            // checkOrderType maps the status code to a label. The two closed states "无效订单" and
            // "交易关闭" get grey text, and every other status gets the accent color. Both branches
            // set a color, so a recycled header never keeps the previous order's color.
            if (IntentUtils.checkOrderType(data.getStatus()).equals("无效订单") || IntentUtils.checkOrderType(data.getStatus()).equals("交易关闭")) {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.grey550));
            } else {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            }
        }

    }
}
