package setup

/** The session stores and playback queue the sign-in setup holds; its callers only hand it on. */
interface AuthenticationConfig
