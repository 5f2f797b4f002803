package app.di3

import android.net.ConnectivityManager
import app.auth.session.SessionStore
import app.config2.AppConfigSource
import app.network.WidgetApi
import app.network2.RetrofitProvider
import b10.b
import network.ConnectionChecker
import network.MoshiBuilder
import network.TextBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import vw.p_2
import ww.r_2

/**
 * The SessionStore passed carries "QUB_MUSIC_AUTH_SERVICE", not the connect-auth name other
 * factories use.
 */
internal class MusicAuthRetrofitFactory : r_2<WidgetApi>(2), p_2<d10.a_2, a10.a_2, WidgetApi> {

    override fun W0(scope: d10.a_2, it: a10.a_2): WidgetApi {
        // Both Interceptors share a type and differ only by name, so swapping them still compiles;
        // RetrofitProvider is not kept beyond creating WidgetApi.
        return RetrofitProvider(scope.c<ConnectivityManager>(ConnectivityManager::class, null, null), scope.c<AppConfigSource>(AppConfigSource::class, null, null), scope.c<Authenticator>(Authenticator::class, null, null), scope.c<SessionStore>(SessionStore::class, b("QUB_MUSIC_AUTH_SERVICE"), null), scope.c<Interceptor>(Interceptor::class, b("TOKEN_INTERCEPTOR"), null), scope.c<Interceptor>(Interceptor::class, b("APIKEY_INTERCEPTOR"), null), scope.c<MoshiBuilder>(MoshiBuilder::class, b("SIMPLE_MOSHI"), null), scope.c<TextBuilder>(TextBuilder::class, null, null), scope.c<ConnectionChecker>(ConnectionChecker::class, null, null), scope.c<String>(String::class, b("PLATFORM_HEADER_NAME"), null)).createServiceRetrofit().create(WidgetApi::class.java)
    }

    companion object {
        @JvmField
        val INSTANCE = MusicAuthRetrofitFactory()
    }
}
