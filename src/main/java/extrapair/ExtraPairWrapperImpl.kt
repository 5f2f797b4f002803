package extrapair

import usecase.ExtraPairUseCase
import usecase.ExtraPairWrapper

/** Built by ExtraPairWrapperFactory over the bound ExtraPairUseCase. */
class ExtraPairWrapperImpl(useCase: ExtraPairUseCase) : ExtraPairWrapper
