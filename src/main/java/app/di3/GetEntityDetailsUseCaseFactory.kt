/*
 * Koin factory that answers a GetEntityDetailsUseCase request with an EntityDetailsRepository
 * built from two resolved services.
 */
package app.di3

import app.auth.session.SessionStore
import app.media.api.EntityDetailsSource
import org.koin.core.qualifier.named
import usecase.GetEntityDetailsUseCase
import progression.EntityDetailsRepository
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

/**
 * The 2 given to Lambda is invoke's arity.
 */
internal class GetEntityDetailsUseCaseFactory : Lambda<GetEntityDetailsUseCase>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, GetEntityDetailsUseCase> {

    /**
     * Arguments are positional: the named session store first, then an unqualified
     * EntityDetailsSource, the type EntityDetailsSourceDefinition builds. The parameters are
     * unused.
     */
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): GetEntityDetailsUseCase {
        // The SessionStore carries "QUB_CONNECT_AUTH_SERVICE"; ContentCallbackFactory passes the
        // same name, so both get what that request yields.
        return EntityDetailsRepository(scope.get<SessionStore>(SessionStore::class, named("QUB_CONNECT_AUTH_SERVICE"), null), scope.get<EntityDetailsSource>(EntityDetailsSource::class, null, null))
    }

    companion object {
        /**
         * A static field for Java callers, so every user shares this single factory.
         */
        @JvmField
        val INSTANCE = GetEntityDetailsUseCaseFactory()
    }
}
