package domain

/** The subscription repository; no caller uses a member of it. */
interface SubscriptionRepository
