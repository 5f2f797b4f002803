package usecase

/** ExtraPairFactory builds one, ExtraPairWrapperFactory wraps it; nothing calls a member of it. */
interface ExtraPairUseCase
