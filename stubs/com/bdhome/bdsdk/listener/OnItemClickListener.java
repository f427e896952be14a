// Part of com.bdhome.bdsdk, the maker's own SDK, which is published nowhere; written from its callers.
// Callback for a tap on a list row, given the row's position.
package com.bdhome.bdsdk.listener;

public interface OnItemClickListener {
    void onItemClick(int position);
}
