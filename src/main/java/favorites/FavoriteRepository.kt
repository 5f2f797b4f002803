package favorites

/** The favourites repository singleton, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class FavoriteRepository(private val dependency: Any)
