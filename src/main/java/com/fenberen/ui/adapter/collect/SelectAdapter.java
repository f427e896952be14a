package com.fenberen.ui.adapter.collect;

import android.content.Context;
import android.view.View;

import com.bdhome.bdsdk.widget.other.SmoothCheckBox;
import com.fenberen.ui.adapter.listener.OnCheckListener;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.HashSet;
import java.util.Set;

/**
 * List with an edit mode: each row then shows a check box, and the checked items are kept in a
 * set (收藏 / 浏览历史). The item's own flag (isSelect) is the truth; the set follows it at bind.
 */
public abstract class SelectAdapter<T> extends RecyclerArrayAdapter<T> {

    protected boolean isEditMode;
    protected Set<T> selectList = new HashSet<>();
    protected OnCheckListener onCheckListener;

    public SelectAdapter(Context context, OnCheckListener onCheckListener) {
        super(context);
        this.onCheckListener = onCheckListener;
    }

    protected abstract boolean isSelect(T data);

    protected abstract void setSelect(T data, boolean select);

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        notifyDataSetChanged();
    }

    public void selectAll() {
        for (T data : getAllData()) {
            setSelect(data, true);
            selectList.add(data);
        }
        notifyDataSetChanged();
    }

    public void unSelectAll() {
        for (T data : getAllData()) {
            setSelect(data, false);
        }
        selectList.clear();
        notifyDataSetChanged();
    }

    /**
     * The live set of checked items.
     */
    public Set<T> getSelectCollectionList() {
        return selectList;
    }

    /**
     * Shows the box in edit mode only, with the item's state; a tap toggles item, box and set and
     * tells the listener.
     */
    protected void bindCheck(final SmoothCheckBox checkBox, final T data) {
        if (checkBox == null) {
            return;
        }
        checkBox.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
        checkBox.setChecked(isSelect(data));
        if (isSelect(data)) {
            selectList.add(data);
        } else {
            selectList.remove(data);
        }
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = !isSelect(data);
                setSelect(data, select);
                checkBox.setChecked(select);
                if (select) {
                    selectList.add(data);
                } else {
                    selectList.remove(data);
                }
                if (onCheckListener != null) {
                    onCheckListener.onCheckedChange(select);
                }
            }
        });
    }
}
