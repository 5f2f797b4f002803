package music

/** The music catalogue source, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class MusicCatalogSource(private val dependency: Any)
