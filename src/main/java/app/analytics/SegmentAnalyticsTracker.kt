/*
 * Forwards app events to Segment and adds connection and subscription flags to each event's
 * properties. When the Context is null, no client exists and every safe call on it is skipped.
 * SCREEN events go to screen, ACTION and TRACK events go to track, and other types are dropped.
 * setUserId maps to identify, and setUserProperties does nothing.
 */
package app.analytics

import android.content.Context
import app.tracking.EventTracker
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import formatting.toTrackingValue
import preferences.PreferencesStore
import preferences.isConnected
import java.util.HashMap

class SegmentAnalyticsTracker(
    context: Context?,
    private val propertiesService: PreferencesStore?,
) : EventTracker {
    private val segmentClient = context?.let { Analytics.with(it) }

    /**
     * Returns null for a null or empty map instead of an empty Properties. In trackEvent the map
     * always holds the two added flags, so the result is never null there.
     */
    private fun Map<String, String?>?.toSegmentProperties(): Properties? =
        if (this.isNullOrEmpty()) {
            null
        } else {
            Properties().apply {
                this@toSegmentProperties.forEach { (key, value) ->
                    put(key, value)
                }
            }
        }

    private fun buildProperties(properties: Map<String, String?>?): Map<String, String?> =
        (properties?.toMutableMap() ?: HashMap()).apply {
            // With no PreferencesStore the receiver is null, so toTrackingValue is called on a
            // nullable Boolean here.
            put(TrackingProperties.CONNECTED.value, propertiesService?.isConnected().toTrackingValue())
            put(TrackingProperties.SUBSCRIBED.value, false.toTrackingValue())
        }

    override fun trackEvent(
        type: EventType,
        name: String,
        properties: Map<String, String?>?,
    ) {
        val properties = buildProperties(properties)
        when (type) {
            EventType.SCREEN ->
                segmentClient?.screen(
                    name,
                    properties.toSegmentProperties(),
                )
            EventType.ACTION ->
                segmentClient?.track(
                    name,
                    properties.toSegmentProperties(),
                )
            EventType.TRACK ->
                segmentClient?.track(
                    name,
                    properties.toSegmentProperties(),
                )
            else -> {}
        }
    }

    override fun setUserProperties(
        userId: String?,
        properties: Map<String, String?>?,
    ) {
    }

    override fun setUserId(uuid: String) {
        segmentClient?.identify(uuid)
    }
}
