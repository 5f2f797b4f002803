package com.jwplayer.pub.api.events;

/**
 * Stand-in for the JW Player SDK (not served here): the kinds of timed metadata in a stream.
 */
public final class InPlaylistTimedMetadataEvent {

    public enum MetadataType {
        DATE_RANGE, PROGRAM_DATE_TIME
    }
}
