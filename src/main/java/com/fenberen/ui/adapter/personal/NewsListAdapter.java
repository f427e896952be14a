/*
 * Lists one row per message type with that type's latest message and time. A tap opens the message
 * list for the row's messageType, titled with the same name the row shows. Views are found once in
 * field initialisers, and setData rewrites them and the click listener on every bind.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.entity.personal.NewsListInfo;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 消息列表: one message type a row with its latest message; a tap opens the messages of that
 * type.
 */
public class NewsListAdapter extends RecyclerArrayAdapter<NewsListInfo> {

    public NewsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent, R.layout.item_list_news);
    }

    class NewsViewHolder extends BaseViewHolder<NewsListInfo> {
        private TextView tv_news_name = $(R.id.tv_news_name);
        private TextView tv_news_content = $(R.id.tv_news_content);
        private TextView tv_news_time = $(R.id.tv_news_time);

        public NewsViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(final NewsListInfo data) {
            super.setData(data);
            // A group without a name falls back to the message's own title.
            final String name = TextUtils.isEmpty(data.getMessageName()) ? data.getDescription() : data.getMessageName();
            tv_news_name.setText(name);
            tv_news_content.setText(data.getMessageContent());
            // A timestamp of 0 or less leaves the time blank instead of formatting a zero time.
            tv_news_time.setText(data.getCreateTimestamp() > 0 ? DateUtils.timestampToMin(data.getCreateTimestamp()) : "");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are ignored, so the message screen opens once.
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    IntentUtils.redirectToNews(getContext(), data.getMessageType(), name);
                }
            });
        }
    }
}
