package com.fenberen.ui.adapter.listener.filter;

import com.fenberen.entity.filter.Attribute;

/**
 * description：CategoryDownFilterListener
 */
public interface CategoryDownFilterListener {
    /**
     * Delivers the chosen Attribute; any null handling is up to the implementer.
     */
    void onCategoryDownFilterListener(Attribute attribute);
}
