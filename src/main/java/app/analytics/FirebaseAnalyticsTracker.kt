/*
 * Sends app events to Firebase Analytics and adds shared app and connection fields to each one.
 * Every trackEvent call first sets the user ID again, along with the anonymous and account IDs as
 * user properties. It then merges the caller's properties with the fixed fields and logs them as a
 * Bundle of strings. When setUserProperties gets no map, it sets only the anonymous ID.
 */
package app.analytics

import android.os.Bundle
import app.tracking.EventTracker
import com.google.firebase.analytics.FirebaseAnalytics
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import formatting.toTrackingValue
import preferences.PreferencesStore
import preferences.isConnected
import java.util.HashMap

class FirebaseAnalyticsTracker(
    private val analytics: FirebaseAnalytics,
    private val propertiesService: PreferencesStore,
    private val firebaseUserProperties: FirebaseUserProperties,
    private val appName: String,
    private val appVersion: String,
) : EventTracker {
    private fun Map<String, String?>.toBundle(): Bundle =
        Bundle().apply {
            forEach { (key, value) ->
                putString(key, value)
            }
        }

    private fun defaultUserProperties(): Map<String, String?> =
        mapOf(
            "anonymous_id" to firebaseUserProperties.anonymousId,
            "qub_connect_id" to firebaseUserProperties.userId,
        )

    private fun anonymousUserProperties(): Map<String, String?> =
        mapOf(
            "anonymous_id" to firebaseUserProperties.anonymousId,
        )

    /**
     * Copies the caller's map, or starts an empty one, so the input map is not changed. The keys
     * added below overwrite caller entries with the same name, so a caller's eventType is replaced
     * by type.value.
     */
    private fun buildEventProperties(
        type: EventType,
        properties: Map<String, String?>?,
    ) = (properties?.toMutableMap() ?: HashMap()).apply {
        put("eventType", type.value)
        put("app_name", appName)
        put("app_version", appVersion)
        // Subscribed is always sent as false, whatever the caller passed.
        put(TrackingProperties.SUBSCRIBED.value, false.toTrackingValue())
        put(
            TrackingProperties.CONNECTED.value,
            propertiesService.isConnected().toTrackingValue(),
        )
    }

    private fun identifyDefaultUser() {
        // soon overkill to update the user properties if ID already set?
        this.setUserProperties(firebaseUserProperties.userId, defaultUserProperties())
    }

    override fun trackEvent(
        type: EventType,
        name: String,
        properties: Map<String, String?>?,
    ) {
        identifyDefaultUser()
        val eventProperties = buildEventProperties(type, properties)
        analytics.logEvent(
            name,
            eventProperties.toBundle(),
        )
    }

    override fun setUserProperties(
        userId: String?,
        properties: Map<String, String?>?,
    ) {
        analytics.setUserId(userId)
        (properties ?: anonymousUserProperties()).forEach { (key, value) ->
            analytics.setUserProperty(key, value)
        }
    }

    override fun setUserId(uuid: String) {
    }

    companion object
}
