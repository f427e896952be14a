/*
 * Holds both the messages this screen builds through newMessage and those Gson fills from socket
 * frames (the ResponseChatInfo subclass), so a field without a setter, such as senderName, gets
 * its value only from the server. Being Serializable, it can travel in an Intent or Bundle.
 */
package com.fenberen.chat;

import java.io.Serializable;

/**
 * One chat message as ChatMessageAdapter shows it. isMeSend 1 is a message of this member, 0 one
 * received; infoType tells text from a product link; status is the read/send state (0 to 7).
 */
public class ChatInfo implements Serializable {

    /**
     * Text for infoType 0, the uploaded picture's path for 1, and the product name for 4.
     */
    private String content;
    private int isMeSend;
    private int status;
    private int senderType; // 0 店铺 1 客户 2 设计师
    private String senderName;
    private long createdTimestamp;
    private int infoType;
    /**
     * productId through productPrice are set only for infoType 4 links; for other messages they
     * stay 0 or null.
     */
    private long productId;
    private String productName;
    private String productPic;
    private double productPrice;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIsMeSend() {
        return isMeSend;
    }

    public void setIsMeSend(int isMeSend) {
        this.isMeSend = isMeSend;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSenderType() {
        return senderType;
    }

    public void setSenderType(int senderType) {
        this.senderType = senderType;
    }

    public String getSenderName() {
        return senderName;
    }

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public int getInfoType() {
        return infoType;
    }

    public void setInfoType(int infoType) {
        this.infoType = infoType;
    }

    public long getProductId() {
        return productId;
    }

    public void setProductId(long productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public double getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(double productPrice) {
        this.productPrice = productPrice;
    }
}
