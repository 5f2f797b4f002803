package app.di3

import app.auth.session.SessionStore
import app.session.OAuthService
import com.squareup.moshi.i0_2
import preferences.PreferencesStore
import vw.p_2
import ww.r_2

internal class SessionStoreFactory : r_2<SessionStore>(2), p_2<d10.a_2, a10.a_2, SessionStore> {

    override fun W0(scope: d10.a_2, it: a10.a_2): SessionStore {
        // OAuthService takes PreferencesStore plus an i0_2 from com.squareup.moshi, both unnamed.
        return OAuthService(scope.c<PreferencesStore>(PreferencesStore::class, null, null), scope.c<i0_2>(i0_2::class, null, null))
    }

    companion object {
        @JvmField
        val INSTANCE = SessionStoreFactory()
    }
}
