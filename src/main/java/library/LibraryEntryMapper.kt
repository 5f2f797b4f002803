package library

/** The library entry mapper, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class LibraryEntryMapper(private val dependency: Any)
