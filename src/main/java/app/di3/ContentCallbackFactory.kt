package app.di3

import app.auth.session.SessionStore
import app.callback2.ContentCallback
import app.prefs2.KeyValueStore
import app.socket.ContentCallbackImpl
import b10.b
import vw.p_2
import ww.r_2

internal class ContentCallbackFactory : r_2<ContentCallback>(2), p_2<d10.a_2, a10.a_2, ContentCallback> {

    override fun W0(scope: d10.a_2, it: a10.a_2): ContentCallback {
        // Shares the "QUB_CONNECT_AUTH_SERVICE" SessionStore with ConnectAuthFactory; the
        // KeyValueStore is unnamed.
        return ContentCallbackImpl(scope.c<KeyValueStore>(KeyValueStore::class, null, null), scope.c<SessionStore>(SessionStore::class, b("QUB_CONNECT_AUTH_SERVICE"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = ContentCallbackFactory()
    }
}
