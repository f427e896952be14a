/*
 * Holds one message's id and content, plus an event id, name and picture and two prices. The event
 * id and both prices are Strings, not numbers, so parse them before any arithmetic or numeric
 * comparison.
 */
package com.fenberen.entity.coupon;

import java.io.Serializable;

public class MessageData implements Serializable {

    private long messageId;
    private String messageContent;
    private String eventId;
    private String eventName;
    private String eventPic;
    private String commercePrice;
    private String postCouponPrice;

    public long getMessageId() {
        return messageId;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public String getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public String getEventPic() {
        return eventPic;
    }

    public String getCommercePrice() {
        return commercePrice;
    }

    public String getPostCouponPrice() {
        return postCouponPrice;
    }
}
