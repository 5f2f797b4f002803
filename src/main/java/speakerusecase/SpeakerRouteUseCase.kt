package speakerusecase

/** The speaker route use case, built from one Koin dependency; NetworkModule only builds it and hands it on. */
class SpeakerRouteUseCase(private val dependency: Any)
