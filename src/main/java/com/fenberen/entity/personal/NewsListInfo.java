package com.fenberen.entity.personal;

import java.io.Serializable;

public class NewsListInfo implements Serializable {
    private String description;
    private String messageContent;

    public String getDescription() {
        return description;
    }

    public String getMessageContent() {
        return messageContent;
    }
}
