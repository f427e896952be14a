/*
 * Two no-argument callbacks signalling that shop detail data changed or was removed.
 */
package com.fenberen.ui.adapter.listener;

/**
 * 接收店铺详情的数据
 */

public interface NotifyMinutiaListener {
    void notifyMinutiaChanged();
    void removeMinutionChanged();
}
