package widget

/** The home-screen widget updater, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class WidgetUpdater(private val dependency: Any)
