/*
 * Koin factory that answers a ContentFavoriteService request with a LibraryStateProvider, and
 * exposes one shared instance.
 */
package app.di3

import qubapi.QubService as RemoteService
import app.media.api.ContentFavoriteService
import org.koin.core.qualifier.named
import library2.LibraryStateProvider
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * The 2 given to Lambda is the arity, matching invoke's scope and parameters.
 */
internal class ContentFavoriteServiceFactory : Lambda<ContentFavoriteService>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, ContentFavoriteService> {

    /**
     * The injection parameters are ignored, so every call resolves the same way.
     */
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): ContentFavoriteService {
        // RemoteService comes from scope with "QUB_RETROFIT" attached; the ContentFavoriteService
        // handed out is a LibraryStateProvider.
        return LibraryStateProvider(scope.get<RemoteService>(RemoteService::class, named("QUB_RETROFIT"), null))
    }

    companion object {
        /**
         * Exposed to Java as a static field, with no getter.
         */
        @JvmField
        val INSTANCE = ContentFavoriteServiceFactory()
    }
}
