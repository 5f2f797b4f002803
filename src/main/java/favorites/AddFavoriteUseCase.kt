package favorites

/** The add-to-favourites use case, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class AddFavoriteUseCase(private val dependency: Any)
