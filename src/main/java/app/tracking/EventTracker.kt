/*
 * Extends UserIdTracker with user properties and events; unlike UserPropertyTracker, map values
 * here may be null.
 */
package app.tracking

import com.sydarix.qub.common.analytics.EventType

interface EventTracker : UserIdTracker {
    fun setUserProperties(level: String?, configuration: Map<String, String?>?)
    fun trackEvent(eventType: EventType, eventName: String, properties: Map<String, String?>?)
}
