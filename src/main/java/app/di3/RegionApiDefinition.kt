/*
 * Koin definition for RegionApi that resolves the network dependencies from the scope, hands them
 * to a RetrofitProvider, and creates the interface from that provider's search Retrofit instance.
 */
package app.di3

import android.net.ConnectivityManager
import app.api.user.RegionApi
import app.auth.session.SessionStore
import app.network2.RetrofitProvider
import network.ConnectionChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object RegionApiDefinition : (Scope, ParametersHolder) -> RegionApi {
    override fun invoke(
        factory: Scope,
        params: ParametersHolder
    ): RegionApi {
        // A new RetrofitProvider is built on every invocation. The named qualifiers must match the
        // names used where the session store, interceptors, Moshi builder and platform header
        // string are registered, or Koin cannot resolve them.
        return RetrofitProvider(
            factory.get<ConnectivityManager>(),
            factory.get<app.config2.AppConfigSource>(),
            factory.get<Authenticator>(),
            factory.get<SessionStore>(named("QUB_MUSIC_AUTH_SERVICE")),
            factory.get<Interceptor>(named("TOKEN_INTERCEPTOR")),
            factory.get<Interceptor>(named("APIKEY_INTERCEPTOR")),
            factory.get<MoshiBuilder>(named("QUB_NETWORK_MOSHI")),
            factory.get<TextBuilder>(),
            factory.get<ConnectionChecker>(),
            factory.get<String>(named("PLATFORM_HEADER_NAME"))
        ).createSearchRetrofit().create(RegionApi::class.java)
    }
}
