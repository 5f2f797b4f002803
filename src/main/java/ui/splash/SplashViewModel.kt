package ui.splash

import app.auth3.AuthCheck
import app.config2.AppConfigSource
import app.annotation.Keep2

/*
 * Loads or fetches the app configuration.
 */
@Keep2
class SplashViewModel(
    configService: AppConfigSource,
    shouldInvalidateImageCacheUseCase: AuthCheck,
) : BaseSplashViewModel(configService, shouldInvalidateImageCacheUseCase)
