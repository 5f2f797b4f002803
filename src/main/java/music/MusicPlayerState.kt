package music

/** The music player state singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class MusicPlayerState(private val dependency: Any)
