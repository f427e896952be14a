/*
 * Single callback naming a combination and one of its items by id for deletion.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 组合搭配删除
 */
public interface DeleteCombinationListener {
    void deleteComItem(long comId, long itemId);
}
