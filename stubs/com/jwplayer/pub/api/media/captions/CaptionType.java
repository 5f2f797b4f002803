package com.jwplayer.pub.api.media.captions;

/**
 * Stand-in for the JW Player SDK (not served here): the kinds of a media item's text tracks.
 */
public enum CaptionType {
    CAPTIONS, CHAPTERS, THUMBNAILS
}
