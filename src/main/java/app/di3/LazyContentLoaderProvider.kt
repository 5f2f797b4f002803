/*
 * Supplies a LazyContentLoader by building a LazyLoadContentUseCase from the
 * entity-details-with-progression use case and a named session store, both taken from the scope
 * passed to invoke.
 */
package app.di3

import content.LazyContentLoader
import app.media.lazyload.LazyLoadContentUseCase
import kotlin.jvm.functions.Function2 as BinaryFunction
import org.koin.core.parameter.ParametersHolder as InjectionParameters
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ViewModelScope
import app.auth.session.SessionStore
import usecase.GetEntityDetailsWithProgressionUseCase

internal object LazyContentLoaderProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, LazyContentLoader> {

    /**
     * The injection parameters are ignored. Each call builds a new use case, and get throws if
     * either dependency is not registered in the scope.
     */
    override fun invoke(
        viewModel: ViewModelScope,
        parameters: InjectionParameters,
    ): LazyContentLoader {
        // This uses the QUB_CONNECT_AUTH_SERVICE session store, not the QUB_MUSIC_AUTH_SERVICE one
        // that the Retrofit-based providers resolve.
        return LazyLoadContentUseCase(
            viewModel.get<GetEntityDetailsWithProgressionUseCase>(),
            viewModel.get<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE"))
        )
    }

}
