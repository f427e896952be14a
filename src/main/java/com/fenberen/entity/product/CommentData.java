/*
 * Wraps the list of CommentItem entries, returned as held or null.
 */
package com.fenberen.entity.product;

import java.io.Serializable;
import java.util.List;

public class CommentData implements Serializable {
    private List<CommentItem> commentsList;

    public List<CommentItem> getCommentsList() {
        return commentsList;
    }
}
