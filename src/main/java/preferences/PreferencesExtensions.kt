/*
 * Reads and writes the connected flag under IS_CONNECTED, which defaults to false.
 */
package preferences

fun PreferencesStore.isConnected() = getBoolean("IS_CONNECTED", false)

fun PreferencesStore.setConnected(connected: Boolean) = putBoolean("IS_CONNECTED", connected)
