package library

/** The library repository, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class LibraryRepository(private val dependency: Any)
