package com.fenberen.event;

/**
 * EventBus event posted by the base screens' setScrollEvent when a list has come back to its top,
 * so that bars slid away while scrolling are shown again.
 */
public class ScrollEvent {
}
