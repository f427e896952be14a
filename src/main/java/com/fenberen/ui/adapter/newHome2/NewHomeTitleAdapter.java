/*
 * Renders ksInfo entries as plain title rows from item_newhome2_title, each showing the entry's
 * tag name, or an empty string when that name is null or empty. The same click listener is
 * attached to each row on every bind.
 */
package com.fenberen.ui.adapter.newHome2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.newHome2.ksInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class NewHomeTitleAdapter extends RecyclerArrayAdapter<ksInfo> {
    public Context mContext;

    public NewHomeTitleAdapter(Context context) {
        super(context);
        this.mContext=context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves every view type.
        return new CategoryViewHolder(parent, R.layout.item_newhome2_title);
    }

    class CategoryViewHolder extends BaseViewHolder<ksInfo> {
        private TextView textView;

        public CategoryViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            // The TextView is looked up once when the holder is created and reused on every later
            // bind of that holder.
            textView = $(R.id.tv_home2_title);
        }

        @Override
        public void setData(final ksInfo data) {
            super.setData(data);
            // A null or empty tag name clears the text, so a reused row does not keep the title
            // of the item it showed before.
            if (data.getTagName()!=null&&!data.getTagName().isEmpty())
                textView.setText(data.getTagName());
            else
                textView.setText("");

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
