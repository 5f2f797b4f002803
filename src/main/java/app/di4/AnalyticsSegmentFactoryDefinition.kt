package app.di4

import app.analytics.ImpressionBuffer
import app.tracking.EventTracker
import b10.b_2

object AnalyticsSegmentFactoryDefinition : Function2<d10.a_2, a10.a_2, ImpressionBuffer> {
    /**
     * The EventTracker lookup carries the string "ANALYTICS_SEGMENT" instead of null.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): ImpressionBuffer =
        ImpressionBuffer(
            viewModelScope.c(EventTracker::class, b_2.b("ANALYTICS_SEGMENT"), null)
        )
}
