package com.fenberen.ui.widget.detail;

/**
 * Install界面Checkout
 */

public interface InstallCheckListener {

    /**
     * 选中监听
     *
     * @param isChecked 是否选中
     */
    void onCheckChangeListener(boolean isChecked);
}
