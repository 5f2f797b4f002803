/*
 * Builds the top-level PlaybackTracker as a DelegatingPlayerAnalytics over separate audio and
 * video trackers.
 */
package app.di3

import analytics.player.DelegatingPlayerAnalytics
import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ViewModelScope
import app.tracking.PlaybackTracker

internal object PlayerAnalyticsProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, PlaybackTracker> {

    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): PlaybackTracker {
        // Both inner trackers have the PlaybackTracker type, so only the AUDIO_PLAYER_ANALYTICS
        // and VIDEO_PLAYER_ANALYTICS qualifiers keep them apart. Swapping the two arguments would
        // still compile.
        return DelegatingPlayerAnalytics(
            viewModel.get<PlaybackTracker>(named("AUDIO_PLAYER_ANALYTICS")),
            viewModel.get<PlaybackTracker>(named("VIDEO_PLAYER_ANALYTICS"))
        )
    }

}
