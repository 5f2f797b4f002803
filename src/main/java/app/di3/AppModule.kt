/*
 * Declares the Koin dependency graph that binds session, sign-in and sign-out, account,
 * subscription, content, real-estate, analytics, monitoring and API types to their
 * implementations. The module is built once, when AppModule is first accessed, and getModule hands
 * it out for loading into the container. The network definitions are registered first, before the
 * bindings in this block. A single is created on its first request and then shared, while a
 * factory builds a new object for every request. Many bindings look up qualified names such as
 * "QUB_CONNECT_AUTH_SERVICE" that this block never defines, so those names must already be
 * registered when the binding is resolved.
 */
package app.di3

import account.AccountStateHolder
import account.SessionManagerImpl
import accountapi.AccountApi
import accountdata.AccountRepositoryImpl
import accountdata.SubscriptionRepositoryImpl
import app.tracking.AnalyticsTracker
import app.auth.session.SessionStore as AuthService
import authflow.SignInInteractor
import authflow.SignOutInteractor
import cache.InMemoryCache
import app.config2.AppConfigSource as ApiEnvironment
import network.TextBuilder as ApiErrorHandler
import network.MoshiBuilder as JsonConverter
import connectivity.NetworkMonitor
import network.ConnectionChecker as NetworkSettings
import consent.ConsentProvider
import content.ContentRepositoryImpl
import domain.AccountRepository
import domain.ContentRepository
import domain.ProfileRepository
import domain.SubscriptionRepository
import domain.UserRepository
import environment.AppEnvironment
import events.EventStore
import interactor.RealEstateInteractor
import linking.LinkedAccountApi
import linking.LinkedAccountRepository
import linkingdata.LinkedAccountRepositoryImpl
import loader.CachedUserLoader
import loader.RemoteUserLoader
import loader.UserLoader
import mobile.MobileRepository
import app.pfu.PfuMobileApi as MobileApi
import mobiledata.MobileRepositoryImpl
import monitor.NetworkMonitorImpl
import music.MusicApi
import network.HeaderInterceptor
import app.network2.RetrofitProvider as RetrofitBuilder
import platform.AndroidResourceProvider
import profile.ProfileRepositoryImpl
import realestate.RealEstateRepository
import realestateapi.RealEstateApi
import realestatedata.RealEstateRepositoryImpl
import app.api.media.ContentApi
import app.tracking.AnalyticsTracker as EventService
import resources.ResourceProvider
import security.SecureStore
import session.SessionManager
import settings.SettingsReader
import settingsdata.SettingsReaderImpl
import storage.AppStorage
import subscription.SubscriptionDataSource
import system.DefaultAppEnvironment
import tracking.AnalyticsTrackerImpl
import usecase.SignInUseCase
import usecase.SignOutUseCase
import usecases.RealEstateUseCase
import userdata.UserDataStore
import android.app.DownloadManager
import app.AppHelper
import android.content.Context
import android.net.ConnectivityManager
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModule
{
    // Held in a private val, so every getModule call returns this same Module instance instead of
    // rebuilding the definitions.
    private val module: Module = module {
        // The network layer's definitions (NetworkModule); those below take precedence.
        NetworkModule(this)

        // Kept as a single so that the sign-in and sign-out interactors, built anew each time, all
        // work against one shared session manager.
        single<SessionManager> {
            SessionManagerImpl(get<AppStorage>(), get<SecureStore>())
        }

        // The device type and content owner that the searches and the player ask for.
        single<AppHelper> { AppHelper() }
        // The session stores are listed music first, then connect, and each new interactor
        // receives them in that order.
        factory<SignOutUseCase> {
            SignOutInteractor(
                    listOf<AuthService>(
                            get<AuthService>(named("QUB_MUSIC_AUTH_SERVICE")),
                            get<AuthService>(named("QUB_CONNECT_AUTH_SERVICE"))
                    ),
                    get<SessionManager>()
            )
        }
        factory<SignInUseCase> {
            SignInInteractor(
                    listOf<AuthService>(
                            get<AuthService>(named("QUB_MUSIC_AUTH_SERVICE")),
                            get<AuthService>(named("QUB_CONNECT_AUTH_SERVICE"))
                    ),
                    get<SessionManager>()
            )
        }
        factory<ProfileRepository> {
            ProfileRepositoryImpl(get<UserRepository>())
        }
        // Only the connect session store is passed in; the music store is not.
        factory<LinkedAccountRepository> {
            LinkedAccountRepositoryImpl(
                    get<LinkedAccountApi>(),
                    get<AuthService>(named("QUB_CONNECT_AUTH_SERVICE"))
            )
        }
        // androidContext() throws if no Android context was given to the container at startup, so
        // resolving this factory fails in that case.
        factory<ResourceProvider> {
            AndroidResourceProvider(androidContext())
        }
        // Although AccountRepository is a factory, this single resolves it once and keeps that one
        // repository for as long as the holder lives.
        single<AccountStateHolder> {
            AccountStateHolder(get<AccountRepository>())
        }
        // Uses the RealEstateApi registered under "REAL_ESTATE_RETROFIT"; an unqualified
        // RealEstateApi would be a different Koin key and would not be chosen here.
        single<RealEstateRepository> {
            RealEstateRepositoryImpl(get<RealEstateApi>(named("REAL_ESTATE_RETROFIT")))
        }
        factory<RealEstateUseCase> {
            RealEstateInteractor(get<RealEstateRepository>())
        }
        factory<SettingsReader> {
            SettingsReaderImpl(get<AppStorage>())
        }
        // This unqualified Interceptor is a separate key from the "TOKEN_INTERCEPTOR" and
        // "APIKEY_INTERCEPTOR" ones, so the MusicApi builder below does not receive it.
        single<Interceptor> {
            HeaderInterceptor()
        }
        factory<UserLoader> {
            RemoteUserLoader(get<ApiEnvironment>(), get<UserRepository>())
        }
        factory<CachedUserLoader> {
            CachedUserLoader(get<UserRepository>())
        }
        factory<AccountRepository> {
            AccountRepositoryImpl(
                    get<AccountApi>(),
                    get<UserDataStore>(),
                    get<AuthService>(named("QUB_CONNECT_AUTH_SERVICE"))
            )
        }
        factory<SubscriptionRepository> {
            SubscriptionRepositoryImpl(
                    get<UserRepository>(),
                    get<UserDataStore>(),
                    get<AuthService>(named("QUB_CONNECT_AUTH_SERVICE")),
                    get<SubscriptionDataSource>()
            )
        }
        factory<ContentRepository> {
            ContentRepositoryImpl(get<ContentApi>())
        }
        // The tracker's event service is looked up under the "ANALYTICS_EVENT_SERVICE" qualifier,
        // which Koin keys apart from this unqualified binding. The lookup therefore resolves that
        // named definition and not this single.
        single<AnalyticsTracker> {
            AnalyticsTrackerImpl(
                    get<EventStore>(),
                    get<ConsentProvider>(),
                    get<EventService>(named("ANALYTICS_EVENT_SERVICE"))
            )
        }
        single<InMemoryCache> {
            InMemoryCache()
        }
        // getSystemService may return null, and the non-null cast then throws when this single is
        // first resolved.
        single<DownloadManager> {
            androidContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        }
        single<AppEnvironment> {
            DefaultAppEnvironment()
        }
        // Created once and shared, so every consumer observes the same monitor instance.
        single<NetworkMonitor> {
            NetworkMonitorImpl(get<ConnectivityManager>(), get<AppStorage>(), get<NetworkSettings>())
        }
        factory<MobileRepository> {
            MobileRepositoryImpl(get<MobileApi>(named("QUB_MOBILE_RETROFIT_V2")))
        }
        // The API is created from the Retrofit instance the builder produces
        single<MusicApi> {
            // The builder runs only once, when MusicApi is first requested. If any of its ten
            // lookups, including the "PLATFORM_HEADER_NAME" String, has no definition, that first
            // request fails.
            RetrofitBuilder(
                    get<ConnectivityManager>(),
                    get<ApiEnvironment>(),
                    get<Authenticator>(),
                    get<AuthService>(named("QUB_MUSIC_AUTH_SERVICE")),
                    get<Interceptor>(named("TOKEN_INTERCEPTOR")),
                    get<Interceptor>(named("APIKEY_INTERCEPTOR")),
                    get<JsonConverter>(named("SIMPLE_MOSHI")),
                    get<ApiErrorHandler>(),
                    get<NetworkSettings>(),
                    get<String>(named("PLATFORM_HEADER_NAME"))
            ).createSecondConfigLongRetrofit().create(MusicApi::class.java)
        }
    }
    // Returns the prebuilt module and does not load it; the caller passes it to the Koin startup.
    fun getModule(): Module = module
}
