/*
 * Koin definition that returns a new DefaultLocalFileResolver on each invocation, ignoring the
 * scope and parameters.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LocalFileResolverDefinition : (Scope, ParametersHolder) -> app.download.storage.LocalFileResolver {
    override fun invoke(
        factory: Scope,
        params: ParametersHolder
    ): app.download.storage.LocalFileResolver {
        return app.download.storage.DefaultLocalFileResolver()
    }
}
