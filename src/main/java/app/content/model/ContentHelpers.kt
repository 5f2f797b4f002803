/*
 * Small helpers for content models: a time-progress percentage, a streamable-track check, and
 * turning a feed source reference into a FeedDto.
 */
package app.content.model

import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PlayableMedia
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import java.util.Date

// Returns -1 when either bound of the interval is missing.
fun getProgressPercent(startDate: Date?, endDate: Date?, currentDate: Date): Int {
    return if (startDate != null && endDate != null) {
        // Example: start 0 ms, end 200 ms and now 50 ms give 25, rounded half to even; the value
        // is not clamped, so times outside the interval give results below 0 or above 100.
        val endDiff = endDate.time - startDate.time
        val startDiff = currentDate.time - startDate.time
        (Math.rint((startDiff.toFloat() / endDiff * 100).toDouble()).toFloat()).toInt()
    } else {
        -1
    }
}

fun hasStreamableTrack(tracks: List<PlayableMedia>?): Boolean {
    tracks ?: return false
    if (tracks.isNotEmpty()) {
        // Returns true at the first streamable track; null or empty lists give false.
        tracks.forEach { if (it.streamable) return true }
    }
    return false
}

fun SourceReferenceDto.toFeedDto(): ContentDto? {
    var content: ContentDto? = null
    // Any other typology yields null.
    if (typology == TypologyEnum.FEED) {
        content = FeedDto()
            .apply {
                id = this@toFeedDto.id
                slug = this@toFeedDto.slug
                label = this@toFeedDto.name
            }
    }
    return content
}
