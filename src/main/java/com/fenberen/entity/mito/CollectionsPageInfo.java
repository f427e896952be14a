/*
 * Describes one collected item as a serializable bean: ids linking it to a label and to a target
 * object, an image with its waterfall width and height, style text, a product name and a
 * collection status. It has no logic; every field is private and read or written only through its
 * paired getter and setter.
 */
package com.fenberen.entity.mito;

import java.io.Serializable;

public class CollectionsPageInfo implements Serializable {
    /**
     * The long ids default to 0 when never set, so 0 cannot be told apart from an absent id.
     */
    private long collectionId;//主键Id
    private long createTimestamp;//建立时间戳
    private long labelId;//标签ID
    private String productPic;//产品图片
    /**
     * Both dimensions stay 0 unless the data supplies them.
     */
    private int waterfallHeight;//高度
    private int waterfallWidth;//宽度
    /**
     * A string here, while MitoInfo keeps style as an int.
     */
    private String styles;//风格
    /**
     * An int, not a boolean, so any flag values are numbers; 0 when unset.
     */
    private int hasBeenCollected;//收藏状态
    /**
     * Distinct from collectionId: that one identifies this record, this one points at the
     * collected target.
     */
    private long targetObjectId;//关联的收藏信息的详情ID
    private String productName;//单品名字

    public long getCollectionId() {
        return collectionId;
    }

    public void setCollectionId(long collectionId) {
        this.collectionId = collectionId;
    }

    public long getCreateTimestamp() {
        return createTimestamp;
    }

    public void setCreateTimestamp(long createTimestamp) {
        this.createTimestamp = createTimestamp;
    }

    public long getLabelId() {
        return labelId;
    }

    public void setLabelId(long labelId) {
        this.labelId = labelId;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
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

    public String getStyles() {
        return styles;
    }

    public void setStyles(String styles) {
        this.styles = styles;
    }

    public int getHasBeenCollected() {
        return hasBeenCollected;
    }

    public void setHasBeenCollected(int hasBeenCollected) {
        this.hasBeenCollected = hasBeenCollected;
    }

    public long getTargetObjectId() {
        return targetObjectId;
    }

    public void setTargetObjectId(long targetObjectId) {
        this.targetObjectId = targetObjectId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
