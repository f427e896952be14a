/*
 * Base class for the three ListView adapters of the store filter. A subclass only supplies the
 * shown text through getText. This class inflates the item_store_filter rows and colours the row
 * at checkItemPosition red and every other row grey. The host moves the check with setCheckItem,
 * swaps in another list with setList, and resets with clear. Each of these redraws the whole list.
 */
package com.fenberen.ui.adapter.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenberen.R;

import java.util.List;

/**
 * Rows of one level of the store filter (省 / 市 / 区) in its drop-down list; the checked row is
 * shown in red.
 */
abstract class CheckListAdapter<T> extends BaseAdapter {

    private Context context;
    private List<T> list;
    /**
     * The index starts at 0, so the first row shows as checked until setCheckItem is called. The
     * index is not bounds-checked, so an index past the end leaves every row grey.
     */
    private int checkItemPosition = 0;

    CheckListAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Called once for each row drawn. It returns the text for an item of the subclass's data type.
     */
    abstract String getText(T item);

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    /**
     * checkItemPosition is kept, so the same index stays red in the new list until setCheckItem or
     * clear changes it.
     */
    public void setList(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Empties the list the adapter was built on.
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }
        // The index goes back to 0, so the next list starts with its first row checked.
        checkItemPosition = 0;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the ListView draws no rows instead of failing.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row view is inflated only when the ListView has none to reuse. The text and colour are
        // set every time, so a reused row never keeps a stale check.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_store_filter, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text_filter);
        text.setText(getText(list.get(position)));
        text.setTextColor(context.getResources().getColor(position == checkItemPosition ? R.color.red1 : R.color.grey700));
        return convertView;
    }
}
