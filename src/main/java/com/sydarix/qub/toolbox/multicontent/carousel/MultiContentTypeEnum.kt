/*
 * Names the kinds of multi-content screen, from home and search suggestions to channel, artist,
 * feed and video details.
 */
package com.sydarix.qub.toolbox.multicontent.carousel

/**
 * Each constant's value is its own name spelled the same way, so a stored value and valueOf on
 * that string resolve to the same constant.
 */
enum class MultiContentTypeEnum(val value: String) {
    GENRE_DETAILS("GENRE_DETAILS"),
    HOME_CONTENT("HOME_CONTENT"),
    SEARCH_SUGGESTIONS("SEARCH_SUGGESTIONS"),
    CATCH_UP_CONTENT("CATCH_UP_CONTENT"),
    CHANNEL_DETAILS("CHANNEL_DETAILS"),
    PAGE_DETAILS("PAGE_DETAILS"),
    ARTIST_DETAILS("ARTIST_DETAILS"),
    ARTIST_ADD_TO_PLAYLIST("ARTIST_ADD_TO_PLAYLIST"),
    VIDEO_PARENT_DETAILS("VIDEO_PARENT_DETAILS"),
    AUDIO_SHOW_DETAILS("AUDIO_SHOW_DETAILS"),
    FEED_DETAILS("FEED_DETAILS"),
    VIDEO_DETAILS("VIDEO_DETAILS"),
    VIDEO_STREAM("VIDEO_STREAM");
}
