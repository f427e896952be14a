/*
 * Single callback receiving a row position and the collected shop item bean to delete.
 */
package com.fenberen.ui.adapter.listener;

import com.fenberen.entity.collection.CollectionShopItemBean;

/**
 * 删除收藏的店铺的listener
 */
public interface DeleteCollectShopListener {
    void deleteCollectShopItem(int position, CollectionShopItemBean bean);
}
