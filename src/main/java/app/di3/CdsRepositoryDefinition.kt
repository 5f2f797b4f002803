/*
 * Supplies MediaLibraryApi as a CdsEntityDetailProvider, built from the dependency named
 * QUB_CDS_RETROFIT and a second dependency resolved by type alone.
 */
package app.di3

import app.media.api.MediaLibraryApi
import data.provider.CdsEntityDetailProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

val CdsRepositoryDefinition: Scope.(ParametersHolder) -> MediaLibraryApi = { _: ParametersHolder ->
    CdsEntityDetailProvider(get(qualifier = named("QUB_CDS_RETROFIT")), get())
}
