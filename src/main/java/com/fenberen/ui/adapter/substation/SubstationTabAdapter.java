/*
 * Binds tab entries to item_home_tab rows. Each row shows the entry's tag name, and the entry's
 * own isChecked flag decides the look: checked rows get red900 text and a visible lines view, and
 * unchecked rows get grey700 text with that view hidden.
 */
package com.fenberen.ui.adapter.substation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.substation.TitleInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SubstationTabAdapter extends RecyclerArrayAdapter<TitleInfo> {
    private Context context;//上下文
    public SubstationTabAdapter(Context context) {
        super(context);
        this.context =context;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerViewHolder(parent,R.layout.item_home_tab) ;
    }

    class BannerViewHolder extends BaseViewHolder<TitleInfo> {
        TextView tv_home_tab_name;
        TextView tv_home_tab_lines;
        public BannerViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_home_tab_name = $(R.id.tv_home_tab_name);
            tv_home_tab_lines= $(R.id.tv_home_tab_lines);
        }
        @Override
        public void setData(TitleInfo data) {
            super.setData(data);
            tv_home_tab_name.setText(data.getTagName());
            // The highlight depends only on each item's flag. To move it, the flags must be
            // changed and the rows bound again.
            if (data.isChecked()){
                tv_home_tab_name.setTextColor(context.getResources().getColor(R.color.red900));
                tv_home_tab_lines.setVisibility(View.VISIBLE);
            }else{
                tv_home_tab_name.setTextColor(context.getResources().getColor(R.color.grey700));
                // INVISIBLE rather than GONE keeps the lines view's space, so checked and
                // unchecked rows keep the same height.
                tv_home_tab_lines.setVisibility(View.INVISIBLE);
            }
        }
    }
}
