/*
 * Builds the LibraryApi binding as a PfuLibraryApi over the dependency registered under the
 * QUB_MOBILE_RETROFIT_V2 qualifier, ignoring any passed parameters.
 */
package app.di3

import app.library4.PfuLibraryApi as QubApiProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.library4.LibraryApi as ApiProvider

val ApiFactoryDefinition: Scope.(ParametersHolder) -> ApiProvider = { _: ParametersHolder ->
    QubApiProvider(get(qualifier = named("QUB_MOBILE_RETROFIT_V2")))
}
