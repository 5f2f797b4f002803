package playback

/** The playback session manager singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class PlaybackSessionManager(private val dependency: Any)
