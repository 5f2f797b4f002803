package app.di4

import telrafen.TelraFenViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object AnalyticsViewModelDefinition2: (Scope, ParametersHolder) -> TelraFenViewModel {

    /**
     * Each call builds a new view model. Params are unused, so values passed at injection never
     * reach it.
     */
    override fun invoke(context: Scope, params: ParametersHolder) =
        TelraFenViewModel(
            pagingSource = context.get(),
            analyticsTracker = context.get(named("ANALYTICS_EVENT_SERVICE")),
            completeInfoService = context.get(),
            lazyContentLoader = context.get(),
            featureChecker = context.get(),
            exclusiveContentDialogService = context.get(),
            contentListUiStateFactory = context.get(),
            shareContentCommand = context.get(),
            clock = context.get(),
            appConfigSource = context.get(),
            positionLabeler = context.get(),
            adManagerService = context.get(),
        )
}
