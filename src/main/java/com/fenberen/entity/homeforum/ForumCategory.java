/*
 * Describes a forum category or tag node with ids, names, a picture path, ordering and status
 * ints, and a child list of the same type, so categories nest into a tree of any depth. All state
 * is private and passes through plain getters and setters that neither copy nor check values.
 */
package com.fenberen.entity.homeforum;

import java.io.Serializable;
import java.util.List;

public class ForumCategory implements Serializable {

    private long categoryId;
    private String categoryName;
    private String categoryTagCode;
    private long categoryTagId;
    private String categoryTagName;
    private String picPath;
    /**
     * Plain int with no ordering logic in this class; any sorting by it happens in callers.
     */
    private int serialNum;
    private int source;
    private int status;
    private long fcategoryTagId;
    /**
     * Held as one string even though categoryId is a long; nothing here parses or splits it.
     */
    private String categoryIds;

    /**
     * Children of this node; it stays null for a node that was never given a list, so traversal
     * must check for null before iterating.
     */
    private List<ForumCategory> categoryTags;

    /**
     * Stored as an int, not a boolean; the class gives no meaning to any value, and a fresh
     * instance reports 0.
     */
    private int isChecked;

    public int getIsChecked() {
        return isChecked;
    }

    public void setIsChecked(int isChecked) {
        this.isChecked = isChecked;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryTagCode() {
        return categoryTagCode;
    }

    public void setCategoryTagCode(String categoryTagCode) {
        this.categoryTagCode = categoryTagCode;
    }

    public long getCategoryTagId() {
        return categoryTagId;
    }

    public void setCategoryTagId(long categoryTagId) {
        this.categoryTagId = categoryTagId;
    }

    public String getCategoryTagName() {
        return categoryTagName;
    }

    public void setCategoryTagName(String categoryTagName) {
        this.categoryTagName = categoryTagName;
    }

    public long getFcategoryTagId() {
        return fcategoryTagId;
    }

    public void setFcategoryTagId(long fcategoryTagId) {
        this.fcategoryTagId = fcategoryTagId;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<ForumCategory> getCategoryTags() {
        return categoryTags;
    }

    public void setCategoryTags(List<ForumCategory> categoryTags) {
        this.categoryTags = categoryTags;
    }

    public String getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(String categoryIds) {
        this.categoryIds = categoryIds;
    }

}
