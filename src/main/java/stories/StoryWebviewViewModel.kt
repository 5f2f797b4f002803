package stories

import app.tracking.AnalyticsTracker
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.toolbox.BaseViewModel

/**
 * The story screen's view model: reports the story screen, its web page's activity and the story
 * previewed, as "Story" events of the app's analytics.
 */
class StoryWebviewViewModel(private val analyticsTracker: AnalyticsTracker) : BaseViewModel() {

    fun track() {
        analyticsTracker.trackEvent(EventType.TRACK, TrackingEventType.STORY.value, null)
    }

    fun trackScreen() {
        analyticsTracker.trackEvent(EventType.SCREEN, TrackingEventType.STORY.value, null)
    }

    fun trackContentPreview(slug: String) {
        analyticsTracker.trackEvent(
            EventType.ACTION,
            TrackingEventType.STORY.value,
            mapOf(TrackingProperties.SLUG.value to slug)
        )
    }
}
