/*
 * Shows space filter sections as tag rows and keeps each section's choice in two places. The
 * select flag on each FilterItem drives how tags are drawn, and selectFilterMap holds what the
 * host reads for its request. A tap updates both together and rebuilds all rows, and resetData
 * clears both.
 */
package com.fenberen.ui.adapter.filter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.filter.FilterItem;
import com.fenberen.entity.filter.FilterSection;
import com.fenberen.ui.adapter.viewholder.FilterViewHolder;
import com.fenberen.ui.widget.flow.FlowTagLayout;
import com.fenberen.ui.widget.flow.OnInitSelectedPosition;
import com.fenberen.ui.widget.flow.OnTagClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 空间筛选抽屉: one row of tags per FilterSection, one choice per section. The choice is kept as
 * section type -> item id (as text), the map the host requests with; tapping the chosen tag again
 * drops it.
 */
public class SpaceFilterAdapter extends RecyclerView.Adapter<FilterViewHolder> {

    private Context mContext;
    /**
     * Never null after setFilterSections. The caller's list and its items are used directly, so
     * the select flags set here live on those same item objects.
     */
    private List<FilterSection> filterSections = new ArrayList<>();
    /**
     * Keyed by section type. The tap handler either replaces or removes the entry, so each type
     * has at most one.
     */
    private Map<Integer, String> selectFilterMap = new HashMap<>();

    public SpaceFilterAdapter(Context context) {
        this.mContext = context;
    }

    public void setFilterSections(List<FilterSection> filterSections) {
        this.filterSections = filterSections == null ? new ArrayList<FilterSection>() : filterSections;
        notifyDataSetChanged();
    }

    public Map<Integer, String> getSelectFilterMap() {
        // A copy, so callers that change it do not alter the stored choices.
        return new HashMap<>(selectFilterMap);
    }

    public void resetData() {
        selectFilterMap.clear();
        // The item flags must be cleared too, or tags would still look chosen after the map is
        // emptied.
        for (FilterSection section : filterSections) {
            for (FilterItem item : section.getItems()) {
                item.setSelect(false);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return filterSections.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_filter_section, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        final FilterSection section = filterSections.get(position);
        holder.sectionTextView.setText(section.getTitle());
        holder.itemLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_NONE);
        holder.itemLayout.setOnTagClickListener(new OnTagClickListener() {
            @Override
            public void onItemClick(FlowTagLayout parent, View view, int index) {
                FilterItem tapped = section.getItems().get(index);
                // Read before the row is cleared, since clearing would lose the tapped item's
                // state. Example: in section type 3 with items id 10 and 11, tapping 10 gives {3:
                // "10"}. Tapping 11 unchecks 10 and gives {3: "11"}. Tapping 11 again checks
                // nothing and removes key 3.
                boolean select = !tapped.isSelect();
                for (FilterItem item : section.getItems()) {
                    item.setSelect(false);
                }
                tapped.setSelect(select);
                if (select) {
                    selectFilterMap.put(section.getType(), tapped.getId() + "");
                } else {
                    selectFilterMap.remove(section.getType());
                }
                notifyDataSetChanged();
            }
        });
        // A new SectionAdapter on each bind reads the flags set by taps through
        // isSelectedPosition.
        holder.itemLayout.setAdapter(new SectionAdapter(section.getItems()));
    }

    class SectionAdapter extends BaseAdapter implements OnInitSelectedPosition {
        private List<FilterItem> items;

        SectionAdapter(List<FilterItem> items) {
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_filter_tag, parent, false);
            }
            ((TextView) convertView.findViewById(R.id.tv_filter_tag)).setText(items.get(position).getValue());
            return convertView;
        }

        @Override
        public boolean isSelectedPosition(int position) {
            return items.get(position).isSelect();
        }
    }
}
