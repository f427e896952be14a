// Stands in for com.flyco.tablayout.listener.OnTabSelectListener (no registry serves it).
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
