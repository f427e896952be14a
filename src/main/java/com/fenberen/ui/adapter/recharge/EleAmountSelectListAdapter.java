/*
 * Shows a list of top-up denominations as selectable tiles and keeps one highlighted. The adapter
 * keeps a reference to the list it is given and the index of the chosen tile. A tap stores the new
 * index, hands the tapped VoucherRechargeInfo to
 * ElectricityRechargeActivity.getAmountSelectAdapterData and rebinds every row. onBindViewHolder
 * then paints the chosen tile red and the others grey.
 */
package com.fenberen.ui.adapter.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.recharge.VoucherRechargeInfo;
import com.fenberen.ui.activity.recharge.ElectricityRechargeActivity;
import com.fenberen.utils.AppUtil;

import java.util.List;

/**
 * 充值金额选择
 * <p>
 */
public class EleAmountSelectListAdapter extends RecyclerView.Adapter<EleAmountSelectListAdapter.ViewHolder> {

    private ElectricityRechargeActivity activity;
    private List<VoucherRechargeInfo> mList;
    /**
     * Index of the highlighted row. It starts at 0, so the first tile is drawn as selected before
     * any tap, but the activity hears of a choice only through a click.
     */
    private int mposition = 0;

    public EleAmountSelectListAdapter(ElectricityRechargeActivity activity, List<VoucherRechargeInfo> list) {
        this.activity = activity;
        mList = list;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(activity).inflate(R.layout.item_select_type, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = viewHolder.getAdapterPosition();
                // getAdapterPosition gives NO_POSITION while the holder has no valid adapter
                // position, for example while a data change is pending. Returning here keeps
                // mList.get from being called with -1.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mposition = position;
                activity.getAmountSelectAdapterData(mList.get(mposition));
                // Every row is rebound so that the tile selected before is repainted grey as well
                // as the new one red.
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The denomination is turned into a String through an empty-string prefix, passed to
        // AppUtil.subZeroAndDot, and followed by 元.
        holder.tv_type_select.setText(AppUtil.subZeroAndDot("" + mList.get(position).getDenomination()) + "元");
        if (position == mposition) {
            holder.ll_type_select.setBackgroundResource(R.drawable.bg_red_write_5);
            holder.tv_type_select.setTextColor(activity.getResources().getColor(R.color.red700));
        } else {
            holder.ll_type_select.setBackgroundResource(R.drawable.bg_grey700_write_5);
            holder.tv_type_select.setTextColor(activity.getResources().getColor(R.color.grey600));
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_type_select;
        private LinearLayout ll_type_select;

        public ViewHolder(View view) {
            super(view);
            this.tv_type_select = (TextView) view.findViewById(R.id.tv_type_select);
            this.ll_type_select = (LinearLayout) view.findViewById(R.id.ll_type_select);
        }
    }
}
