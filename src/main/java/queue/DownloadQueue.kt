package queue

/** The download queue singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class DownloadQueue(private val dependency: Any)
