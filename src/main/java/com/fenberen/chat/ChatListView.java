/*
 * Callbacks the chat list presenter drives: a chat token, and pages of conversations tagged with
 * request type.
 */
package com.fenberen.chat;

import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface ChatListView extends PullAndMoreView{
    //获取聊天token成功
    void getChatTokenDataSuccess(ChatTokenData info);
    //获取当前聊天信息列表成功
    void getCurrentChatListSuccess(int type,List<CurrentChatInfo> list);

}
