package app.di3

import mobile.FamilyPageFetcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import search3.PageFetcher

/**
 * Resolves only the definition named QUB_MOBILE_RETROFIT_V2; the name must match its registration
 * exactly.
 */
val ContentApiFactory: Scope.(ParametersHolder) -> PageFetcher = { _: ParametersHolder ->
    FamilyPageFetcher(
        get(qualifier = named("QUB_MOBILE_RETROFIT_V2"))
    )
}
