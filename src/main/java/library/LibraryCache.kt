package library

/** The library cache singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class LibraryCache(private val dependency: Any)
