/*
 * Koin definition that builds a MultiContentSeeAllPagingSource from its single dependency, which
 * is resolved by the constructor's parameter type.
 */
package app.di4

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import seeall.MultiContentSeeAllPagingSource

object MultiContentSeeAllPagingSourceDefinition : Function2<Scope, ParametersHolder, MultiContentSeeAllPagingSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): MultiContentSeeAllPagingSource {
        return MultiContentSeeAllPagingSource(
            scope.get()
        )
    }
}
