package com.sydarix.qub.common.media.dto

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * A filter of the video parents' section; each stands for the media types it lets through.
 */
enum class VideoParentSectionFilterEnum {
    ALL,
    DOCUMENTARY,
    MOVIE,
    PERFORMANCE,
    SHOW;

    fun toMediaTypes(): List<MediaTypeEnum> = when (this) {
        ALL -> listOf(
            MediaTypeEnum.VIDEO_PARENT_SHOW,
            MediaTypeEnum.VIDEO_PARENT_DOCUMENTARY,
            MediaTypeEnum.VIDEO_PARENT_MOVIE,
            MediaTypeEnum.VIDEO_PARENT_PERFORMANCE
        )
        DOCUMENTARY -> listOf(MediaTypeEnum.VIDEO_PARENT_DOCUMENTARY)
        MOVIE -> listOf(MediaTypeEnum.VIDEO_PARENT_MOVIE)
        PERFORMANCE -> listOf(MediaTypeEnum.VIDEO_PARENT_PERFORMANCE)
        SHOW -> listOf(MediaTypeEnum.VIDEO_PARENT_SHOW)
    }
}
