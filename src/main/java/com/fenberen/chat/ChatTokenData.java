package com.fenberen.chat;

import java.io.Serializable;

/**
 * Chat login of the member, answered by chatTokenJson.action and kept by AppUtil.saveChatToken:
 * the token and sign that the chat server's requests carry, and the member's current chat id.
 */
public class ChatTokenData implements Serializable {

    private String token;
    private String sign;
    private Long senderCurrentId;

    public String getToken() {
        return token;
    }

    public String getSign() {
        return sign;
    }

    public Long getSenderCurrentId() {
        return senderCurrentId;
    }
}
