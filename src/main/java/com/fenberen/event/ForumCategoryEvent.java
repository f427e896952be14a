package com.fenberen.event;

/**
 * EventBus event: forum category chosen (what the position or source type, obj the categories).
 */
public class ForumCategoryEvent {
    public ForumCategoryEvent(int what, Object obj) {
    }
}
