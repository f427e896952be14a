/*
 * Lists saved phrases in item_useful_expression rows for the chat screen. Tapping a phrase's text
 * passes that phrase to setEditTextStr of the ChatDetailsActivity given to the adapter. Both the
 * context and the activity are kept in public fields set by the constructor.
 */
package com.fenberen.ui.adapter.useful;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenberen.R;
import com.fenberen.chat.ChatDetailsActivity;
import com.fenberen.entity.useful.UsefulExpressionInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 常用语适配器
 */

public class UsefulExpressionsListAdapter extends RecyclerArrayAdapter<UsefulExpressionInfo> {
    public Context context;
    public ChatDetailsActivity chatDetailsActivity;

    public UsefulExpressionsListAdapter(Context context, ChatDetailsActivity chatDetailsActivity) {
        super(context);
        this.context = context;
        this.chatDetailsActivity = chatDetailsActivity;
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsListViewHolder(parent, R.layout.item_useful_expression);
    }

    class NewsListViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder<UsefulExpressionInfo> {
        private TextView tv_useful_content;

        public NewsListViewHolder(ViewGroup parent, int res) {
            super(parent, res);
            tv_useful_content = $(R.id.tv_useful_content);
        }

        @Override
        public void setData(final UsefulExpressionInfo data) {
            super.setData(data);
            // A null item leaves the text and click listener from the holder's previous bind.
            if (data != null) {
                tv_useful_content.setText(data.getExpression());
                tv_useful_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The phrase is read when the tap happens, from the item captured for this
                        // bind, so the tap passes the text that row is showing.
                        String expression = data.getExpression();
                        chatDetailsActivity.setEditTextStr(expression);
                    }
                });
            }

        }
    }
}
