/*
 * Shows a row of selectable promotion titles. A tap marks only the tapped title as checked and
 * tells the owning ExchangeZoneActivity which voucher recharge id was picked. The checked flag
 * lives on each PromotionTitlesBean, so the selection survives rebinding and is shared with
 * whoever holds the same list.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.home.PromotionTitlesBean;
import com.fenberen.ui.activity.home2.ExchangeZoneActivity;

import java.util.ArrayList;
import java.util.List;

public class ExchangeTitleAdapter extends RecyclerView.Adapter<ExchangeTitleAdapter.ViewHolder> {

    Context mContext;
    private List<PromotionTitlesBean> mList = new ArrayList<>();
    ExchangeZoneActivity activity;

    public ExchangeTitleAdapter(Context context) {
        mContext = context;
        // The context must be an ExchangeZoneActivity, because any other context fails this cast
        // with ClassCastException.
        activity = (ExchangeZoneActivity) context;
    }

    /**
     * Keeps the caller's list as it is and does not refresh, so the caller must notify the
     * adapter.
     */
    public void setData(List<PromotionTitlesBean> mList) {
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_newhome2_title, viewGroup, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        // The listener is set once per holder and reads the holder's current adapter position at
        // click time, so it stays correct after recycling. If the position is gone (-1), no index
        // matches, every title ends up unchecked and the activity is not told.
        viewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mList.size(); i++) {
                    if(i==viewHolder.getAdapterPosition()) {
                        mList.get(i).setChecked(true);
                        activity.setOnClickExchange(mList.get(i).getVoucherRechargeId());
                    }
                    else mList.get(i).setChecked(false);
                }
                // Redraws every row so the previous selection loses its colour and underline.
                notifyDataSetChanged();
            }
        });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        if (mList.get(i).getContent() != null && !mList.get(i).getContent().isEmpty())
            viewHolder.textView.setText(mList.get(i).getContent());
        if (mList.get(i).isChecked()) {
            viewHolder.textView.setTextColor(mContext.getColor(R.color.red700));
            viewHolder.tv_line.setVisibility(View.VISIBLE);
        } else {
            viewHolder.textView.setTextColor(mContext.getColor(R.color.grey600));
            // INVISIBLE keeps the underline's space, so checked and unchecked titles stay the same
            // height.
            viewHolder.tv_line.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private TextView tv_line;

        public ViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_home2_title);
            tv_line = (TextView) itemView.findViewById(R.id.tv_line);
        }
    }
}
