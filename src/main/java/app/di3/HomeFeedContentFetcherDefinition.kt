/*
 * Binds HomeFeedUseCase, used here under the alias HomeFeedContentFetcher, to a
 * FetchHomeFeedContentUseCase built from the scope's HomeFeedProvider and the
 * QUB_CONNECT_AUTH_SERVICE authentication service.
 */
package app.di3

import app.feed.usecase.FetchHomeFeedContentUseCase
import app.feed.usecase.HomeFeedUseCase as HomeFeedContentFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object HomeFeedContentFetcherDefinition : Function2<Scope, ParametersHolder, HomeFeedContentFetcher> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        FetchHomeFeedContentUseCase(
            homeFeedProvider = scope.get(),
            authenticationService = scope.get(named("QUB_CONNECT_AUTH_SERVICE"))
        )
}
