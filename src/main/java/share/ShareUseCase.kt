package share

/** The share use case, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class ShareUseCase(private val dependency: Any)
