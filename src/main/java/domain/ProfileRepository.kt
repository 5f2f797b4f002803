package domain

/** The profile repository; no caller uses a member of it. */
interface ProfileRepository
