/*
 * Shows package products as a single-choice list inside VideoBuyActivity. The adapter keeps the
 * selected index in mposition. A tap stores the new index, reports the chosen PackageProductInfo
 * back to the activity, and rebinds every row so that onBindViewHolder paints only the selected
 * row red and the rest grey. Replacing the list through updatePackageList moves the highlight back
 * to the first row.
 */
package com.fenberen.ui.adapter.recharge;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.home.PackageProductInfo;
import com.fenberen.ui.activity.home2.VideoBuyActivity;

import java.util.List;

public class VideoPackageSelectListAdapter extends RecyclerView.Adapter<VideoPackageSelectListAdapter.ViewHolder> {

    private List<PackageProductInfo> mList;

    /**
     * Index of the highlighted row. It starts at 0, so the first row is highlighted before any
     * tap, but the activity only hears of a selection when a tap happens.
     */
    private int mposition = 0;
    private VideoBuyActivity activity;

    public VideoPackageSelectListAdapter(VideoBuyActivity activity, List<PackageProductInfo> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    public void updatePackageList(List<PackageProductInfo> mList) {
        this.mList = mList;
        // Resetting puts the highlight on the first row of the new list; an index carried over
        // from a longer old list could otherwise match no row at all.
        mposition = 0;
        notifyDataSetChanged();
    }


    @Override
    public VideoPackageSelectListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_video, parent, false);
        final VideoPackageSelectListAdapter.ViewHolder viewHolder = new ViewHolder(view);
        //为view添加点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewHolder.getAdapterPosition();
                // A holder reports NO_POSITION when its item has been removed or layout is
                // pending, and using that as an index would fail in mList.get.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                mposition = pos;
                activity.getPackageSelectAdapterData(mList.get(mposition));
                // A full refresh is used because both the old and the new selected rows must
                // change colour.
                notifyDataSetChanged();
            }
        });

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(VideoPackageSelectListAdapter.ViewHolder holder, int position) {
        holder.tv_video_name.setText(mList.get(position).getProductName());
        if (position == mposition) {
            holder.ll_video_select.setBackgroundResource(R.drawable.bg_red_write_5);
            holder.tv_video_name.setTextColor(activity.getResources().getColor(R.color.red700));
        } else {
            holder.ll_video_select.setBackgroundResource(R.drawable.bg_grey700_write_5);
            holder.tv_video_name.setTextColor(activity.getResources().getColor(R.color.grey600));
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_video_select;
        private ImageView iv_video_pic;
        private TextView tv_video_name;

        public ViewHolder(View view) {
            super(view);
            iv_video_pic = (ImageView) view.findViewById(R.id.iv_video_pic);
            tv_video_name = (TextView) view.findViewById(R.id.tv_video_name);
            ll_video_select = (LinearLayout) view.findViewById(R.id.ll_video_select);
            // Package rows reuse the shared item layout but show no picture.
            iv_video_pic.setVisibility(View.GONE);
        }
    }

}
