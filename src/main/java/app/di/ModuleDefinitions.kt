/*
 * Registers the Koin definitions for connect and authentication. Shared pieces are singles; the
 * others are factories rebuilt on every lookup. The HTTP client, the session store and the
 * guest-mode flag are tied together by named qualifiers, so their consumers must request them by
 * name. Lookups that call androidContext() need an Android context registered when Koin starts.
 */
package app.di

import app.auth.QubAuthenticationService
import app.auth.OAuthFlow
import app.auth.OttOAuthFlow
import app.auth2.AuthApi
import app.auth2.RetrofitFactory
import app.network2.UserAgentBuilder
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import network.TextBuilder
import app.auth.OAuthServiceFactory
import app.oauth.OAuthService
import app.auth.TokenAuthenticator
import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.connect.ConnectionUseCase
import app.connect.PostConnectionUseCase
import connect.presentation.ConnectViewModel
import connect.presentation.DeleteProfileViewModel
import connect.presentation.DisconnectViewModel
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import app.connect.ConnectionUseCase as ConnectionManager
import com.sydarix.tvaplus.R
import com.squareup.moshi.Moshi
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named

/**
 * Koin definitions for the connect / authentication feature.
 */
internal object ModuleDefinitions : (Module) -> Unit {
    /**
     * Being a (Module) -> Unit lets appModule pass this object directly as the module's
     * declaration block.
     */
    override fun invoke(module: Module) {
        module.defineModules()
    }

    private fun Module.defineModules() {
        // HTTP / auth infrastructure
        single<OkHttpClient>(named("QUB_CONNECT_OK_HTTP")) {
            // One default-configured client per container, reached through this qualifier by both
            // OAuth flows.
            OkHttpClient.Builder().build()
        }
        factory { OAuthFlow(get(), get(named("QUB_CONNECT_OK_HTTP")), get(), get(), get()) }
        // The device flow the TV's auth service runs, over the auth API at the Connect URL.
        factory { OttOAuthFlow(RetrofitFactory(get(), get(), get()).getRetrofit().create(AuthApi::class.java), get(), get(named("QUB_CONNECT_OK_HTTP")), get(), get(), get()) }
        // As a single, the app name string is read only once.
        single<TextBuilder> { UserAgentBuilder(androidContext(), androidContext().getString(R.string.app_name), DeviceTypeEnum.TV) }
        // addLast puts the reflective Kotlin adapter after the built-in adapters and any added
        // earlier; each lookup builds a fresh Moshi.
        factory { Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build() }
        single(named("QUB_CONNECT_GUEST_MODE_ENABLED")) {
            // Read once from resources, then shared by name with the session store and the token
            // authenticator.
            androidContext().resources.getBoolean(R.bool.is_guest_mode_enabled)
        }
        // Bound only under this name, so each consumer below resolves it with the same qualifier
        // rather than by type.
        single<SessionStore>(named("QUB_CONNECT_AUTH_SERVICE")) { QubAuthenticationService(get(), get(), get(), get(), guestModeEnabled = get(named("QUB_CONNECT_GUEST_MODE_ENABLED"))) }

        // View models used by the Connect flow screens
        factory { ConnectViewModel(get(named("QUB_CONNECT_AUTH_SERVICE")), get(), get(), get()) }
        factory { DisconnectViewModel(get(named("QUB_CONNECT_AUTH_SERVICE")), get()) }
        factory { DeleteProfileViewModel(get(named("QUB_CONNECT_AUTH_SERVICE")), get(), get()) }
        single<ConnectionManager> { PostConnectionUseCase(get(named("ANALYTICS_SERVICE")), get(named("QUB_CONNECT_AUTH_SERVICE"))) }
        factory<ConnectionUseCase> { PostConnectionUseCase(get(named("ANALYTICS_SERVICE")), get(named("QUB_CONNECT_AUTH_SERVICE"))) }
        // Reads the same guest-mode flag as the session store, so both see one value.
        single<Authenticator> { TokenAuthenticator(get(named("QUB_CONNECT_AUTH_SERVICE")), get(), get(named("QUB_CONNECT_GUEST_MODE_ENABLED"))) }
        // Authorization request for the "code" response type, built from the configured API key;
        // a blank key is rejected.
        factory {
            val config = get<AppConfigSource>()
            val credentials = config.localeConfig
            val consumerKey = credentials.clientId
            // Checked on every resolution: a blank client id makes this factory throw
            // IllegalArgumentException instead of returning a service.
            require(consumerKey.isNotBlank() == true) { "Invalid Api key" }

            // The router, state, secret and writeChannelToFile arguments are all passed as null,
            // and the response type is fixed.
            val routerId: String? = null
            val state = null
            val callback = credentials.callback
            val responseType = "code"
            val consumerSecret = null
            val writeChannelToFile = null

            val service = OAuthService(OAuthServiceFactory(
                config = credentials,
                userAgentBuilder = get(),
            ), consumerKey, routerId, callback, state, responseType, consumerSecret, writeChannelToFile, null)

            service
        }
    }
}
