/*
 * Keeps its own copy of the order list and stores each tick on the Order itself through
 * setSelected. Each change redraws every row and then rebuilds the id string by scanning the
 * orders in list order. This covers a row tap, select all, clear all, and a new list that wipes
 * earlier ticks. checkIsAllSelected lets the caller read whether every order is ticked. Each row
 * shows the order number, time, first product and amount due.
 */
package com.fenberen.ui.adapter.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.R;
import com.fenberen.entity.order.Order;
import com.fenberen.entity.order.OrderItemProduct;
import com.fenberen.ui.activity.personal.MergePaymentsListActivity;
import com.fenberen.utils.AppUtil;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 合并付款: the unpaid orders, each with a tick. Every change of the ticks hands the ticked order
 * ids, comma separated, to MergePaymentsListActivity.getAppAchieveTotalPay, which asks for their
 * total ("" when none is ticked).
 */
public class MergeOrderAdapter extends RecyclerView.Adapter<MergeOrderAdapter.ViewHolder> {

    private Context context;
    /**
     * The concrete activity type is needed to call getAppAchieveTotalPay after each change of the
     * ticks.
     */
    private MergePaymentsListActivity activity;
    private List<Order> orders = new ArrayList<>();

    public MergeOrderAdapter(Context context, MergePaymentsListActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    /**
     * A new list starts with nothing ticked; a selection made before is cleared on the screen too.
     */
    public void updateList(List<Order> list) {
        // Read before the list is replaced, because afterwards the new orders are all unticked and
        // the old selection can no longer be seen.
        boolean hadSelection = selectedIds().length() > 0;
        // The list container is copied, but the Order objects are shared with the caller, so
        // clearing their ticks also clears them on the caller's orders.
        orders = new ArrayList<>(list);
        for (Order order : orders) {
            order.setSelected(false);
        }
        notifyDataSetChanged();
        if (hadSelection) {
            // Called only when something was ticked, so loading a list over an empty selection
            // asks for no total.
            activity.getAppAchieveTotalPay("");
        }
    }

    public void selectAll() {
        setAllSelected(true);
    }

    public void unSelectAll() {
        setAllSelected(false);
    }

    /**
     * True only when there are orders and all of them are ticked.
     */
    public boolean checkIsAllSelected() {
        // An empty list is not all selected, so a select-all control stays off when there are no
        // orders.
        if (orders.isEmpty()) {
            return false;
        }
        for (Order order : orders) {
            if (!order.isSelected()) {
                return false;
            }
        }
        return true;
    }

    private void setAllSelected(boolean selected) {
        for (Order order : orders) {
            order.setSelected(selected);
        }
        notifyDataSetChanged();
        // The id string is rebuilt after the ticks change; clearing all passes an empty string.
        activity.getAppAchieveTotalPay(selectedIds());
    }

    /**
     * Example: orders 11, 12 and 13 with 11 and 13 ticked give "11,13"; a comma goes before every
     * id but the first, and no ticks give "".
     */
    private String selectedIds() {
        StringBuilder sb = new StringBuilder();
        for (Order order : orders) {
            if (order.isSelected()) {
                if (sb.length() > 0) {
                    sb.append(",");
                }
                sb.append(order.getPurchaseOrderId());
            }
        }
        return sb.toString();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_merge_order, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Order order = orders.get(position);
        holder.textOrderId.setText("订单号：" + order.getPurchaseOrderId());
        holder.textOrderTime.setText(order.getCreatedTimestamp());
        List<OrderItemProduct> products = order.getOrderItemProducts();
        if (products != null && products.size() > 0) {
            OrderItemProduct first = products.get(0);
            // Example: three products show the first one's name followed by " 等3件商品"; a single
            // product shows just its name.
            holder.textProductName.setText(products.size() > 1 ? first.getProductName() + " 等" + products.size() + "件商品" : first.getProductName());
            if (!TextUtils.isEmpty(first.getProductPic())) {
                ImageLoader.loadOriginImage(ImageUtil.spliceSmallImageUrl(first.getProductPic()), holder.imageProduct, context);
            } else {
                // Without this, a recycled row would keep the previous order's image.
                holder.imageProduct.setImageDrawable(null);
            }
        } else {
            // An order with a null or empty product list clears both views for the same reason.
            holder.textProductName.setText("");
            holder.imageProduct.setImageDrawable(null);
        }
        holder.textOrderPrice.setText("¥ " + AppUtil.doubleToString(order.getNeedPayAmount()));
        holder.checkbox.setChecked(order.isSelected());
        // One listener serves both the row and the checkbox, so a tap on either toggles the tick
        // once; the whole list is redrawn, not just this row.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                order.setSelected(!order.isSelected());
                notifyDataSetChanged();
                activity.getAppAchieveTotalPay(selectedIds());
            }
        };
        holder.itemView.setOnClickListener(listener);
        holder.checkbox.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SmoothCheckBox checkbox;
        TextView textOrderId;
        TextView textOrderTime;
        ImageView imageProduct;
        TextView textProductName;
        TextView textOrderPrice;

        ViewHolder(View view) {
            super(view);
            checkbox = (SmoothCheckBox) view.findViewById(R.id.checkbox_merge_order);
            textOrderId = (TextView) view.findViewById(R.id.text_merge_order_id);
            textOrderTime = (TextView) view.findViewById(R.id.text_merge_order_time);
            imageProduct = (ImageView) view.findViewById(R.id.image_merge_product);
            textProductName = (TextView) view.findViewById(R.id.text_merge_product_name);
            textOrderPrice = (TextView) view.findViewById(R.id.text_merge_order_price);
        }
    }
}
