/*
 * Lists the media kinds of a content item, from shows and video parents to episodes, articles,
 * podcasts, posters and feeds; each value string equals its name.
 */
package com.sydarix.qub.common.media.dto.library

enum class MediaTypeEnum(val value: String) {
    SHOW("SHOW"),
    VIDEO_PARENT_SHOW("VIDEO_PARENT_SHOW"),
    VIDEO_PARENT_DOCUMENTARY("VIDEO_PARENT_DOCUMENTARY"),
    VIDEO_PARENT_MOVIE("VIDEO_PARENT_MOVIE"),
    VIDEO_PARENT_PERFORMANCE("VIDEO_PARENT_PERFORMANCE"),
    VIDEO("VIDEO"),
    EPISODE("EPISODE"),
    ARTICLE("ARTICLE"),
    PODCAST_EPISODE("PODCAST_EPISODE"),
    PODCAST("PODCAST"),
    POSTER("POSTER"),
    FEED("FEED"),
    UNKNOWN("UNKNOWN")
}
