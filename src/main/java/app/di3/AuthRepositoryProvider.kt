package app.di3

import content.LazyContentLoader
import app.media.lazyload.LazyLoadContentUseCase
import functional.BinaryFunction
import parameters.InjectionParameters
import qualifiers.named
import scope.ViewModelScope
import app.auth.session.SessionStore
import usecase.GetEntityDetailsWithProgressionUseCase

internal object AuthRepositoryProvider :
    BinaryFunction<ViewModelScope, InjectionParameters, LazyContentLoader> {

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
