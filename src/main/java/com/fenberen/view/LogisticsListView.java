/*
 * Extends PullAndMoreView with one callback delivering an int type and an untyped Object list.
 */
package com.fenberen.view;

import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface LogisticsListView extends PullAndMoreView {

    void getDataSuccess(int type, List<Object> listDatas);

}
