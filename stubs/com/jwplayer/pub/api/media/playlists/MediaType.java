package com.jwplayer.pub.api.media.playlists;

/**
 * Stand-in for the JW Player SDK's media types (not served here): the formats of a playlist source
 * that the native provider plays, named as a source's type or file extension names them.
 */
public enum MediaType {
    HLS, DASH, MP4, WEBM, M4A, MP3, AAC
}
