/*
 * Converts a video parent sub-typology into the matching library media type.
 */
package tracking

import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

fun toMediaType(videoParentSubTypologyEnum: VideoParentSubTypologyEnum): MediaTypeEnum {
    // The when has no else, so it covers every enum value, and a new value fails to compile until
    // it is mapped here. UNKNOWN maps to the general UNKNOWN type.
    return when (videoParentSubTypologyEnum) {
        VideoParentSubTypologyEnum.SHOW -> MediaTypeEnum.VIDEO_PARENT_SHOW
        VideoParentSubTypologyEnum.MOVIE -> MediaTypeEnum.VIDEO_PARENT_MOVIE
        VideoParentSubTypologyEnum.DOCUMENTARY -> MediaTypeEnum.VIDEO_PARENT_DOCUMENTARY
        VideoParentSubTypologyEnum.PERFORMANCE -> MediaTypeEnum.VIDEO_PARENT_PERFORMANCE
        VideoParentSubTypologyEnum.UNKNOWN -> MediaTypeEnum.UNKNOWN
    }
}
