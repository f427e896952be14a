/*
 * Hands a selected ForumCategory to the implementer through filterByItem.
 */
package com.fenberen.callback;

import com.fenberen.entity.homeforum.ForumCategory;

public interface ForumFilterCallBack {
    void filterByItem(ForumCategory category);
}
