/*
 * Fills item_search_keyword rows from LinkKeyWordsBean1 records; LinkViewHolder finds its two text
 * views once in the constructor, and setData writes them on every bind.
 */
package com.fenberen.ui.adapter.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.entity.good.LinkKeyWordsBean1;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 联想关键字; a tap searches the product list for the suggested keyword.
 */
public class LinkKeyWordsAdapter extends RecyclerArrayAdapter<LinkKeyWordsBean1> {

    public LinkKeyWordsAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new LinkViewHolder(parent);
    }

    class LinkViewHolder extends BaseViewHolder<LinkKeyWordsBean1> {
        private TextView tvKeyword;
        private TextView tvNum;

        public LinkViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_search_keyword);
            tvKeyword = $(R.id.tv_keyword);
            tvNum = $(R.id.tv_keyword_num);
        }

        @Override
        public void setData(final LinkKeyWordsBean1 data) {
            super.setData(data);
            tvKeyword.setText(data.getK());
            // The 约…个结果 text appears only when getN() is above zero; otherwise the view is set to
            // empty, which also clears text left by a recycled row.
            tvNum.setText(data.getN() > 0 ? "约" + data.getN() + "个结果" : "");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the product list with getK() as the keyword; the listener is reset on
                    // each bind, so a reused row searches for its current record.
                    IntentUtils.redirectProductList(getContext(), data.getK(), "", 3, null);
                }
            });
        }
    }
}
