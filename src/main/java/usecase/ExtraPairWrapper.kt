package usecase

/** Wraps the bound ExtraPairUseCase; nothing calls a member of it. */
interface ExtraPairWrapper
