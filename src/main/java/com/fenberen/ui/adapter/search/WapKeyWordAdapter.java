/*
 * Fills item_search_keyword rows from WapListKWBean records; KeyWordViewHolder finds its two text
 * views in the constructor and rewrites them, along with the row's click listener, in each setData
 * call.
 */
package com.fenberen.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.good.WapListKWBean;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 输入时的关键词列表; a tap searches the product list for that keyword.
 */
public class WapKeyWordAdapter extends RecyclerArrayAdapter<WapListKWBean> {

    public WapKeyWordAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new KeyWordViewHolder(parent);
    }

    class KeyWordViewHolder extends BaseViewHolder<WapListKWBean> {
        private TextView tvKeyword;
        private TextView tvNum;

        public KeyWordViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_keyword);
            tvKeyword = $(R.id.tv_keyword);
            tvNum = $(R.id.tv_keyword_num);
        }

        @Override
        public void setData(final WapListKWBean data) {
            super.setData(data);
            tvKeyword.setText(data.getK());
            // A zero or negative getN() gives an empty string rather than leaving the view alone,
            // so a recycled row never shows another record's count.
            tvNum.setText(data.getN() > 0 ? "约" + data.getN() + "个结果" : "");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends getK() to the product list search; data is captured on each bind, so a
                    // tap follows the record the row shows now.
                    IntentUtils.redirectProductList(getContext(), data.getK(), "", 3, null);
                }
            });
        }
    }
}
