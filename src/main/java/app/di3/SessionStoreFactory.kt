/*
 * Koin definition lambda that creates a SessionStore as an OAuthService backed by the preferences
 * store and a Moshi instance.
 */
package app.di3

import app.auth.session.SessionStore
import app.session.OAuthService
import com.squareup.moshi.Moshi
import preferences.PreferencesStore
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class SessionStoreFactory : Lambda<SessionStore>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, SessionStore> {

    /**
     * No qualifier is attached here, while ContentCallbackFactory and WidgetApiFactory ask for
     * SessionStore under named qualifiers, so any name is applied where this factory is
     * registered.
     */
    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): SessionStore {
        // OAuthService takes PreferencesStore plus a Moshi, both unnamed.
        return OAuthService(scope.get<PreferencesStore>(PreferencesStore::class, null, null), scope.get<Moshi>(Moshi::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = SessionStoreFactory()
    }
}
