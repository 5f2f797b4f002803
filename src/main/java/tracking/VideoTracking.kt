/*
 * Picks the analytics event type for a video from its sub-typology.
 */
package tracking

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum

fun VideoSubTypologyEnum.toTrackingEventType(): TrackingEventType {
    // Values other than MOVIE, DOCUMENTARY and PERFORMANCE fall to TV_EPISODE, so episodes are the
    // default event.
    return when (this) {
        VideoSubTypologyEnum.MOVIE -> TrackingEventType.TV_MOVIE
        VideoSubTypologyEnum.DOCUMENTARY -> TrackingEventType.TV_DOCUMENTARY
        VideoSubTypologyEnum.PERFORMANCE -> TrackingEventType.TV_PERFORMANCE
        else -> TrackingEventType.TV_EPISODE
    }
}
