package app.util3

import app.analytics.PropertiesProvider
import preferences.PreferencesStore
import preferences.isConnected

/**
 * The ad tags' targeting properties, from the stored state: the viewer's sign-in status.
 */
class PropertiesHolder(
    private val propertiesService: PreferencesStore,
) : PropertiesProvider {
    override val properties: Map<String, String>
        get() = mapOf("ssostatus" to if (propertiesService.isConnected()) "registered" else "anonymous")
}
