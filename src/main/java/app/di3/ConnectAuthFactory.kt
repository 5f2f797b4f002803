package app.di3

import app.auth.session.SessionStore
import app.media.api.EntityDetailsSource
import b10.b
import domain.GetEntityDetailsUseCase
import progression.EntityDetailsRepository
import vw.p_2
import ww.r_2

internal class ConnectAuthFactory : r_2<GetEntityDetailsUseCase>(2), p_2<d10.a_2, a10.a_2, GetEntityDetailsUseCase> {

    override fun W0(scope: d10.a_2, it: a10.a_2): GetEntityDetailsUseCase {
        // The SessionStore carries "QUB_CONNECT_AUTH_SERVICE"; ContentCallbackFactory passes the
        // same name, so both get what that request yields.
        return EntityDetailsRepository(scope.c<SessionStore>(SessionStore::class, b("QUB_CONNECT_AUTH_SERVICE"), null), scope.c<EntityDetailsSource>(EntityDetailsSource::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = ConnectAuthFactory()
    }
}
