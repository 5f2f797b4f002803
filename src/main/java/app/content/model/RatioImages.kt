/*
 * Picks an image URL by aspect ratio from a list of ratio images, with fallbacks, and offers a
 * plain top-level form for non-extension callers.
 */
package app.content.model

import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

// Falls back to the original image, then to the first image, then to an empty string.
fun List<RatioImageDto>?.getImageUrl(aspectRatioIdentifier: AspectRatioIdentifier): String {
    this?.firstOrNull { it.identifier == aspectRatioIdentifier }?.url?.let {
            return it
        }
    this?.firstOrNull { it.identifier == AspectRatioIdentifier.ORIGINAL }?.url?.let {
        return it
    }
    this?.firstOrNull()?.url?.let {
        return it
    }
    return ""
}

fun List<RatioImageDto>?.getImageUrl(aspectRatioIdentifier: AspectRatioIdentifier,
                                     default: AspectRatioIdentifier): String {
    this?.firstOrNull { it.identifier == aspectRatioIdentifier }?.url?.let {
        return it
    }

    // Failing the requested ratio, the whole one-argument chain runs on the default, so the
    // default is tried before ORIGINAL.
    return getImageUrl(default)
}

/**
 * Renamed on the JVM because it would otherwise share its signature with the one-argument
 * extension.
 */
@JvmName("getImageUrlOf")
fun getImageUrl(images: List<RatioImageDto>?, identifier: AspectRatioIdentifier): String = images.getImageUrl(identifier)
