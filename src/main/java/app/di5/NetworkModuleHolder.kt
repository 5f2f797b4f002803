/*
 * Declares the Koin module for the socket stack. The named OkHttp client feeds both the Socket
 * factory and the token provider. The Socket and the named session store feed SocketClient, which
 * is bound as ChannelSubscriptionManager. The token provider is bound as ContentSyncer and takes
 * the client, the session store, that manager and the app config. Each binding is a lazy
 * singleton, so declaration order does not matter, but each qualifier string must match exactly
 * between definition and lookup.
 */
package app.di5

import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.socket.provider.SocketTokenProvider
import app.sync.ContentSyncer
import com.squareup.moshi.Moshi
import io.socket.client.Socket
import logging.Logger2
import network.TextBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import preferences.PreferencesStore
import app.session.OAuthService
import ul.channels.ChannelSubscriptionManager
import socket.SocketClient

abstract class NetworkModuleHolder {
    companion object {
        /**
         * Built once, when the companion object is first initialized.
         */
        val networkModule: Module = module {
            defineModule()
        }

        // The socket service's HTTP client and session store are bound under named qualifiers.
        private fun Module.defineModule() {
            // This client and the session store below are bound only under a qualifier, so looking
            // them up without the name finds no binding of these types in this module.
            single(named("QUB_SOCKET_SERVICE_OK_HTTP")) {
                HttpClientFactory.createHttpClient(
                    tokenAuthenticator = get<Authenticator>(),
                    qubExpiredTokenInterceptor = get<Interceptor>(named("TOKEN_INTERCEPTOR")),
                    userAgentBuilder = get<TextBuilder>()
                )
            }

            single {
                SocketFactory.create(
                    okHttpClient = get<OkHttpClient>(named("QUB_SOCKET_SERVICE_OK_HTTP")),
                    appConfigSource = get<AppConfigSource>()
                )
            }
            single<ChannelSubscriptionManager> {
                SocketClient(
                    socket = get<Socket>(),
                    socketAuthenticationService = get<SessionStore>(named("QUB_SOCKET_SERVICE_AUTH_SERVICE")),
                    loggerService = get<Logger2>()
                )
            }
            single<ContentSyncer> {
                SocketTokenProvider(
                    okHttpClient = get<OkHttpClient>(named("QUB_SOCKET_SERVICE_OK_HTTP")),
                    socketAuthenticationService = get<SessionStore>(named("QUB_SOCKET_SERVICE_AUTH_SERVICE")),
                    socketService = get<ChannelSubscriptionManager>(),
                    configService = get<AppConfigSource>(),
                    loggerService = get<Logger2>()
                )
            }
            // SocketClient and SocketTokenProvider share this one OAuthService instance.
            single<SessionStore>(named("QUB_SOCKET_SERVICE_AUTH_SERVICE")) {
                OAuthService(
                    propertiesService = get<PreferencesStore>(),
                    moshi = get<Moshi>()
                )

            }
        }

    }
}
