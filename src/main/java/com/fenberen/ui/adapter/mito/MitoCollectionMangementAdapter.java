/*
 * Lists the user's collection groups, each with its name and a default badge shown only when
 * getDefaultLabel() is 1. A tap and a long press both hand the bound group object to IntentUtils.
 * One opens the group's pictures and the other opens the edit screen.
 */
package com.fenberen.ui.adapter.mito;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.mito.CollectionLabelsInfo;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 收藏管理: the collection groups; a tap opens the group's pictures, a long press edits the group.
 */
public class MitoCollectionMangementAdapter extends RecyclerArrayAdapter<CollectionLabelsInfo> {

    public MitoCollectionMangementAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder<CollectionLabelsInfo>(parent, R.layout.item_mito_group) {
            // Listeners are set again on every bind, so a recycled row always acts on the group it
            // now shows, captured here as final.
            @Override
            public void setData(final CollectionLabelsInfo data) {
                ((TextView) itemView.findViewById(R.id.text_group_name)).setText(data.getLabelName());
                // Any value other than 1 counts as not default and hides the badge.
                itemView.findViewById(R.id.text_group_default).setVisibility(data.getDefaultLabel() == 1 ? View.VISIBLE : View.GONE);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        IntentUtils.redirectToMitoCollectionList(getContext(), data);
                    }
                });
                itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        IntentUtils.redirectToMitoEdit(getContext(), data);
                        // Returning true consumes the long press, so the ordinary click listener
                        // does not also fire after it.
                        return true;
                    }
                });
            }
        };
    }
}
