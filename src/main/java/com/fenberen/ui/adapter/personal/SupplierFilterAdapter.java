/*
 * Builds a sectioned filter list. Each FilterData becomes a section headed by its title, and each
 * of its item entries becomes a tappable row. A tap reports the section, item id and name to the
 * SelectedFilterListener, then stores the name as the selection and redraws, which colours
 * matching rows red and all others grey. reset clears the selection. No section has a footer.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fenberen.R;
import com.fenberen.entity.home.FilterData;
import com.fenberen.entity.home.FilterItemData;
import com.fenberen.ui.adapter.listener.SelectedFilterListener;
import com.fenberen.ui.adapter.viewholder.FilterItemViewHolder;
import com.fenberen.ui.adapter.viewholder.FilterTitleViewHolder;
import com.truizlop.sectionedrecyclerview.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class SupplierFilterAdapter extends
        SectionedRecyclerViewAdapter<FilterTitleViewHolder, FilterItemViewHolder, FilterTitleViewHolder> {

    private Context mContext;
    private SelectedFilterListener selectedFilterListener;//点击选中筛选条件监听器
    private List<FilterData> filterList = new ArrayList<FilterData>();
    /**
     * The selection is held by item name only, not by section or id, so items with the same name
     * in different sections are highlighted together.
     */
    private String selectName = "";//选中的筛选项名称

    public SupplierFilterAdapter(Context context,
                                 List<FilterData> filterList,
                                 SelectedFilterListener selectedFilterListener) {
        this.mContext = context;
        // The caller's list is kept by reference, not copied. It replaces the field's initial
        // empty list, and later changes to the caller's list show after a notify call.
        this.filterList = filterList;
        this.selectedFilterListener = selectedFilterListener;
    }

    //重置adapter选中状态
    public void reset() {
        selectName = "";
        notifyDataSetChanged();
    }

    @Override
    protected int getSectionCount() {
        return filterList.size();
    }

    @Override
    protected int getItemCountForSection(int section) {
        return filterList.get(section).getItemDataList().size();
    }

    @Override
    protected boolean hasFooterInSection(int section) {
        return false;
    }

    protected LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(this.mContext);
    }

    @Override
    protected FilterTitleViewHolder onCreateSectionHeaderViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_filter_title, parent, false);
        return new FilterTitleViewHolder(view);
    }

    @Override
    protected FilterTitleViewHolder onCreateSectionFooterViewHolder(ViewGroup parent, int viewType) {
        // Returns null; hasFooterInSection declares no footer for any section.
        return null;
    }

    @Override
    protected FilterItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutInflater().inflate(R.layout.item_filter_item, parent, false);
        return new FilterItemViewHolder(view);
    }

    @Override
    protected void onBindSectionHeaderViewHolder(FilterTitleViewHolder holder, int section) {
        FilterData data = filterList.get(section);
        holder.titleName.setText(data.getTitle());
    }

    @Override
    protected void onBindSectionFooterViewHolder(FilterTitleViewHolder holder, int section) {

    }

    @Override
    protected void onBindItemViewHolder(FilterItemViewHolder holder, final int section, int position) {
        final FilterItemData item = filterList.get(section).getItemDataList().get(position);
        // The colour is set in both branches on every bind, because a reused row may have been red
        // for an earlier item.
        if (selectName.equals(item.getItemName())) {
            holder.textItem.setTextColor(mContext.getResources().getColor(R.color.red700));
        } else {
            holder.textItem.setTextColor(mContext.getResources().getColor(R.color.grey700));
        }
        holder.textItem.setText(item.getItemName());
        holder.textItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is told first, then the name is stored and the whole list rebound,
                // so the earlier selection turns grey and the tapped row turns red.
                selectedFilterListener.selectItem(section, item.getItemId(), item.getItemName());
                selectName = item.getItemName();
                notifyDataSetChanged();
            }
        });
    }


}
