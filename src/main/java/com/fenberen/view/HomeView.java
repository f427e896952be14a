/*
 * Extends PullAndMoreView with one callback delivering an untyped List of Object items.
 */
package com.fenberen.view;

import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface HomeView extends PullAndMoreView {
    void getDataSuccess(List<Object> list);
}
