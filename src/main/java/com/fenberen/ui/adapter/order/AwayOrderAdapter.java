/*
 * Renders a takeaway order list in which one RecyclerView mixes five row kinds: order headers,
 * building groups, item groups, products and a per-order footer. The caller adds Order,
 * OrderBuilding, PurchaseOrderItem, OrderItemProduct and OrderType objects in display order.
 * getViewType maps each object's class to a view type, and OnCreateViewHolder builds the matching
 * holder, whose setData binds that object. The product rows, the header's order number and the
 * footer's detail button open the order detail screen. The footer's receive-order and serve-meal
 * buttons show only when the current member is the order's supplier and the order type is 30 or
 * 31, and confirming either dialog passes the row position and order id to a constructor listener.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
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
 * Items are typed as Object because one list holds five entity classes. An object of any other
 * class maps to TYPE_INVALID, which OnCreateViewHolder rejects.
 */
public class AwayOrderAdapter extends RecyclerArrayAdapter<Object> {

    /**
     * Has no holder: OnCreateViewHolder throws for it, so an unrecognised item fails when its view
     * is created.
     */
    public static final int TYPE_INVALID = 0;

    public static final int TYPE_TITLE = 1;           //   订单
    public static final int TYPE_BUILD_TITLE = 2;      //    楼盘分类
    public static final int TYPE_ITEM_TITLE = 3;       //    单品分类
    public static final int TYPE_ITEM = 4;            //     商品
    public static final int TYPE_FOOTER = 5;          //    尾部补位


    /**
     * Receives the row position and purchase order id after the user confirms the receive-order
     * dialog.
     */
    private ConfirmOrderListener confirmOrderListener;
    /**
     * Called from the serve-meal confirmation in showDeleteDialog, with the same position and
     * order id arguments.
     */
    private DeleteOrderListener deleteOrderListener;
    /**
     * Written by TitleHolder.setData on every header bind, so it holds the value from the most
     * recently bound header, not from any particular row.
     */
    private long orderPromotionId;

    /**
     * The listeners are stored as given and are only called from the footer's dialog buttons.
     */
    public AwayOrderAdapter(Context context,DeleteOrderListener deleteOrderListener,
                            ConfirmOrderListener confirmOrderListener) {
        super(context);
        this.deleteOrderListener=deleteOrderListener;
        this.confirmOrderListener=confirmOrderListener;
    }

