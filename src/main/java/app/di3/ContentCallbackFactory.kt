/*
 * Koin definition lambda that builds the ContentCallback as a ContentCallbackImpl from a key-value
 * store and a named SessionStore.
 */
package app.di3

import app.auth.session.SessionStore
import app.callback2.ContentCallback
import app.prefs2.KeyValueStore
import app.socket.ContentCallbackImpl
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class ContentCallbackFactory : Lambda<ContentCallback>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, ContentCallback> {

    /**
     * The named lookup fails unless a SessionStore is registered under exactly
     * "QUB_CONNECT_AUTH_SERVICE"; WidgetApiFactory asks for a different name,
     * "QUB_MUSIC_AUTH_SERVICE".
     */
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): ContentCallback {
        // Shares the "QUB_CONNECT_AUTH_SERVICE" SessionStore with GetEntityDetailsUseCaseFactory; the
        // KeyValueStore is unnamed.
        return ContentCallbackImpl(scope.get<KeyValueStore>(KeyValueStore::class, null, null), scope.get<SessionStore>(SessionStore::class, named("QUB_CONNECT_AUTH_SERVICE"), null))
    }

    companion object {
        @JvmField
        val INSTANCE = ContentCallbackFactory()
    }
}
