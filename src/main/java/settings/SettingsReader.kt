package settings

/** Reads the app settings; no caller uses a member of it. */
interface SettingsReader
