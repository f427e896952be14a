/*
 * Shows video type titles as a single-choice list for VideoBuyActivity. mposition marks the chosen
 * row. A tap saves the row's index, passes its VideoBuyListData to getTypeSelectAdapterData and
 * refreshes every row, after which onBindViewHolder draws the selected row red and all others
 * grey. The class has no method to replace the list, so the selection changes only by tapping.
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
import com.fenberen.entity.home.VideoBuyListData;
import com.fenberen.ui.activity.home2.VideoBuyActivity;

import java.util.List;

public class VideoTypeSelectListAdapter extends RecyclerView.Adapter<VideoTypeSelectListAdapter.ViewHolder> {

    private List<VideoBuyListData> mList;
    /**
     * Starts at the first row, which is drawn as selected even though the activity has not yet
     * been told about it.
     */
    private int mposition = 0;
    private VideoBuyActivity activity;

    public VideoTypeSelectListAdapter(VideoBuyActivity activity, List<VideoBuyListData> mList) {
        this.activity = activity;
        this.mList = mList;
    }

    @Override
    public VideoTypeSelectListAdapter.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_select_video, parent, false);
        final VideoTypeSelectListAdapter.ViewHolder viewHolder = new ViewHolder(view);
        //为view添加点击事件
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = viewHolder.getAdapterPosition();
                // Skips taps on a holder whose item is no longer in the adapter, where the
                // position would not be a valid index.
                if (position == RecyclerView.NO_POSITION) {
                    return;
                }
                mposition = position;
                activity.getTypeSelectAdapterData(mList.get(mposition));
                // The whole list is rebound so that the previously selected row loses its red
                // style as the new one gains it.
                notifyDataSetChanged();
            }
        });

        return viewHolder;

    }

    @Override
    public void onBindViewHolder(VideoTypeSelectListAdapter.ViewHolder holder, int position) {
        holder.tv_video_name.setText(mList.get(position).getTypeTitle());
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
        // mList must not be null, since its size is read directly.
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
            // Type rows reuse the shared layout without a picture.
            iv_video_pic.setVisibility(View.GONE);
        }
    }

}
