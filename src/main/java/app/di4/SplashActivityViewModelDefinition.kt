/*
 * Builds a SplashActivityViewModel whose config, remote config, properties and image cache
 * invalidation dependencies are resolved by type from the scope; parameters are ignored.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.splash.SplashActivityViewModel

object SplashActivityViewModelDefinition : (Scope, ParametersHolder) -> SplashActivityViewModel {

    override fun invoke(context: Scope, it: ParametersHolder) = SplashActivityViewModel(
        configService = context.get(),
        firebaseRemoteConfigManager = context.get(),
        propertiesService = context.get(),
        shouldInvalidateImageCacheUseCase = context.get(),
    )
}
