/*
 * Shows the messages of one kind, one NewsListInfo per row, with title, content and time. The rows
 * have no click action. Views are found once in field initialisers, and setData writes all three
 * on every bind.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.fenberen.R;
import com.fenberen.entity.personal.NewsListInfo;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 系统消息列表: one message a row (title, content, time).
 */
public class NewsDetailsListAdapter extends RecyclerArrayAdapter<NewsListInfo> {

    public NewsDetailsListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewsViewHolder(parent, R.layout.item_list_details_news);
    }

    class NewsViewHolder extends BaseViewHolder<NewsListInfo> {
        private TextView tv_news_title = $(R.id.tv_news_title);
        private TextView tv_news_content = $(R.id.tv_news_content);
        private TextView tv_news_time = $(R.id.tv_news_time);

        public NewsViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(NewsListInfo data) {
            super.setData(data);
            // The row's title is taken from description, not from messageName.
            tv_news_title.setText(data.getDescription());
            tv_news_content.setText(data.getMessageContent());
            // A timestamp of 0 or less leaves the time empty instead of showing a formatted zero
            // time.
            tv_news_time.setText(data.getCreateTimestamp() > 0 ? DateUtils.timestampToMin(data.getCreateTimestamp()) : "");
        }
    }
}
