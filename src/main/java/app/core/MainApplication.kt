/*
 * Starts the app's dependency graph and platform services when the process is created, and serves
 * config values to the ads, speaker and player modules through interface getters. onCreate starts
 * Koin first, then sets up the ThreeTen date-time backport, then asks Play services to update the
 * security provider. A failure in that last step is sent to Crashlytics and does not stop startup.
 * The getters read appConfig on each access, so none of them may be called before Koin has
 * started.
 */
package app.core

import ads.di.AppConfigProvider
import ads.di.AdsModule
import ads.di.SpeakerDetails
import android.app.Application
import app.config2.AppConfigSource
import application.AdUnitProvider
import application.ApplicationModule
import com.google.android.gms.security.ProviderInstaller
import com.jakewharton.threetenabp.AndroidThreeTen
import app.comscore.ComscoreConfig
import config.ConfigModule
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.di3.AppModule
import app.di2.connectModule
import app.di2.getModule
import app.di2.RepositoryModules
import app.di2.ViewModelModules
import loading.LoadingModule
import logging.Logger2
import notifications.NotificationsModule
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin

/**
 * Supplies SpeakerDetails, the ads module's Brightcove account, policy key and player key, and the
 * players' pause-ad unit (AdUnitProvider), from the timeout config. Each getter reads a
 * Koin-injected source, so it works only after onCreate has started Koin.
 */
abstract class MainApplication : Application(), SpeakerDetails, AppConfigProvider, AdUnitProvider {

    /**
     * Resolved from Koin on first access rather than at construction, which is why it can be
     * declared before startKoin runs.
     */
    private val appConfig: AppConfigSource by inject()

    private val featureFlags: ComscoreConfig by inject()

    private val analytics: Logger2 by inject()

    /**
     * Every getter re-reads appConfig.timeoutConfig on each call; nothing is cached in this class.
     */
    override val title: String get() {
        return appConfig.timeoutConfig.title
    }

    override val subtitle: String get() {
        return appConfig.timeoutConfig.subtitle
    }

    override val iconUrl: String get() {
        return appConfig.timeoutConfig.iconUrl
    }

    override val id: String get() {
        return appConfig.timeoutConfig.id
    }

    override val accountId: String get() {
        return appConfig.timeoutConfig.brightcoveAccountId
    }

    override val policyKey: String get() {
        return appConfig.timeoutConfig.brightcoveKey
    }

    /**
     * playerId is filled from jwpKey, not from a Brightcove field like accountId and policyKey.
     */
    override val playerId: String get() {
        return appConfig.timeoutConfig.jwpKey
    }

    override val adUnitId: String get() {
        return appConfig.timeoutConfig.pauseAdsBaseUrl
    }

    override fun onCreate() {
        super.onCreate()
        // Koin must start before anything resolves an injected field, including the getters above
        // and any module code run below.
        initKoin()
        // Loads the time-zone data for the java.time backport; it has to run before any code
        // formats or parses zoned dates.
        AndroidThreeTen.init(this)
        try {
            // Throws when Play services is missing or needs repair; the catch records the
            // exception and lets onCreate finish normally.
            ProviderInstaller.installIfNeeded(this)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    private fun initKoin() {
        startKoin {
            androidContext(this@MainApplication)
            modules(
                listOf(
                    ViewModelModules.module,
                    getModule(),
                    AppModule.getModule(),
                    RepositoryModules.module,
                    ConfigModule.getModule(),
                    ApplicationModule.getModule(),
                    NotificationsModule.getAppModule(),
                    LoadingModule.getModule(),
                    AdsModule.adsModule,
                ),
            )
            // Adds connectModule to the global Koin context after the modules listed above are
            // registered.
            loadKoinModules(connectModule)
        }
    }
}
