package interactor

import realestate.RealEstateRepository
import usecases.RealEstateUseCase

/** The real-estate use case over its repository. */
class RealEstateInteractor(private val realEstateRepository: RealEstateRepository) : RealEstateUseCase
