package account

/** The account use case, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class AccountUseCase(private val dependency: Any)
