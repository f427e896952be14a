/*
 * Shows a fixed set of order-type cells, as many as OrderConstant.ORDER_TYPE_NAMES holds, with the
 * icon at the same position in ORDER_TYPE_ICONS and counts pushed in through setItemNums. Clicks
 * go to an optional OnItemClickListener with the holder's current adapter position.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.data.OrderConstant;
import com.fenberen.ui.adapter.listener.OnItemClickListener;

import java.util.List;

/**
 * 个人中心 order row: one cell per OrderConstant.ORDER_TYPE_NAMES entry with its icon and, when
 * above zero, the count at the same index of itemNums as a badge.
 */
public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.ViewHolder> {

    /**
     * Indexed by position in onBindViewHolder, so it must hold at least as many entries as
     * ORDER_TYPE_NAMES or binding a later cell throws.
     */
    private static final int[] ORDER_TYPE_ICONS = {R.drawable.dingdan, R.drawable.wbdd,
            R.drawable.star_normal_icon, R.drawable.dzgl};

    private Context context;
    private List<Integer> itemNums;
    private OnItemClickListener onItemClickListener;

    public OrderTypeAdapter(Context context, List<Integer> itemNums) {
        this.context = context;
        this.itemNums = itemNums;
    }

    /**
     * Replaces the counts and rebinds every cell; the list may be null or shorter than the names,
     * and then the cells without a count get no badge.
     */
    public void setItemNums(List<Integer> itemNums) {
        this.itemNums = itemNums;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_type, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        holder.imageOrderType.setImageResource(ORDER_TYPE_ICONS[position]);
        holder.textOrderType.setText(OrderConstant.ORDER_TYPE_NAMES[position]);
        // A null list, a short list or a null entry all count as zero, which hides the badge; e.g.
        // itemNums of size 2 leaves every cell from index 2 on bare.
        int num = itemNums != null && position < itemNums.size() && itemNums.get(position) != null ? itemNums.get(position) : 0;
        if (num > 0) {
            holder.textOrderNum.setVisibility(View.VISIBLE);
            // Counts above 99 are capped in the text: 150 shows as 99+, 7 shows as 7.
            holder.textOrderNum.setText(num > 99 ? "99+" : String.valueOf(num));
        } else {
            holder.textOrderNum.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // The position is read at click time, not at bind time, so it stays right
                    // after cells move; it can be NO_POSITION while the cell is being removed.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return OrderConstant.ORDER_TYPE_NAMES.length;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageOrderType;
        TextView textOrderType;
        TextView textOrderNum;

        ViewHolder(View view) {
            super(view);
            imageOrderType = (ImageView) view.findViewById(R.id.image_order_type);
            textOrderType = (TextView) view.findViewById(R.id.text_order_type);
            textOrderNum = (TextView) view.findViewById(R.id.text_order_type_num);
        }
    }
}
