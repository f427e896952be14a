/*
 * Single callback receiving a row position and the collected item bean to delete.
 */
package com.fenberen.ui.adapter.listener;

import com.fenberen.entity.collection.CollectionBean;

/**
 * 删除收藏的listener
 */
public interface DeleteCollectListener {
    void deleteCollectItem(int position, CollectionBean bean);
}
