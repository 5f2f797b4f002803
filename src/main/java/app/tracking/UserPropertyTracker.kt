/*
 * Adds user properties and events to UserIdTracker; the properties map defaults to null, its
 * values non-null.
 */
package app.tracking

import com.sydarix.qub.common.analytics.EventType

interface UserPropertyTracker : UserIdTracker {
    fun setUserProperties(userId: String?, properties: Map<String, String>? = null)
    fun trackEvent(eventType: EventType, eventName: String, properties: Map<String, String>?)
}
