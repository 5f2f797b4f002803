/*
 * Koin definition lambda that produces the WidgetApi. It builds a RetrofitProvider from ten scope
 * lookups, calls createServiceRetrofit on it, and asks the result to create an implementation of
 * the WidgetApi interface. Only that generated implementation is returned; the provider itself is
 * not kept.
 */
package app.di3

import android.net.ConnectivityManager
import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.network.WidgetApi
import app.network2.RetrofitProvider
import org.koin.core.qualifier.named
import network.ConnectionChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.scope.Scope
import kotlin.jvm.internal.Lambda

internal class WidgetApiFactory : Lambda<WidgetApi>(2), Function2<Scope, org.koin.core.parameter.ParametersHolder, WidgetApi> {

    override fun invoke(scope: Scope, it: org.koin.core.parameter.ParametersHolder): WidgetApi {
        // The two Interceptor arguments are told apart only by "TOKEN_INTERCEPTOR" and
        // "APIKEY_INTERCEPTOR" and are passed by position, so swapping them would compile.
        // MoshiBuilder is asked for under "SIMPLE_MOSHI", not the unnamed one MoshiBuilderFactory
        // supplies. The String lookup needs a definition named "PLATFORM_HEADER_NAME".
        return RetrofitProvider(scope.get<ConnectivityManager>(ConnectivityManager::class, null, null), scope.get<AppConfigSource>(AppConfigSource::class, null, null), scope.get<Authenticator>(Authenticator::class, null, null), scope.get<SessionStore>(SessionStore::class, named("QUB_MUSIC_AUTH_SERVICE"), null), scope.get<Interceptor>(Interceptor::class, named("TOKEN_INTERCEPTOR"), null), scope.get<Interceptor>(Interceptor::class, named("APIKEY_INTERCEPTOR"), null), scope.get<MoshiBuilder>(MoshiBuilder::class, named("SIMPLE_MOSHI"), null), scope.get<TextBuilder>(TextBuilder::class, null, null), scope.get<ConnectionChecker>(ConnectionChecker::class, null, null), scope.get<String>(String::class, named("PLATFORM_HEADER_NAME"), null)).createServiceRetrofit().create(WidgetApi::class.java)
    }

    companion object {
        @JvmField
        val INSTANCE = WidgetApiFactory()
    }
}
