/*
 * Contract for a source of settings as string key-value pairs.
 */
package outline

interface SettingsSource {
    fun getSettings(): Map<String, String>
}
