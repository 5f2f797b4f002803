/*
 * Runs the connection use case out of real Koin wiring. The notifications app module is started
 * with a second module that supplies a recording analytics tracker and a fake session store under
 * the names the use case asks for. The tracker logs its user calls as strings, and the store
 * counts refreshes. Koin is started inside each test and stopped after it.
 */
package app.connect

import android.app.Application
import app.auth.session.SessionStore
import app.tracking.UserPropertyTracker
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.authentication.dto.UserSession
import kotlinx.coroutines.runBlocking
import notifications.NotificationsModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * After sign-in the connection use case, as the connect definitions (app.di, through the app
 * module MainApplication loads) build it, reports the session's user to analytics and refreshes
 * the session; with no user id it reports nothing and still refreshes.
 * (Application: App does not compile yet.)
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PostConnectionTest {
    /**
     * Tracker calls in the order they arrive, as "id:" or "props:" followed by the user id passed.
     */
    private val reported = mutableListOf<String>()
    /**
     * How many times refreshSession ran; each test expects exactly one.
     */
    private var refreshed = 0

    /**
     * trackEvent records nothing, so only the two user-reporting calls can appear in reported.
     */
    private val tracker = object : UserPropertyTracker {
        override fun setUserId(userId: String) { reported += "id:$userId" }
        override fun setUserProperties(userId: String?, properties: Map<String, String>?) { reported += "props:$userId" }
        override fun trackEvent(eventType: EventType, eventName: String, properties: Map<String, String>?) {}
    }

    /**
     * Only loadUserSession and refreshSession work; every other member throws, so a use case that
     * touched them would fail the test.
     */
    private fun store(session: UserSession?) = object : SessionStore {
        override fun loadUserSession() = session
        override suspend fun refreshSession() { refreshed++ }
        override fun signOut() = error("unused")
        override fun saveUserSession(accessToken: String?, refreshToken: String?, idToken: String?, uuid: String?, qobuzToken: String?, userRegion: Int?) = error("unused")
        override fun hasAnySubscription(subscriptionsToVerify: List<String>) = error("unused")
        override val loginUri get() = error("unused")
        override val logoutUri get() = error("unused")
        override fun buildAuthUrl(additionalParams: Map<String, String>) = error("unused")
        override fun isLoggedIn() = error("unused")
        override suspend fun exchangeCode(code: String?) = error("unused")
        override suspend fun refreshAccessToken() = error("unused")
        override suspend fun revokeSession() = error("unused")
        override fun disconnect() = error("unused")
        override val loggedIn get() = error("unused")
    }

    /**
     * Registers the fakes as singles named ANALYTICS_SERVICE and QUB_CONNECT_AUTH_SERVICE next to
     * the app module, then resolves ConnectionUseCase from the global context and returns the data
     * of its result.
     */
    private fun connect(session: UserSession?): Boolean? {
        startKoin {
            modules(NotificationsModule.getAppModule(), module {
                single<UserPropertyTracker>(named("ANALYTICS_SERVICE")) { tracker }
                single<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")) { store(session) }
            })
        }
        return runBlocking { GlobalContext.get().get<ConnectionUseCase>().execute().data }
    }

    /**
     * Koin's context is global, and startKoin throws if one is already running, so each test's
     * context must be stopped here.
     */
    @After
    fun stop() = stopKoin()

    @Test
    fun reportsTheSignedInUserThenRefreshes() {
        assertTrue(connect(UserSession(accessToken = "a", refreshToken = "r", idToken = "i", uuid = "u-1"))!!)
        // setUserId comes before setUserProperties, and both get the session's uuid "u-1".
        assertEquals(listOf("id:u-1", "props:u-1"), reported)
        assertEquals(1, refreshed)
    }

    @Test
    fun withoutUserIdReportsNothingButRefreshes() {
        // A null uuid skips both reports, yet execute still returns true and still refreshes once.
        assertTrue(connect(UserSession(accessToken = "a", refreshToken = "r", idToken = "i", uuid = null))!!)
        assertEquals(emptyList<String>(), reported)
        assertEquals(1, refreshed)
    }
}
