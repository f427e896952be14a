/*
 * Response payload for chat requests: currentChat carries one conversation for the details screen,
 * currentChats a page of conversations for the list; presenters check either for null before use.
 */
package com.fenberen.chat;

import java.io.Serializable;
import java.util.List;

//当前聊天数据
public class CurrentChatData implements Serializable {

    /**
     * 当前聊天信息
     */
    public CurrentChatInfo currentChat;
    /**
     * 当前聊天人信息
     */
    public List<CurrentChatInfo> currentChats;

    public CurrentChatInfo getCurrentChat() {
        return currentChat;
    }

    public void setCurrentChat(CurrentChatInfo currentChat) {
        this.currentChat = currentChat;
    }

    public List<CurrentChatInfo> getCurrentChats() {
        return currentChats;
    }

    public void setCurrentChats(List<CurrentChatInfo> currentChats) {
        this.currentChats = currentChats;
    }
}
