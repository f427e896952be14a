/*
 * Read-only fields: the member name, the comment text, the skuBrief of the bought combination and
 * a list of CommentPic. getCommentPics returns null when no list was set.
 */
package com.fenberen.entity.product;

import java.io.Serializable;
import java.util.List;

/**
 * One buyer's comment on a product, with its pictures.
 */
public class CommentItem implements Serializable {
    private String memberName;
    private String commentContent;
    private String skuBrief;
    private List<CommentPic> commentPics;

    public String getMemberName() {
        return memberName;
    }

    public String getCommentContent() {
        return commentContent;
    }

    public String getSkuBrief() {
        return skuBrief;
    }

    public List<CommentPic> getCommentPics() {
        return commentPics;
    }
}
