package com.jwplayer.pub.api.events;

/**
 * Stand-in for the JW Player SDK (not served here): how and why the shown quality changed.
 */
public final class VisualQualityEvent {

    public enum Mode {
        AUTO, MANUAL
    }

    public enum Reason {
        INITIAL, AUTO, API
    }
}
