package com.fenberen.ui.adapter.listener;

/**
 * 回调接口
 */

public interface SelectedFilterListener {
    /**
     * Identifies the choice by group and item position plus its display value.
     */
    void selectItem(int groupPostion, int postion, String value);
}
