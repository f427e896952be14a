package com.fenberen.ui.adapter.listener.filter;

import com.fenberen.entity.filter.Attribute;

/**
 * description：CategoryUpFilterListener
 */
public interface CategoryUpFilterListener {
    /**
     * Delivers the chosen Attribute; any null handling is up to the implementer.
     */
    void onCategoryUpFilterListener(Attribute attribute);
}
