package com.fenberen.chat;

import java.io.Serializable;

/**
 * One conversation of the chat list (listCurrentChats / getCurrentChat): who talks to whom, the
 * last message and how many are unread.
 */
public class CurrentChatInfo implements Serializable {

    private Long id;
    private Integer receiverIdType;
    private Long receiverCurrentId;
    private String receiverCurrentName;
    private String lastContent;
    private long lastTimestamp;
    private int unreadNum;

    public Long getId() {
        return id;
    }

    public Integer getReceiverIdType() {
        return receiverIdType;
    }

    public Long getReceiverCurrentId() {
        return receiverCurrentId;
    }

    public String getReceiverCurrentName() {
        return receiverCurrentName;
    }

    public String getLastContent() {
        return lastContent;
    }

    public long getLastTimestamp() {
        return lastTimestamp;
    }

    public int getUnreadNum() {
        return unreadNum;
    }
}
