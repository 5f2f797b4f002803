package com.jwplayer.pub.api.events;

/**
 * Stand-in for the JW Player SDK (not served here): why the player buffers, as a BUFFER event's
 * "reason" names it in upper case.
 */
public enum BufferReason {
    LOADING, STALLED, SEEKED
}
