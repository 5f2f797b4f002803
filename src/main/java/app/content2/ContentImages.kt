/*
 * Picks the image URL of a content by reading the image set that matches its concrete type, at a
 * requested aspect ratio. originalImageUrl is the public entry and always asks for the original
 * ratio.
 */
package app.content2

import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.content.model.getImageUrl

/**
 * Returns null for a null content or for any type not listed.
 */
private fun selectImage(
    contentDto: ContentDto?,
    aspectRatioIdentifier: AspectRatioIdentifier,
): String? = when (contentDto) {
    is VideoDto -> contentDto.images.getImageUrl(aspectRatioIdentifier)
    is VideoParentDto -> contentDto.images.getImageUrl(aspectRatioIdentifier)
    is VideoStreamDto -> when (val directImages = contentDto.directImages) {
        // A video stream with direct images uses them at the original ratio whatever ratio was
        // asked. Otherwise its regular images are used.
        null -> contentDto.images.getImageUrl(aspectRatioIdentifier)
        else -> directImages.getImageUrl(AspectRatioIdentifier.ORIGINAL)
    }

    is ChannelDto -> contentDto.images.getImageUrl(aspectRatioIdentifier)
    is PosterDto -> contentDto.images.getImageUrl(aspectRatioIdentifier)
    else -> null
}

fun originalImageUrl(contentDto: ContentDto?): String? {
    return selectImage(contentDto, AspectRatioIdentifier.ORIGINAL)
}
