package settingsusecase

/** The read-settings use case, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class GetSettingsUseCase(private val dependency: Any)
