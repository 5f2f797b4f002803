package setup

/** The sign-in setup as its holders know it; its callers only hand it on. */
interface AuthenticationSetupSource
