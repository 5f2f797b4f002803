/*
 * Two recommendation kinds: the next music track or the next video.
 */
package com.sydarix.qub.common.recommendations

enum class RecommendationTypeEnum {
    NEXT_MUSIC_TRACK, NEXT_VIDEO
}
