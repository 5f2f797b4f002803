package loading

import app.di3.CdsRepositoryDefinition
import app.di5.NetworkModuleHolder
import app.library5.ContentLibrary
import app.usecase.FetchLibraryContentUseCase
import library.offline.LibraryContentSource
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import progression.GetCdsEntityDetailsUseCase
import webauth.WebAuthUrlUseCase

/**
 * The network layer the screens load their data through: the socket service's client, socket and
 * session store (NetworkModuleHolder), and what the library and sign-in view models take (the
 * user's library through the content list source, the library's owner, the activation URL, the
 * content-delivery entity details with their progressions).
 */
object LoadingModule {
    private val module: Module = module {
        includes(NetworkModuleHolder.networkModule)
        factory<ContentLibrary> { LibraryContentSource(get()) }
        factory { FetchLibraryContentUseCase() }
        factory { WebAuthUrlUseCase(get()) }
        factory { GetCdsEntityDetailsUseCase(CdsRepositoryDefinition(it), get(), get(named("QUB_CONNECT_AUTH_SERVICE"))) }
    }

    fun getModule(): Module = module
}
