package app.di4

import app.browse.home.HomePagePagingSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HomePagePagingSourceDefinition : Function2<Scope, ParametersHolder, HomePagePagingSource> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): HomePagePagingSource {
        // All three arguments resolve by parameter type; parameters sharing a type receive the same
        // definition.
        return HomePagePagingSource(
            scope.get(),
            scope.get(),
            scope.get()
        )
    }
}
