package favorites

/** The remove-from-favourites use case, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class RemoveFavoriteUseCase(private val dependency: Any)