    @Override
    public int getViewType(int position) {
        // getItem is called again for each check, and the first matching class wins. A null item
        // matches no instanceof test and falls through to TYPE_INVALID.
        if (getItem(position) instanceof Order) {
            return TYPE_TITLE;
        } else if (getItem(position) instanceof OrderBuilding) {
            return TYPE_BUILD_TITLE;
        }else if(getItem(position) instanceof PurchaseOrderItem){
            return TYPE_ITEM_TITLE;
        } else if (getItem(position) instanceof OrderItemProduct) {
            return TYPE_ITEM;
        }else if(getItem(position) instanceof OrderType){
            return TYPE_FOOTER;
        }
        return TYPE_INVALID;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_TITLE: {
                return new TitleHolder(parent, R.layout.order_header_layout);
            }

            case TYPE_BUILD_TITLE: {
                return new BuildTitleHolder(parent, R.layout.order_build_title);
            }

            case TYPE_ITEM_TITLE: {
                return new GroupTitleHolder(parent, R.layout.order_group_title);
            }

            case TYPE_ITEM: {
                return new ProductViewHolder(parent, R.layout.order_product_item);

            }

            case TYPE_FOOTER:{
                return new FooterViewHolder(parent,R.layout.layout_order_footer_away);
            }
        }
        // Reached for TYPE_INVALID or any other value without a case.
        throw new InvalidParameterException();
    }

    /**
     * Header row for one order: it shows the order number, creation time and status text, and the
     * shop name is hidden.
     */
    class TitleHolder extends BaseViewHolder<Order> {
        TextView textOrderShop;
        TextView textOrderId;
        TextView textOrderTime;
        TextView textOrderStatus;

        public TitleHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);

            textOrderShop = $(R.id.text_head_order_shop);
            textOrderId = $(R.id.text_head_order_id);
            textOrderTime = $(R.id.text_head_order_time);
            textOrderStatus = $(R.id.text_head_order_status);

            // Visibility is fixed once per holder here, not per bind, because it is the same for
            // every order.
            textOrderShop.setVisibility(View.GONE);
            textOrderId.setVisibility(View.VISIBLE);
            textOrderTime.setVisibility(View.VISIBLE);
        }


        @Override
        public void setData(final Order data) {
            super.setData(data);
            orderPromotionId = data.getOrderPromotionId();
            // The empty-string concatenation turns the numeric order id into text for setText.
            textOrderId.setText("" + data.getPurchaseOrderId());
            textOrderTime.setText(data.getCreatedTimestamp());
            textOrderStatus.setText("" + data.getStatusShow());
            // A new listener is set on every bind so that it captures the current Order; a
            // recycled holder then opens the right order.
            textOrderId.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Taps accepted by DoubleClickUtil as fast repeats are ignored, so one tap
                    // does not open two detail screens.
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }

                    IntentUtils.redirectOrderDetail(getContext(), data.getPurchaseOrderId());
                }
            });

            // Statuses that IntentUtils.checkOrderType maps to "invalid order" or "transaction
            // closed" are greyed, and all others use the accent colour. Both branches set a colour
            // so a recycled view never keeps the previous order's colour.
            if (IntentUtils.checkOrderType(data.getStatus()).equals("无效订单") || IntentUtils.checkOrderType(data.getStatus()).equals("交易关闭")) {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.grey550));
            } else {
                textOrderStatus.setTextColor(getContext().getResources().getColor(R.color.colorAccent));
            }

        }

    }

    /**
     * Product line inside an order: name, goods-type label with SKU brief, price, quantity and
     * thumbnail. Tapping the row opens the parent order's detail.
     */
    class ProductViewHolder extends BaseViewHolder<OrderItemProduct> {
        ImageView imageSmallGoods;
        TextView textProductName;
        TextView textProductDetail;
        TextView textProductPrice;
        TextView textProductNum;
        TextView textReutrnState;

        public ProductViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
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

            // Defaults to an empty string so that an empty or null SKU brief adds nothing after
            // the goods-type label.
            String spec="";

            if(!TextUtils.isEmpty(data.getSkuBrief())){

                spec=data.getSkuBrief();
            }

            textProductDetail.setText(StringUtils.GoodType(data.getSpotGoods())  + spec);
            // The real stock price goes through AppUtil.formatDouble2, then through
            // AppUtil.subZeroAndDot on its string form, before the yen sign is prefixed.
            textProductPrice.setText("¥ " + AppUtil.subZeroAndDot(AppUtil.formatDouble2(data.getRealStockPrice()) + ""));
            textProductNum.setText("x" + data.getProductNum());

            // Without a picture the drawable is cleared, or a recycled row would keep the previous
            // product's image.
            if (!TextUtils.isEmpty(data.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(data.getProductPic()), imageSmallGoods, getContext());
            } else {
                imageSmallGoods.setImageDrawable(null);
            }


            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }

                    IntentUtils.redirectOrderDetail(getContext(), data.getPurchaseOrderId());
                }
            });

        }

    }

    /**
     * Header for an item group inside an order, showing the group name, piece count and total.
     */
    class GroupTitleHolder extends BaseViewHolder<PurchaseOrderItem> {
        TextView textGoodsBuilding;
        TextView textGoodsTitle;
        TextView textGoodsNum;
        TextView textTotalPrice;
        LinearLayout layoutGroupTitle;

        public GroupTitleHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);


            textGoodsBuilding = $(R.id.text_goods_building);
            textGoodsTitle = $(R.id.text_goods_title);
            textGoodsNum = $(R.id.text_goods_num);
            textTotalPrice = $(R.id.text_total_price);
            layoutGroupTitle = $(R.id.layout_group_title);

        }

        @Override
        public void setData(PurchaseOrderItem item) {
            super.setData(item);

            // A group named "单品" ("single item") gets 0×0 layout params, so its header takes no
            // space. Every other group gets a full-width header 30 dp high. Both branches set
            // params because holders are reused across groups.
            if (item.getOrderItemName() != null && item.getOrderItemName().equals("单品")) {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, 0);
                layoutGroupTitle.setLayoutParams(linearParams);
            } else {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CompatUtils.dip2px(getContext(), 30));
                layoutGroupTitle.setLayoutParams(linearParams);

            }
            // The building label is always hidden in this row kind.
            textGoodsBuilding.setVisibility(View.GONE);
            textGoodsTitle.setText(item.getOrderItemName());
            textGoodsNum.setText(item.getNum() + " 件");
            // The cast to long drops any fraction before formatting, so 12.9 becomes 12 and shows
            // as " ¥ " + budgetToString(12) + "万".
            textTotalPrice.setText(" ¥ " + StringUtils.budgetToString((long) item.getRealUnitPrice()) + "万");

        }
    }

    /**
     * Header for a building group. This is the reverse of GroupTitleHolder: it is shown only when
     * a model-home design name is present.
     */
    class BuildTitleHolder extends BaseViewHolder<OrderBuilding> {
        TextView textGoodsBuilding;
        TextView textGoodsTitle;
        TextView textGoodsNum;
        TextView textTotalPrice;
        LinearLayout buildLayout;
        public BuildTitleHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            textGoodsBuilding = $(R.id.text_goods_building);
            textGoodsTitle = $(R.id.text_goods_title);
            textGoodsNum = $(R.id.text_goods_num);
            textTotalPrice = $(R.id.text_total_price);
            buildLayout = $(R.id.layout_build_title);
        }

        @Override
        public void setData(OrderBuilding data) {
            super.setData(data);
            // An empty or null design name collapses the header to 0×0. Otherwise it is full width
            // and 30 dp high.
            if(!TextUtils.isEmpty(data.getModelHomeApartmentDesignName())){
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, CompatUtils.dip2px(getContext(), 30));
                buildLayout.setLayoutParams(linearParams);
            }else {
                LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(0, 0);
                buildLayout.setLayoutParams(linearParams);

            }
            textGoodsBuilding.setText(data.getModelHomeApartmentDesignName());
            textGoodsNum.setText(data.getNum() + " 件");
            textTotalPrice.setText(" ¥ " + StringUtils.budgetToString(data.getOrginalUnitPrice()) + "万");

        }


    }
    /**
     * Order footer with piece count, amount due, a detail button and the receive-order and
     * serve-meal buttons.
     */
    class FooterViewHolder extends BaseViewHolder<OrderType> {
        TextView textTotalNum;
        TextView tv_total_hjStr;
        TextView textTotalPrice;
        RoundTextView btn_away_order,btn_away_get,btn_away_food;

        public FooterViewHolder(ViewGroup parent, int layoutId) {
            super(parent, layoutId);
            textTotalNum = $(R.id.text_total_num);
            tv_total_hjStr=$(R.id.tv_total_hjStr);
            textTotalPrice = $(R.id.text_total_price);
            btn_away_get=$(R.id.btn_away_get);
            btn_away_food=$(R.id.btn_away_food);
            btn_away_order=$(R.id.btn_away_order);
        }

        @Override
        public void setData(final OrderType data) {
            super.setData(data);

            textTotalNum.setText(""+data.getProductNum());
            tv_total_hjStr.setText("合计：");
            textTotalPrice.setText(" ¥ " + data.getAllPriceForNeedPayOrderShow());
            Log.d("外卖列表","---getMemberId---->"+AppUtil.getMemberId()+",-getSupplierMemberId--->"+data.getSupplierMemberId()+",--orderWwwType-->"+data.getOrderWwwType()+",--getIsReceiveOrder-->"+
            data.getIsReceiveOrder()+",--getStatus()-->"+data.getStatus());
            // When either condition fails, both action buttons are hidden and only the detail
            // button remains usable.
            if(AppUtil.getMemberId()==data.getSupplierMemberId()&& (data.getOrderWwwType()==30||data.getOrderWwwType()==31)){
                //2、0显示接单按钮出餐隐藏
                if (data.getIsReceiveOrder() == 0) {
                    // For isReceiveOrder 0, the receive button shows whatever the status is.
                    btn_away_get.setVisibility(View.VISIBLE);
                    btn_away_food.setVisibility(View.GONE);
                } else if (data.getIsReceiveOrder() == 1) {
                    // The receive button is the default and status may override it. A status not
                    // in either list, such as 5, keeps the receive button and hides serve-meal.
                    btn_away_get.setVisibility(View.VISIBLE);
                    btn_away_food.setVisibility(View.GONE);
                    // 状态3、15显示出餐按钮，其余列出的状态按钮都隐藏
                    if (data.getStatus() == 3||data.getStatus() == 15) {
                        btn_away_food.setVisibility(View.VISIBLE);
                        btn_away_get.setVisibility(View.GONE);
                    }else if(data.getStatus() == 4||data.getStatus() == 6||data.getStatus() == 7||
                            data.getStatus() == 10||data.getStatus() == 13||data.getStatus() == 14||data.getStatus() == 16){
                        btn_away_get.setVisibility(View.GONE);
                        btn_away_food.setVisibility(View.GONE);
                    }

                } else {
                    // Any isReceiveOrder value other than 0 or 1 follows the same status rules as
                    // 1.
                    btn_away_get.setVisibility(View.VISIBLE);
                    btn_away_food.setVisibility(View.GONE);
                    // 状态3、15显示出餐按钮，其余列出的状态按钮都隐藏
                    if (data.getStatus() == 3||data.getStatus() == 15) {
                        btn_away_food.setVisibility(View.VISIBLE);
                        btn_away_get.setVisibility(View.GONE);
                    }else if(data.getStatus() == 4||data.getStatus() == 6||data.getStatus() == 7||
                            data.getStatus() == 10||data.getStatus() == 13||data.getStatus() == 14||data.getStatus() == 16){
                        btn_away_get.setVisibility(View.GONE);
                        btn_away_food.setVisibility(View.GONE);

                    }

                }
            }else {
                // Both buttons are reset explicitly, because a recycled footer may have shown them
                // for another order.
                btn_away_get.setVisibility(View.GONE);
                btn_away_food.setVisibility(View.GONE);
            }


            // The detail button is active for every order, whether or not the action buttons are
            // visible.
            btn_away_order.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    IntentUtils.redirectOrderDetail(getContext(), data.getPurchaseOrderId());
                }
            });
            btn_away_get.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    // getAdapterPosition is read at tap time, so the listener gets the row's
                    // current position. RecyclerView returns NO_POSITION (-1) if the row is being
                    // removed.
                    showConFirmDialog(getAdapterPosition(),data.getPurchaseOrderId());
                }
            });
            btn_away_food.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    showDeleteDialog(getAdapterPosition(),data.getPurchaseOrderId());
                }
            });
        }
        /**
         * Asks "Are you sure you want to serve the meal?". Only the positive button calls
         * deleteOrderListener, and the null negative listener just dismisses the dialog.
         */
        private void showDeleteDialog(int position,long purchaseOrderId) {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("您确定要出餐？")
                    .setCancelable(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteOrderListener.deleteOrderItem(position,purchaseOrderId);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
        /**
         * Asks "Do you confirm receiving the order?". Only the positive button calls
         * confirmOrderListener.
         */
        private void showConFirmDialog(int position,long purchaseOrderId) {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("您确认接单吗？")
                    .setCancelable(true)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            confirmOrderListener.confirmOrderItem(position,purchaseOrderId);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

}
