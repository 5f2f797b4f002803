package appconfig

/** The store of the app's configuration state, as its holders know it; its callers only hand it on. */
interface AppConfigRepository
