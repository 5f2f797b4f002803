/*
 * Kinds of video parent; VideoParentDto falls back to UNKNOWN when no kind is given.
 */
package com.sydarix.qub.common.media.dto

enum class VideoParentSubTypologyEnum {
    SHOW,
    MOVIE,
    DOCUMENTARY,
    PERFORMANCE,
    UNKNOWN
}
