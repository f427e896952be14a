package com.fenberen.event;

/**
 * EventBus event: brand screens must reload (what 0: login state changed).
 */
public class BrandEvent {
    public BrandEvent(int what, Object obj) {
    }
}
