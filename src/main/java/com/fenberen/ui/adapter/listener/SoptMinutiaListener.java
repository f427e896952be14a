package com.fenberen.ui.adapter.listener;

/**
 * 接收界面展开的数据
 */

public interface SoptMinutiaListener {
    /**
     * Implementers must handle both callbacks; neither takes arguments nor returns a value.
     */
    void notifySoptMinutiaChanged();
    void notifyCancleMinutiaChanged();
}
