/*
 * Shows a grid of voucher denominations for PurchaseVouchersActivity and keeps track of one
 * selected entry. The selected index mposition starts at 0, and the constructor reports the first
 * item to the activity as the initial choice. A tap updates mposition, passes the tapped item to
 * activity.setSelectData and redraws every row, so that onBindViewHolder moves the selected
 * background.
 */
package com.fenberen.ui.adapter.coupon;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.coupon.VouchersDailyBean;
import com.fenberen.ui.activity.coupon.PurchaseVouchersActivity;

import java.util.List;

public class VoucherGridListAdapter extends RecyclerView.Adapter<VoucherGridListAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: changes the caller makes to this list appear on the next
     * redraw.
     */
    private List<VouchersDailyBean> mList;
    public PurchaseVouchersActivity activity;
    /**
     * Index of the selected item, which is the only row bound with the selected background. It
     * starts at 0 to match the default choice.
     */
    private int mposition = 0;

    public VoucherGridListAdapter(PurchaseVouchersActivity activity, List<VouchersDailyBean> mList){
        this.activity = activity;
        this.mList = mList;
        //默认选择第一个
        if(mList.size() > 0){
            // Runs only for a non-empty list. With an empty list the activity gets no selection,
            // while mposition stays 0.
            activity.setSelectData(mList.get(0));
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_vourcher_record,parent,false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is attached once per created holder, not once per bind. It reads the
        // adapter position at click time, so it stays correct after the holder is reused for
        // another row.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {//实现item点击
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                // NO_POSITION arrives when the holder's item has been removed or a layout is
                // pending, and such a tap is ignored.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mposition = position;
                activity.setSelectData(mList.get(mposition));
                // A full refresh rebinds both the old and the new selected rows. For example,
                // tapping index 2 while 0 is selected repaints row 0 grey and row 2 as selected.
                notifyDataSetChanged();
            }
        });
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The denomination is shown as given, followed by 元.
        holder.tv_item_voucher.setText(mList.get(position).getDenomination()+"元");
        if(position == mposition){
            holder.ll_item.setBackgroundResource(R.mipmap.bg_voucher_selected);
        }else{
            holder.ll_item.setBackgroundResource(R.drawable.bg_grey100_write);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_voucher;
        private LinearLayout ll_item;
        public ViewHolder(View view){
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tv_item_voucher = (TextView) view.findViewById(R.id.tv_item_voucher);
        }
    }
}
