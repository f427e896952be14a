/*
 * Describes one layout tag: two tag pictures, a sort number, a tag name and a second name, an int
 * URL type and site type, and two string label ids. The fields are private behind getters and
 * setters.
 */
package com.fenberen.entity.newHome;

import java.io.Serializable;

public class SubstationData implements Serializable {

    /**
     * layoutTagPic and layoutTagPic1 are separate values; nothing here picks one over the other.
     */
    private String layoutTagPic;
    /**
     * Only stored; the class does not implement Comparable, so ordering by it needs an explicit
     * Comparator.
     */
    private int sortNo;
    private String tagName;
    private String tagNameCheck;
    /**
     * Both int types are 0 when unset.
     */
    private int urlType;
    private int substationType;
    /**
     * Label ids are strings here, while MarketData keeps its tag ids as longs, so moving ids
     * between the two types needs a conversion.
     */
    private String labelId;
    private String newLabelId;
    private String layoutTagPic1;

    public String getLayoutTagPic() {
        return layoutTagPic;
    }

    public void setLayoutTagPic(String layoutTagPic) {
        this.layoutTagPic = layoutTagPic;
    }

    public int getSortNo() {
        return sortNo;
    }

    public void setSortNo(int sortNo) {
        this.sortNo = sortNo;
    }

    public String getTagName() {
        return tagName;
    }

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public String getTagNameCheck() {
        return tagNameCheck;
    }

    public void setTagNameCheck(String tagNameCheck) {
        this.tagNameCheck = tagNameCheck;
    }

    public int getUrlType() {
        return urlType;
    }

    public void setUrlType(int urlType) {
        this.urlType = urlType;
    }

    public int getSubstationType() {
        return substationType;
    }

    public void setSubstationType(int substationType) {
        this.substationType = substationType;
    }

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getNewLabelId() {
        return newLabelId;
    }

    public void setNewLabelId(String newLabelId) {
        this.newLabelId = newLabelId;
    }

    /**
     * Returns the second picture exactly as stored; an empty value is not replaced by
     * layoutTagPic.
     */
    public String getLayoutTagPic1() {
        return layoutTagPic1;
    }

    public void setLayoutTagPic1(String layoutTagPic1) {
        this.layoutTagPic1 = layoutTagPic1;
    }
}
