/*
 * Declares an AppConfigRepository implementation built from preference, network-status, clock,
 * config-source and offline-library dependencies; its body declares nothing beyond an empty
 * companion object.
 */
package app.connect

import app.config2.AppConfigSource
import appconfig.AppConfigRepository
import network.NetworkStatus
import offline.library.OfflineLibrary
import preferences.PreferencesStore
import clock.Clock

class AppConfigStore(
    private val propertiesService: PreferencesStore,
    private val connectivityService: NetworkStatus,
    private val clock: Clock,
    private val configService: AppConfigSource,
    private val libraryDataCache: OfflineLibrary,
) : AppConfigRepository {

    companion object
}
