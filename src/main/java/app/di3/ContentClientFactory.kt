/*
 * Provides ContentClient (DeepLinkFilter) as DefaultEntityDetails, whose getEntityDetailsUseCase
 * is resolved by type, and ignores any construction parameters.
 */
package app.di3

import app.entitydetails.DeepLinkFilter as ContentClient
import app.entitydetails.DefaultEntityDetails as DefaultContentClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val ContentClientFactory: Scope.(ParametersHolder) -> ContentClient = { _: ParametersHolder ->
    DefaultContentClient(
        getEntityDetailsUseCase = get()
    )
}
