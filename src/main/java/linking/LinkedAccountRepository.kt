package linking

/** The linked-accounts repository; no caller uses a member of it. */
interface LinkedAccountRepository
