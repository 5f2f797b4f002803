/*
 * Builds an AudioShowViewModel for Koin by resolving each constructor dependency from the given
 * scope. The parameters holder is ignored, so callers cannot pass runtime values in.
 */
package app.di4

import audioshow.AudioShowViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AnalyticsViewModelDefinition2: (Scope, ParametersHolder) -> AudioShowViewModel {

    override fun invoke(context: Scope, params: ParametersHolder) =
        AudioShowViewModel(
            audioShowPagingSource = context.get(),
            analyticsEventService = context.get(named("ANALYTICS_EVENT_SERVICE")),
            getCompleteInfoService = context.get(),
            lazyLoadContentUseCase = context.get(),
            featureFlagService = context.get(),
            exclusiveContentDialogService = context.get(),
            multiContentStateMapper = context.get(),
            shareCommand = context.get(),
            clock = context.get(),
            configService = context.get(),
            advertisementPositionResolver = context.get(),
            adManagerService = context.get(),
        )
}
