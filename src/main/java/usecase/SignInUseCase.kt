package usecase

/** Signs in to every auth service; no caller uses a member of it. */
interface SignInUseCase
