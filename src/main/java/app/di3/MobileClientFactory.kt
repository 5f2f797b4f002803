package app.di3

import homepage.HomePageProvider
import mobile.HomePageService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

/**
 * Home page service uses the shared QUB_MOBILE_RETROFIT_V2 Retrofit; it resolves no other
 * dependency.
 */
val MobileClientFactory: Scope.(ParametersHolder) -> HomePageProvider = { _: ParametersHolder ->
    HomePageService(
        pfuMobileApi = get(qualifier = named("QUB_MOBILE_RETROFIT_V2"))
    )
}
