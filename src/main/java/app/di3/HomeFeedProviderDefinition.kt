/*
 * Implements the app's HomeFeedProvider with the provider from package go, aliased
 * PfuHomeFeedProvider, passing it the service registered as QUB_MOBILE_RETROFIT_V2.
 */
package app.di3

import app.feed.provider.HomeFeedProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import go.HomeFeedProvider as PfuHomeFeedProvider

internal object HomeFeedProviderDefinition : Function2<Scope, ParametersHolder, HomeFeedProvider> {
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        PfuHomeFeedProvider(
            scope.get(named("QUB_MOBILE_RETROFIT_V2"))
        )
}
