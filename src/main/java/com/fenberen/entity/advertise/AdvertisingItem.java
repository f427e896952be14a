/*
 * Serializable holder for one advertising entry. It keeps the parent ad's id and name, the item's
 * id, name and an int data type, several picture and link strings, and a forum id with a flag
 * marking forum-sourced items. No accessor derives one field from another.
 */
package com.fenberen.entity.advertise;

import java.io.Serializable;

public class AdvertisingItem implements Serializable {

    private long advertisingId;
    private String advertisingName;
    private long advertisingItemId;
    /**
     * Only an int is stored here; this class defines no meaning for its values.
     */
    private int advertisingDataType;
    /**
     * The item has three picture fields: advertisingItemPic, advertisingImage and
     * advertisingItemPic1. Each has its own setter and is never copied into another.
     */
    private String advertisingItemPic;
    private String advertisingItemURL;
    private String advertisingItemName;
    private String advertisingImage;
    /**
     * Independent of advertisingItemURL; the two links are set and read separately.
     */
    private String url;
    /**
     * Ids default to 0 when never set.
     */
    private long forumId;
    /**
     * The accessors are isFromForum and setFromForum. Tools that map by accessor see a property
     * named fromForum, while tools that map by field see isFromForum.
     */
    private boolean isFromForum = false;
    //内容块图片地址1
    private String advertisingItemPic1;

    public int getAdvertisingDataType() {
        return advertisingDataType;
    }

    public void setAdvertisingDataType(int advertisingDataType) {
        this.advertisingDataType = advertisingDataType;
    }

    public void setAdvertisingItemURL(String advertisingItemURL) {
        this.advertisingItemURL = advertisingItemURL;
    }

    public void setAdvertisingId(long advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setAdvertisingItemPic(String advertisingItemPic) {
        this.advertisingItemPic = advertisingItemPic;
    }



    public void setAdvertisingItemId(long advertisingItemId) {
        this.advertisingItemId = advertisingItemId;
    }

    public void setAdvertisingItemName(String advertisingItemName) {
        this.advertisingItemName = advertisingItemName;
    }

    public String getAdvertisingItemURL() {
        return advertisingItemURL;
    }

    public long getAdvertisingId() {
        return advertisingId;
    }

    public String getAdvertisingItemPic() {
        return advertisingItemPic;
    }

    public long getAdvertisingItemId() {
        return advertisingItemId;
    }

    public String getAdvertisingItemName() {
        return advertisingItemName;
    }

    public String getAdvertisingImage() {
        return advertisingImage;
    }

    public void setAdvertisingImage(String advertisingImage) {
        this.advertisingImage = advertisingImage;
    }

    public boolean isFromForum() {
        return isFromForum;
    }

    public void setFromForum(boolean fromForum) {
        isFromForum = fromForum;
    }

    public String getAdvertisingName() {
        return advertisingName;
    }

    public void setAdvertisingName(String advertisingName) {
        this.advertisingName = advertisingName;
    }

    public long getForumId() {
        return forumId;
    }

    public void setForumId(long forumId) {
        this.forumId = forumId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdvertisingItemPic1() {
        return advertisingItemPic1;
    }

    public void setAdvertisingItemPic1(String advertisingItemPic1) {
        this.advertisingItemPic1 = advertisingItemPic1;
    }
}
