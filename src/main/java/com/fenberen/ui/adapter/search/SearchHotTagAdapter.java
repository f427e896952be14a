/*
 * Backs a tag layout with plain keyword strings kept in its own list, which starts empty; getView
 * writes each string into the tv_tag text of item_search_tag.
 */
package com.fenberen.ui.adapter.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberen.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 热门搜索标签 (FlowTagLayout): one tag per hot keyword.
 */
public class SearchHotTagAdapter extends BaseAdapter {

    private Context mContext;
    private List<String> mDataList = new ArrayList<>();

    public SearchHotTagAdapter(Context context) {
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
        // Inflates only when no recycled view is offered; a reused view just gets its text
        // replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_search_tag, parent, false);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.tv_tag);
        textView.setText(mDataList.get(position));
        return convertView;
    }

    /**
     * Clears, then copies the given strings and calls notifyDataSetChanged so the layout rebuilds
     * its tags; an empty list leaves no tags.
     */
    public void clearAndAddAll(List<String> datas) {
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
