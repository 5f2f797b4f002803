package analytics.player

import app.tracking.EventTracker
import app.tracking.UserPropertyTracker
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.analytics.EventType

/**
 * This class implements [UserPropertyTracker]. It triggers all the analytics providers based on the given providers in the constructor.
 *
 * @param analyticsProviderList are the provided analytic framework in the app.
 */
internal class AnalyticsProviderComposite(
    private val analyticsProviderList: List<EventTracker?>, private val platformName: String
) : UserPropertyTracker {

    /**
     * It triggers the [trackEvent] for all the analytics frameworks that has been passed to the constructor.
     *
     * [trackEvent] will happen either the [eventParams] are null or not.
     * However, the given the [type] is still required.
     *
     * @param type is required one of the [EventType].
     * @param eventParams could be null.
     */
    override fun trackEvent(type: EventType, name: String, eventParams: Map<String, String>?) {
        // Null params stay null, so providers get no platform name; otherwise they receive a copy
        // with it added.
        val mutableMap = eventParams?.addPlatformName(platformName)
        // Null providers are skipped, and every provider receives the same map instance.
        analyticsProviderList.forEach { eventTracker ->
            eventTracker?.trackEvent(type, name, mutableMap)
        }
    }

    /**
     * It triggers the [setUserProperties] for all the analytics frameworks that has been passed to the constructor.
     *
     * [setUserProperties] will happen either the [userProperties] are null or not.
     *
     * @param eventName could be null.
     * @param userProperties could be null.
     */
    override fun setUserProperties(eventName: String?, userProperties: Map<String, String>?) {
        // Unlike trackEvent, user properties are forwarded without a platform name.
        analyticsProviderList.forEach { userTracker ->
            userTracker?.setUserProperties(eventName, userProperties)
        }
    }

    override fun setUserId(uuid: String) {
        analyticsProviderList.forEach { userTracker -> userTracker?.setUserId(uuid) }
    }

    private fun Map<String, String>.addPlatformName(platformName: String?): MutableMap<String, String> {
        // Copying keeps the caller's map unmodified.
        val mutableMap = mutableMapOf<String, String>()
        mutableMap.putAll(this)
        // Matching is exact, so any other value, including null, becomes the string "NULL".
        val platform = when (platformName) {
            "ANDROIDAPP" -> AnalyticsConstants.TrackingProperties.PLATFORM_NAME_ANDROID.value
            "ANDROIDTVAPP" -> AnalyticsConstants.TrackingProperties.PLATFORM_NAME_ANDROID_TV.value
            else -> "NULL"
        }
        // This replaces any platform name the caller already put under this key.
        mutableMap.apply { set(AnalyticsConstants.TrackingProperties.PLATFORM_NAME_KEY.value, platform) }
        return mutableMap
    }
}
