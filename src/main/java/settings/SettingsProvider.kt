package settings

/**
 * The app settings, as SettingsStore holds them.
 */
interface SettingsProvider
