/*
 * Lists the member's conversations, one CurrentChatInfo per row. setData shows the other side's
 * name, the last message, its time and an unread badge, and makes a tap hand the whole
 * CurrentChatInfo to the chat detail screen. Views are found once in field initialisers, and every
 * one of them is rewritten on each bind.
 */
package com.fenberen.ui.adapter.personal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bdhome.bdsdk.utils.DateUtils;
import com.bdhome.bdsdk.utils.DoubleClickUtil;
import com.fenberen.R;
import com.fenberen.chat.CurrentChatInfo;
import com.fenberen.utils.IntentUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

/**
 * 聊天列表: one conversation a row, named after the other side, with its last message, time and
 * unread count; a tap opens the conversation.
 */
public class ChatListAdapter extends RecyclerArrayAdapter<CurrentChatInfo> {

    public ChatListAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChatViewHolder(parent, R.layout.item_chat_list);
    }

    class ChatViewHolder extends BaseViewHolder<CurrentChatInfo> {
        /**
         * Field initialisers run after the super constructor has inflated item_chat_list, so $
         * finds these views.
         */
        private TextView tv_chat_name = $(R.id.tv_chat_name);
        private TextView tv_chat_time = $(R.id.tv_chat_time);
        private TextView tv_chat_last = $(R.id.tv_chat_last);
        private TextView tv_chat_unread = $(R.id.tv_chat_unread);

        public ChatViewHolder(ViewGroup parent, int id) {
            super(parent, id);
        }

        @Override
        public void setData(final CurrentChatInfo data) {
            super.setData(data);
            tv_chat_name.setText(data.getReceiverCurrentName());
            tv_chat_last.setText(data.getLastContent());
            // A timestamp of 0 or less shows no time instead of a formatted zero time.
            tv_chat_time.setText(data.getLastTimestamp() > 0 ? DateUtils.TimeFormatToString(data.getLastTimestamp()) : "");
            // The badge is hidden for counts of 0 or less. Counts above 99 are capped in text, so
            // 5 shows 5 and 120 shows 99+.
            if (data.getUnreadNum() > 0) {
                // Visibility is set in both branches because holders are reused. Otherwise a badge
                // left visible by an unread chat would appear on a read one.
                tv_chat_unread.setVisibility(View.VISIBLE);
                tv_chat_unread.setText(data.getUnreadNum() > 99 ? "99+" : String.valueOf(data.getUnreadNum()));
            } else {
                tv_chat_unread.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Quick repeat taps are dropped, so the conversation opens only once.
                    if (DoubleClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    IntentUtils.NewsListToChatDetail(getContext(), data);
                }
            });
        }
    }
}
