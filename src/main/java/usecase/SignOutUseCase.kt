package usecase

/** Signs out of every auth service; no caller uses a member of it. */
interface SignOutUseCase
