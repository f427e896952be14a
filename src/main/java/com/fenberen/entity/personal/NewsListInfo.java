package com.fenberen.entity.personal;

import java.io.Serializable;

/**
 * A message, or in the grouped list the latest message of one message type (messageType with its
 * name messageName, which the detail list is opened for).
 */
public class NewsListInfo implements Serializable {
    private String description;
    private String messageContent;
    private int messageType;
    private String messageName;
    private long createTimestamp;

    public String getDescription() {
        return description;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getMessageName() {
        return messageName;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }
}
