package auth

/** The sign-in use case, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class LoginUseCase(private val dependency: Any)
