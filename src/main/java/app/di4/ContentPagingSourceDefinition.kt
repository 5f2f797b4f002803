/*
 * Constructs a ContentPagingSource whose three collaborators, including the browse state service,
 * all come from the Koin scope by type; runtime parameters are never read.
 */
package app.di4

import app.browse.ContentPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContentPagingSourceDefinition : (Scope, ParametersHolder) -> ContentPagingSource {

    override fun invoke(
        context: Scope,
        it: ParametersHolder,
    ) = ContentPagingSource(
        getEntityDetailsWithProgressionUseCase = context.get(),
        browseStateService = context.get(),
        multiContentStateMapper = context.get(),
    )
}
