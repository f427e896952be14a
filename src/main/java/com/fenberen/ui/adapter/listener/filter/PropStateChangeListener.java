package com.fenberen.ui.adapter.listener.filter;

/**
 * description：PropStateChangeListener
 */
public interface PropStateChangeListener {
    /**
     * The state is passed as an untyped Object together with an error flag.
     */
    void onPropStateChangeListened(Object propItemState, boolean isError);
}
