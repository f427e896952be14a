/*
 * Shows video products as a single-choice list with a picture and name for VideoBuyActivity.
 * mposition holds the selected index. A tap stores that index, passes the chosen VideoBuyInfo to
 * the activity through getProductsSelectAdapterData and refreshes all rows. onBindViewHolder then
 * colours the selected row red and the others grey, and updateProductList swaps in a new list and
 * selects its first row again.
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
import com.fenberen.entity.home.VideoBuyInfo;
import com.fenberen.ui.activity.home2.VideoBuyActivity;
import com.fenberen.utils.ImageLoader;

import java.util.List;

public class VideoProductsSelectListAdapter extends RecyclerView.Adapter<VideoProductsSelectListAdapter.ViewHolder> {

    private List<VideoBuyInfo> mList;

    /**
     * Starts at 0, so the first row appears selected before the activity has been told of any
     * choice.
     */
    private int mposition = 0;
    private VideoBuyActivity activity;

    public VideoProductsSelectListAdapter(VideoBuyActivity activity, List<VideoBuyInfo> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    public void updateProductList(List<VideoBuyInfo> mList) {
        this.mList = mList;
        // Back to 0 so the highlight lands on a row of the new list rather than on an index left
        // over from the old one.
        mposition = 0;
        notifyDataSetChanged();
    }


    @Override
    public VideoProductsSelectListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_video, parent, false);
        final VideoProductsSelectListAdapter.ViewHolder viewHolder = new ViewHolder(view);
        //为view添加点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns early when the holder no longer maps to an item, for example after a
                // removal and before the next layout, so no invalid index reaches mList.get.
                if (viewHolder.getAdapterPosition() == RecyclerView.NO_POSITION) return;
                mposition = viewHolder.getAdapterPosition();
                activity.getProductsSelectAdapterData(mList.get(mposition));
                notifyDataSetChanged();
            }
        });
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(VideoProductsSelectListAdapter.ViewHolder holder, int position) {
        holder.tv_video_name.setText(mList.get(position).getPackageName());
        // Unlike the package and type lists, this list keeps the picture visible and requests the
        // item's image on every bind, so a recycled row shows the new item's picture.
        ImageLoader.loadAvatarImage(mList.get(position).getPackagePic(),holder.iv_video_pic,activity);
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
        }
    }

}
