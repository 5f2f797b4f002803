package speakerusecase

/** The speaker selection use case, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class SpeakerSelectionUseCase(private val dependency: Any)
