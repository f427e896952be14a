/*
 * Drives a two-row vote page. Row 0 is a header showing the activity picture, counts, rules,
 * description and date range; row 1 holds a nested two-column grid. getItemCount is fixed at 2,
 * and getItemViewType maps position 0 to the top type and every other position to the list type.
 * setTopData and setList replace the backing data and redraw. detailData starts as an empty
 * object, so the header can bind before real data arrives. When the adapter is attached to a grid
 * layout manager, each row is given a span of one.
 */
package com.fenberen.ui.adapter.advertise;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.advertise.ActivityDetailData;
import com.fenberen.entity.advertise.ActivityInfo;
import com.fenberen.entity.advertise.ActivityProductsInfo;
import com.fenberen.entity.advertise.ProductBigPicsInfo;
import com.fenberen.ui.widget.RoundAngleImageView;
import com.fenberen.utils.ImageLoader;
import com.fenberen.utils.ImageUtil;

import java.util.ArrayList;
import java.util.List;

public class VotePageAllAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type values. onBindViewHolder compares the row position against them, which lines up
     * because row 0 is the top and row 1 is the list.
     */
    public static final int TYPE_TOP = 0;
    public static final int TYPE_LIST = 1;
    private Context context;
    List<ActivityProductsInfo> productsInfoList;
    /**
     * Starts as an empty detail object; the top binding checks its picture list and activity for
     * null before reading them.
     */
    ActivityDetailData detailData;

    private View inflate(ViewGroup parent, int res) {
        return LayoutInflater.from(context).inflate(res, parent, false);
    }

    public VotePageAllAdapter(Context context) {
        this.context = context;
        productsInfoList = new ArrayList<>();
        detailData = new ActivityDetailData();
    }

    public void setTopData(ActivityDetailData data) {
        detailData = data;
        // Redraws both rows, not only the header.
        notifyDataSetChanged();
    }

    public void setList(List<ActivityProductsInfo> list) {
        // Keeps the caller's list reference without copying it, then redraws.
        productsInfoList = list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View itemView = null;
        switch (viewType) {
            case TYPE_TOP:
                itemView = inflate(parent, R.layout.layout_vote_top);
                holder = new TopViewHolder(itemView);
                break;
            case TYPE_LIST:
                itemView = inflate(parent, R.layout.layout_vote_list);
                holder = new ListViewHolder(itemView);
                break;
            default:
                // Any view type other than the two constants throws; getItemViewType never returns
                // another value.
                throw new IllegalArgumentException("Wrong type!");
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case TYPE_TOP:
                onBindTopViewHolder((TopViewHolder) holder);
                break;
            case TYPE_LIST:
                onBindListViewHolder((ListViewHolder) holder);
                break;
        }
    }

    private void onBindTopViewHolder(TopViewHolder topViewHolder) {
        // Only the first big picture is shown. A path containing "http" is used as is; any other
        // path is expanded into a big-image URL.
        if (detailData.getProductBigPics() != null && detailData.getProductBigPics().size() > 0) {
            ProductBigPicsInfo picsInfo = detailData.getProductBigPics().get(0);
            ImageLoader.loadOriginImage(picsInfo.getPicPath().contains("http") ? picsInfo.getPicPath() : ImageUtil.spliceBigImageUrl(picsInfo.getPicPath()), topViewHolder.riv_vote_pic, context);
        }
        if (detailData.getActivity() != null) {
            ActivityInfo activityInfo = detailData.getActivity();
            // Numbers are joined to "" to turn them into text, because passing an int to setText
            // would be read as a string resource id.
            topViewHolder.tv_vote_willNum.setText(activityInfo.getPersonNum() + "");
            topViewHolder.tv_vote_totalVotes.setText(activityInfo.getVoteNum() + "");
            topViewHolder.tv_vote_pageView.setText(activityInfo.getBrowseNum() + "");
            topViewHolder.tv_vote_rules.setText(activityInfo.getRule() + "");
            topViewHolder.tv_vote_introduce.setText(activityInfo.getActivityDescribe() + "");
            // The date range is the begin and end timestamps formatted by the SDK date helper and
            // joined with "至".
            topViewHolder.tv_vote_time.setText(DateUtils.timestampToString2(activityInfo.getBeginTimestamp()) + "至"
                    + DateUtils.timestampToString2(activityInfo.getEndTimestamp()));
        }

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The span lookup is installed only for a grid layout manager; other managers keep their
        // own sizing.
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

                @Override
                public int getSpanSize(int position) {
                    // Each position's span comes from its view type through getSpanCount. That
                    // method returns 1 for every type, so each row takes one column.
                    int viewType = getItemViewType(position);
                    return getSpanCount(viewType);
                }
            });
        }
    }

    private int getSpanCount(int viewType) {
        return 1;
    }

    private void onBindListViewHolder(ListViewHolder holder) {
    }

    @Override
    public int getItemCount() {
        // Always two rows, top and list, regardless of the data set.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_TOP : TYPE_LIST;
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        RoundAngleImageView riv_vote_pic;
        TextView tv_vote_willNum;
        TextView tv_vote_totalVotes;
        TextView tv_vote_pageView;
        TextView tv_vote_time;
        TextView tv_vote_timeBucket;
        TextView tv_vote_rules;
        EditText ed_vote_text;
        TextView tv_vote_introduce;
        ImageView iv_vote_search;


        public TopViewHolder(View itemView) {
            super(itemView);
            riv_vote_pic = (RoundAngleImageView) itemView.findViewById(R.id.riv_vote_pic);
            tv_vote_willNum = (TextView) itemView.findViewById(R.id.tv_vote_willNum);
            tv_vote_totalVotes = (TextView) itemView.findViewById(R.id.tv_vote_totalVotes);
            tv_vote_pageView = (TextView) itemView.findViewById(R.id.tv_vote_pageView);
            tv_vote_time = (TextView) itemView.findViewById(R.id.tv_vote_time);
            tv_vote_timeBucket = (TextView) itemView.findViewById(R.id.tv_vote_timeBucket);
            tv_vote_rules = (TextView) itemView.findViewById(R.id.tv_vote_rules);
            ed_vote_text = (EditText) itemView.findViewById(R.id.ed_vote_text);
            tv_vote_introduce = (TextView) itemView.findViewById(R.id.tv_vote_introduce);
            iv_vote_search = (ImageView) itemView.findViewById(R.id.iv_vote_search);

            iv_vote_search.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }
    }

    class ListViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycle_vote;

        public ListViewHolder(View itemView) {
            super(itemView);
            recycle_vote = (RecyclerView) itemView.findViewById(R.id.recycle_vote);
            // The nested grid lays out two columns per row.
            final GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);

            recycle_vote.setLayoutManager(gridLayoutManager);
        }
    }

}
