package com.fenberen.ui.adapter.ally;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;

import java.util.List;

/**
 * Grid of choices, one item_select_type row per item: the picked row is red, the others grey. A
 * tap moves the highlight and hands the item to the screen through onSelect.
 */
abstract class BaseSelectListAdapter<T> extends RecyclerView.Adapter<BaseSelectListAdapter.ViewHolder> {

    protected List<T> mList;
    /**
     * Index of the highlighted row; -1 highlights none.
     */
    protected int mposition;

    BaseSelectListAdapter(List<T> list, int selected) {
        mList = list;
        mposition = selected;
    }

    /**
     * The text the row shows for this item.
     */
    abstract String getText(T item);

    /**
     * Tells the screen which item was tapped.
     */
    abstract void onSelect(T item);

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_type, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The position is read at click time, so a recycled holder reports the item it shows now.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mposition = position;
                onSelect(mList.get(position));
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tv_type_select.setText(getText(mList.get(position)));
        if (position == mposition) {
            holder.ll_type_select.setBackgroundResource(R.drawable.bg_red_write_5);
            holder.tv_type_select.setTextColor(holder.itemView.getResources().getColor(R.color.red700));
        } else {
            holder.ll_type_select.setBackgroundResource(R.drawable.bg_grey700_write_5);
            holder.tv_type_select.setTextColor(holder.itemView.getResources().getColor(R.color.grey600));
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type_select;
        private LinearLayout ll_type_select;

        ViewHolder(View view) {
            super(view);
            tv_type_select = (TextView) view.findViewById(R.id.tv_type_select);
            ll_type_select = (LinearLayout) view.findViewById(R.id.ll_type_select);
        }
    }
}
