package realestate

/** The real-estate repository; no caller uses a member of it. */
interface RealEstateRepository
