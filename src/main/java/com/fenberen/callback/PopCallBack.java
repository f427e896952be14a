/*
 * Reports a HomeForumItem together with its list position to implementers.
 */
package com.fenberen.callback;

import com.fenberen.entity.home.HomeForumItem;

public interface PopCallBack {
    void checkForm(HomeForumItem item,int position);
}
