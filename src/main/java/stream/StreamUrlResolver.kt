package stream

/** The stream URL resolver, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class StreamUrlResolver(private val dependency: Any)
