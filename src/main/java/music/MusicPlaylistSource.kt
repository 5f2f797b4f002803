package music

/** The music playlist source, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class MusicPlaylistSource(private val dependency: Any)
