/*
 * Shows CategoryTagData entries as tappable tags for CityBuyShopListActivity and tracks which one
 * was last tapped. A tap records the row's position, hands that entry to the activity's
 * getSelectedItem, and rebinds every row so that only the recorded row uses the selected
 * background. The selection is kept only as a position, so it follows the index and not the entry
 * if the list changes.
 */
package com.fenberen.ui.adapter.newHome2;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.home.CategoryTagData;
import com.fenberen.ui.activity.home2.CityBuyShopListActivity;

import java.util.List;

public class CityBuyNextTopSelectListAdapter extends RecyclerView.Adapter<CityBuyNextTopSelectListAdapter.ViewHolder> {

    private CityBuyShopListActivity activity;
    private List<CategoryTagData> mList;
    /**
     * -1 means no tag has been tapped yet, so at first every row has the plain background. After a
     * tap it holds that row's adapter position.
     */
    private int mposition = -1;
    private long categoryTagId;
    public CityBuyNextTopSelectListAdapter(CityBuyShopListActivity activity, List<CategoryTagData> mList,long categoryTagId) {
        this.activity = activity;
        this.mList = mList;
        this.categoryTagId=categoryTagId;
    }




    @Override
    public CityBuyNextTopSelectListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(activity).inflate(R.layout.item_city_buy_next, parent, false);
        final CityBuyNextTopSelectListAdapter.ViewHolder viewHolder = new CityBuyNextTopSelectListAdapter.ViewHolder(view);
        // The listener is attached once per holder when it is created, so the row it acts on is
        // resolved from getAdapterPosition at click time and not captured at bind.
        viewHolder.ll_city_buy_tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = viewHolder.getAdapterPosition();
                // NO_POSITION is returned when the holder is no longer tied to an adapter row, for
                // example while it is being removed, and such a tap is ignored.
                if (pos == RecyclerView.NO_POSITION) {
                    return;
                }
                mposition = pos;
                CategoryTagData data=mList.get(mposition);
                activity.getSelectedItem(data);
                // Rebinding every row is what clears the old highlight. Refreshing only the tapped
                // row would leave the previously selected row highlighted too.
                notifyDataSetChanged();

            }
            });

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CityBuyNextTopSelectListAdapter.ViewHolder holder, int position) {
        // Appending an empty string means a null tag name shows as the text null instead of
        // failing.
        holder.tv_city_buy_tags.setText(mList.get(position).getCategoryTagName()+"");
        // Every bind sets one of the two backgrounds, so a recycled holder drops any highlight
        // from its previous row.
        if (position == mposition) {
            holder.ll_city_buy_tag.setBackgroundResource(R.drawable.bg_tags_blue2);
        } else {
            holder.ll_city_buy_tag.setBackgroundResource(R.drawable.bg_tags_blue);
        }


    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private LinearLayout ll_city_buy_tag;
        private TextView tv_city_buy_tags;

        /**
         * Both views are looked up once here, so binding and the click listener work through these
         * fields.
         */
        public ViewHolder(View view) {
            super(view);

            ll_city_buy_tag = (LinearLayout) view.findViewById(R.id.ll_city_buy_tag);
            tv_city_buy_tags=(TextView)view.findViewById(R.id.tv_city_buy_tags);




        }
    }
}
