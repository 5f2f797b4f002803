/*
 * Picks the analytics event type for a video parent from its sub-typology.
 */
package tracking

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

fun VideoParentSubTypologyEnum.toTrackingEventType(): TrackingEventType {
    // Only MOVIE, DOCUMENTARY and PERFORMANCE get their own events. SHOW, UNKNOWN and any other
    // value fall to TV_PARENT_SHOW.
    return when (this) {
        VideoParentSubTypologyEnum.MOVIE -> TrackingEventType.TV_PARENT_MOVIE
        VideoParentSubTypologyEnum.DOCUMENTARY -> TrackingEventType.TV_PARENT_DOCUMENTARY
        VideoParentSubTypologyEnum.PERFORMANCE -> TrackingEventType.TV_PARENT_PERFORMANCE
        else -> TrackingEventType.TV_PARENT_SHOW
    }
}
