/*
 * Builds a single Koin module of singletons made from the Android context that Koin was started
 * with. The module is created once, when this object is first used, and getModule returns that
 * same instance each time.
 */
package application

import android.content.Context
import android.net.ConnectivityManager
import app.di3.LoggerFactory
import app.log.CrashlyticsLogger
import app.prefs.SharedPreferencesStore
import logging.Logger2
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module
import preferences.PreferencesStore

/**
 * What the whole application shares: the platform services the definitions ask for (preferences,
 * connectivity, logging, crash log).
 */
object ApplicationModule {
    private val module: Module = module {
        single<PreferencesStore> {
            // Bound to the PreferencesStore interface, so anything asking for it gets this store
            // over the app-private app_preferences file.
            SharedPreferencesStore(androidContext().getSharedPreferences("app_preferences", Context.MODE_PRIVATE))
        }
        single { androidContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
        // The definition is the LoggerFactory object itself, which Koin calls to create the one
        // Logger2 instance.
        single<Logger2>(definition = LoggerFactory.INSTANCE)
        single { CrashlyticsLogger() }
    }

    fun getModule(): Module = module
}
