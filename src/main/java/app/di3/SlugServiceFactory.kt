/*
 * Binds SlugServiceProvider to slug.SlugProvider, which takes only the dependency named
 * SLUG_SERVICE_RETROFIT and ignores construction parameters.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import slug.SlugProvider
import app.slug.SlugServiceProvider

val SlugServiceFactory: Scope.(ParametersHolder) -> SlugServiceProvider = { _: ParametersHolder ->
    SlugProvider(get(qualifier = named("SLUG_SERVICE_RETROFIT")))
}
