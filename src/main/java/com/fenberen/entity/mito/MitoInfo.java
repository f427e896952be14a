/*
 * Describes one picture as a serializable bean: id, numeric style and site, creation time,
 * waterfall layout size, URL, name, collection status and a related parameter string. It carries
 * no logic; each field is private behind a getter and setter pair, declared in a different order
 * from the fields.
 */
package com.fenberen.entity.mito;

import java.io.Serializable;

public class MitoInfo implements Serializable {
    /**
     * Defaults to 0 when never set.
     */
    private long tumallPicId;//图片主键ID
    private int style;//图片所对应style id
    private int usingSpace;//所在站点
    /**
     * Named createdTimestamp here but createTimestamp in CollectionsPageInfo, so code handling
     * both types must use each name separately.
     */
    private long createdTimestamp;//图片创建时间戳
    /**
     * Both dimensions stay 0 unless set.
     */
    private int waterfallHeight;//瀑布流布局时的图片高度
    private int waterfallWidth;//瀑布流布局时的图片宽度
    private String picPath;//图片URL
    private String picName;//图片名称
    /**
     * An int flag as in CollectionsPageInfo; 0 when unset.
     */
    private int hasBeenCollected;//收藏状态
    /**
     * Stored as an opaque string; nothing here parses it.
     */
    private String relatedParam;//关联的参数信息

    public long getCreatedTimestamp() {
        return createdTimestamp;
    }

    public void setCreatedTimestamp(long createdTimestamp) {
        this.createdTimestamp = createdTimestamp;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public long getTumallPicId() {
        return tumallPicId;
    }

    public void setTumallPicId(long tumallPicId) {
        this.tumallPicId = tumallPicId;
    }

    public int getUsingSpace() {
        return usingSpace;
    }

    public void setUsingSpace(int usingSpace) {
        this.usingSpace = usingSpace;
    }

    public int getWaterfallHeight() {
        return waterfallHeight;
    }

    public void setWaterfallHeight(int waterfallHeight) {
        this.waterfallHeight = waterfallHeight;
    }

    public int getWaterfallWidth() {
        return waterfallWidth;
    }

    public void setWaterfallWidth(int waterfallWidth) {
        this.waterfallWidth = waterfallWidth;
    }

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public int getHasBeenCollected() {
        return hasBeenCollected;
    }

    public void setHasBeenCollected(int hasBeenCollected) {
        this.hasBeenCollected = hasBeenCollected;
    }

    public String getRelatedParam() {
        return relatedParam;
    }

    public void setRelatedParam(String relatedParam) {
        this.relatedParam = relatedParam;
    }
}
