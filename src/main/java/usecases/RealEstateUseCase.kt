package usecases

/** The real-estate use case; no caller uses a member of it. */
interface RealEstateUseCase
