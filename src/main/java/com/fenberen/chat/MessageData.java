package com.fenberen.chat;

import java.io.Serializable;

/**
 * A message pushed by the chat server; responseChatInfo is the chat message it carries, which
 * IntentUtils.sendMessageToChat hands to the chat screens, with the id of its conversation.
 */
public class MessageData implements Serializable {

    private ResponseChatInfo responseChatInfo;

    public ResponseChatInfo getResponseChatInfo() {
        return responseChatInfo;
    }

    public static class ResponseChatInfo extends ChatInfo {
        private Long currentChatId;

        public Long getCurrentChatId() {
            return currentChatId;
        }
    }
}
