package tracking

import app.tracking.AnalyticsTracker
import consent.ConsentProvider
import events.EventStore

/** The unnamed analytics tracker: it tracks through the analytics event service (ANALYTICS_EVENT_SERVICE) it is given, beside the event store and the consent. */
class AnalyticsTrackerImpl(
    private val eventStore: EventStore,
    private val consentProvider: ConsentProvider,
    private val eventService: AnalyticsTracker
) : AnalyticsTracker by eventService
