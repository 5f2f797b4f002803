package cast

/** The cast session manager singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class CastSessionManager(private val dependency: Any)
