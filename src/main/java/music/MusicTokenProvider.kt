package music

/** The music token provider, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class MusicTokenProvider(private val dependency: Any)
