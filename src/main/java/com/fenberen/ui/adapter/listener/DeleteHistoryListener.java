/*
 * Single callback receiving a row position and the history bean to delete.
 */
package com.fenberen.ui.adapter.listener;

import com.fenberen.entity.history.HistoryBean;

/**
 * 删除浏览记录的listener
 */
public interface DeleteHistoryListener {
    void deleteHistoryItem(int position, HistoryBean bean);
}
