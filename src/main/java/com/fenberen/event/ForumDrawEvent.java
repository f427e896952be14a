package com.fenberen.event;

/**
 * EventBus event: forum drawer/filter action (what), obj an optional link or tag.
 */
public class ForumDrawEvent {
    public ForumDrawEvent(int what, Object obj) {
    }
}
