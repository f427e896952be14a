/*
 * Backs a tag layout with SearchHistory records kept in its own list; clearAndAddAll swaps the
 * whole list and asks for a redraw, and getView shows each record's keyword.
 */
package com.fenberen.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.good.SearchHistory;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索历史标签 (FlowTagLayout): one tag per history keyword.
 */
public class SearchHistoryTagAdapter extends BaseAdapter {

    private Context mContext;
    private List<SearchHistory> mDataList = new ArrayList<>();

    public SearchHistoryTagAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view from the parent is reused as it is; only its tag text is overwritten.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_tag, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_tag);
        textView.setText(mDataList.get(position).getKeyword());
        return convertView;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list are
     * not seen until this is called again; a null argument throws.
     */
    public void clearAndAddAll(List<SearchHistory> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
