package realestatedata

import realestate.RealEstateRepository
import realestateapi.RealEstateApi

/** The real-estate repository over the real-estate client (REAL_ESTATE_RETROFIT). */
class RealEstateRepositoryImpl(private val realEstateApi: RealEstateApi) : RealEstateRepository
