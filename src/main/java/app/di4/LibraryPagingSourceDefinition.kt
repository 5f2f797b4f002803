/*
 * Koin definition that builds a LibraryPagingSource from two dependencies, each resolved by its
 * parameter type.
 */
package app.di4

import app.library.LibraryPagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object LibraryPagingSourceDefinition : Function2<Scope, ParametersHolder, LibraryPagingSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): LibraryPagingSource {
        return LibraryPagingSource(
            scope.get(),
            scope.get()
        )
    }
}
