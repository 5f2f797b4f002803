package music

/** The music repository singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class MusicRepository(private val dependency: Any)
