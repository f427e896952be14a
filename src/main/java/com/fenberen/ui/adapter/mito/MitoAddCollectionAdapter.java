package com.fenberen.ui.adapter.mito;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * Groups to collect a picture into, as tags; the selected group is marked. The screen chooses
 * through the item click listener.
 */
public class MitoAddCollectionAdapter extends RecyclerArrayAdapter<CollectionLabelsInfo> {

    public MitoAddCollectionAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CollectionLabelsInfo>(parent, R.layout.item_tag) {
            @Override
            public void setData(CollectionLabelsInfo data) {
                itemView.setSelected(data.isItemSelected());
                ((TextView) itemView).setText(data.getLabelName());
            }
        };
    }
}
