package domain

/** The account repository; no caller uses a member of it. */
interface AccountRepository
