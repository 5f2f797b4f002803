package com.jwplayer.pub.api.errors;

/**
 * Stand-in for the JW Player SDK (not served here): the kinds of playback error a user is told of.
 */
public enum ExceptionKey {
    badConnection, cantPlayVideo, liveStreamDown, protectedContent, technicalError
}
