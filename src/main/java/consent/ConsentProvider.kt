package consent

/** The user's tracking consent; no caller uses a member of it. */
interface ConsentProvider
