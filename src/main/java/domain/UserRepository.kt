package domain

/** The user repository the profile, subscription and user loaders read; no caller uses a member of it. */
interface UserRepository
