/*
 * Keeps a list of impression containers and a set of container IDs already tracked, next to an
 * event tracker.
 */
package app.analytics

import com.sydarix.qub.common.analytics.ImpressionContainerData
import app.tracking.EventTracker

class ImpressionBuffer(
    private val segmentAnalyticsProvider: EventTracker,
) {
    private var impressions: List<ImpressionContainerData> = mutableListOf()
    private var trackedContainerIds: MutableSet<String> = mutableSetOf()
}
