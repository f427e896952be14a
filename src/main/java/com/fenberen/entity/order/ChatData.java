package com.fenberen.entity.order;

import java.io.Serializable;

/**
 * The other side of a chat opened from an order, a product or the personal centre (the seller's
 * customer service): what getCurrentChat needs as receiver. receiverIdType is the sender type of
 * that side (0 店铺 1 客户 2 设计师).
 */
public class ChatData implements Serializable {
    private Integer receiverIdType;
    private Long receiverId;
    private String receiverName;
    private Long receiverCurrentId;
    private String receiverCurrentName;

    public Integer getReceiverIdType() {
        return receiverIdType;
    }

    public Long getReceiverId() {
        return receiverId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public Long getReceiverCurrentId() {
        return receiverCurrentId;
    }

    public String getReceiverCurrentName() {
        return receiverCurrentName;
    }
}
