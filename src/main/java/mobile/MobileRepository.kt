package mobile

/** The mobile API repository; no caller uses a member of it. */
interface MobileRepository
