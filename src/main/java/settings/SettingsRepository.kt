package settings

/** The settings repository singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class SettingsRepository(private val dependency: Any)
