package com.fenberen.event;

/**
 * EventBus event: evaluations must reload.
 */
public class EvaluateEvent {
    public EvaluateEvent(int what, Object obj) {
    }
}
