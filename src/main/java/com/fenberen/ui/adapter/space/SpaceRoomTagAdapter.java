/*
 * Keeps its own list of FilterItem tags, replaced as a whole by clearAndAddAll. getView shows each
 * item's value, and isSelectedPosition lets the tag layout read from each isSelect flag which tags
 * start selected.
 */
package com.fenberen.ui.adapter.space;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.filter.FilterItem;
import com.fenberen.ui.widget.flow.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * Room tags (全部, 客厅, 卧室 ...) of the space list in its FlowTagLayout; a tag whose item is
 * selected starts selected.
 */
public class SpaceRoomTagAdapter extends BaseAdapter implements OnInitSelectedPosition {

    private Context context;
    private List<FilterItem> list = new ArrayList<>();

    public SpaceRoomTagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the items in, so the caller's list can change later without touching the tags.
     */
    public void clearAndAddAll(List<FilterItem> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public FilterItem getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Never reuses convertView: every call inflates a fresh item_tag view.
        View view = LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        ((TextView) view.findViewById(R.id.text_tag)).setText(list.get(position).getValue());
        return view;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        // The bounds check returns false past the end instead of throwing, e.g. for position 5 on
        // a 3-item list.
        return position < list.size() && list.get(position).isSelect();
    }
}
