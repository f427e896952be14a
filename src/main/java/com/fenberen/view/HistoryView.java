/*
 * Extends PullAndMoreView with a callback for HistoryBean lists with an int type and an
 * argument-free delete notice.
 */
package com.fenberen.view;

import com.fenberen.entity.history.HistoryBean;
import com.fenberen.view.base.PullAndMoreView;

import java.util.List;

public interface HistoryView extends PullAndMoreView {

    void getDataSuccess(int type, List<HistoryBean> listDatas);

    void deleteSuccess();
}
