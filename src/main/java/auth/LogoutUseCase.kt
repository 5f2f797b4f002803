package auth

/** The sign-out use case, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class LogoutUseCase(private val dependency: Any)
