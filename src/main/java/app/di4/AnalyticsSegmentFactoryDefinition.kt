package app.di4

import app.analytics.ImpressionBuffer
import app.tracking.EventTracker
import org.koin.core.qualifier.named

object AnalyticsSegmentFactoryDefinition : Function2<d10.a_2, a10.a_2, ImpressionBuffer> {
    /**
     * The EventTracker lookup carries the string "ANALYTICS_SEGMENT" instead of null.
     */
    override fun invoke(viewModelScope: d10.a_2, parametersHolder: a10.a_2): ImpressionBuffer =
        ImpressionBuffer(
            viewModelScope.get(EventTracker::class, named("ANALYTICS_SEGMENT"), null)
        )
}
