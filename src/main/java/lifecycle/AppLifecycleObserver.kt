package lifecycle

/** The application lifecycle observer singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class AppLifecycleObserver(private val dependency: Any)
