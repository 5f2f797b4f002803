/*
 * Converts delivery-service images into RatioImageDto lists. An Image yields its own entry first,
 * then one per crop, and each one whose URL is null or empty is skipped. Crop coordinates are
 * appended to the URL as query parameters. The aspect ratio is found by matching identifier
 * against AspectRatioIdentifier values, and ORIGINAL is used when nothing matches. BaseImage
 * follows the same path without crop parameters or credit.
 */
package app.content.mapper

import com.sydarix.pfu.content_delivery_service.v1.model.BaseImage
import com.sydarix.pfu.content_delivery_service.v1.model.Image
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.RatioImageDto

/**
 * Crop parameters are added only when the URL has no crop-resize policy yet and all of x, y, w
 * and h are set, so they are never appended twice.
 */
private fun withCropParams(url: String, x: Long?, y: Long?, w: Long?, h: Long?): String {
    return if (!url.contains("impolicy=crop-resize")) {
        if (x != null && y != null && w != null && h != null) {
            appendCropParams(url, x, y, w, h)
        } else {
            url
        }
    } else {
        url
    }
}

/**
 * Starts the query with ? when the URL has none and continues it with & otherwise; for example,
 * a.jpg with w=100, h=50, x=10, y=20 becomes a.jpg?impolicy=crop-resize&w=100&h=50&x=10&y=20.
 */
private fun appendCropParams(url: String, x: Long?, y: Long?, w: Long?, h: Long?): String {
    val sb = StringBuilder(url)
    if (url.contains("?")) {
        sb.append("&impolicy=crop-resize")
        sb.append("&w=").append(w)
        sb.append("&h=").append(h)
        sb.append("&x=").append(x)
        sb.append("&y=").append(y)
    } else {
        sb.append("?impolicy=crop-resize")
        sb.append("&w=").append(w)
        sb.append("&h=").append(h)
        sb.append("&x=").append(x)
        sb.append("&y=").append(y)
    }
    return sb.toString()
}

fun Image.toRatioImages(): List<RatioImageDto> {
    val list = mutableListOf<RatioImageDto>()
    toRatioImage()?.let { list.add(it) }
    crops?.forEach { image ->
        image.toRatioImage()?.let { list.add(it) }
    }
    return list
}


fun Image.toRatioImage(): RatioImageDto? {
    if (url.isNullOrEmpty()) {
        return null
    }
    val finalUrl = withCropParams(url, x, y, w, h)
    // An identifier that matches no constant's value gives null here, so ORIGINAL is used below.
    val imageAspectRatio: AspectRatioIdentifier? = AspectRatioIdentifier.values().firstOrNull { it.value == identifier }
    return RatioImageDto(url = finalUrl, identifier = imageAspectRatio ?: AspectRatioIdentifier.ORIGINAL, credit = credit)
}

/** Header styles give plain images: each one with a URL becomes a RatioImageDto, in order. */
fun List<BaseImage>.toRatioImages(): List<RatioImageDto> = mapNotNull { it.toRatioImage() }

fun BaseImage.toRatioImage(): RatioImageDto? {
    if (url.isNullOrEmpty()) {
        return null
    }
    val imageAspectRatio = AspectRatioIdentifier.values().firstOrNull { it.value == identifier }
    return RatioImageDto(url = url, identifier = imageAspectRatio ?: AspectRatioIdentifier.ORIGINAL)
}
